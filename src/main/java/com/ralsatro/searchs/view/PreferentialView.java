package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: PreferentialView
 * @package: com.ralsatro.searchs.view
 */

public interface PreferentialView extends PullAndMoreView {
    /**
     * minPrice is an int but maxPrice a String. Identical to ProductListView, so one class can
     * serve both.
     */
    void getDataSuccess(int page, List<GoodItem> listData, List<PropItem> propList, int type, long categoryId, String categoryName, int minPrice, String maxPrice);
    void updateCategorySuccess(long categoryId);
}
