package com.ralsatro.searchs.view.newHome;

import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.substation.SubstationInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * Has the same product callback as HomeProductView, plus a single substation info
 * object.
 */
public interface SubstationView extends PullAndMoreView {
    void getListProductsByLayoutTagId(int type, List<GoodItem> products);
    void getShowSearchAppSubstationData(SubstationInfo substationInfo);
}
