/*
 * Extends PullAndMoreView with three CategoryInfo list methods, one per tag level, and a GoodItem
 * list method tagged with an int type.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.substation.CategoryInfo;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 超市
 */
public interface MarketView extends PullAndMoreView {
    /**
     * The three tag methods share one parameter type, so only the method name tells which level a
     * list belongs to.
     */
    void getListCategoryTag1Success(List<CategoryInfo> data);
    void getListCategoryTag2Success(List<CategoryInfo> data);
    void getListCategoryTag3Success(List<CategoryInfo> data);
    /**
     * type is the request type handed back by getListProductsBy3TagIdJSON.
     */
    void getListProductsByTagId(int type, List<GoodItem> data);
}
