package com.ralsatro.searchs.view.newHome;

import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface HomeProductView extends PullAndMoreView {
    /**
     * The tagId comes back with the products, so replies for different tags can be told apart.
     */
    void getListProductsByLayoutTagId(int tagId, List<GoodItem> products);
}
