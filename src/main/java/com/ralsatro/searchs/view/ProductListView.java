package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * @title: ProductListView
 * @package: com.ralsatro.searchs.view
 */

public interface ProductListView extends PullAndMoreView {
    /**
     * Same signature as PreferentialView: the minimum price is an int, the maximum a String.
     */
    void getDataSuccess(int page, List<GoodItem> listData, List<PropItem> propList, int type, long categoryId, String categoryName, int minPrice, String maxPrice);
    void updateCategorySuccess(long categoryId);
}
