package com.ralsatro.searchs.view.newHome;

import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface HomeProductView extends PullAndMoreView {
    /**
     * type is the request type handed back with the products.
     */
    void getListProductsByLayoutTagId(int type, List<GoodItem> products);
}
