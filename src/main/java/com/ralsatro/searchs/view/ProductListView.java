/*
 * Paged product-list callbacks via PullAndMoreView; getDataSuccess passes the goods and property
 * lists together with the type, filter type, category id, keyword, keyword flag and brand ids.
 */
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
     * Same signature as PreferentialView.
     */
    void getDataSuccess(int type, List<GoodItem> listData, List<PropItem> propList, int filterType, long categoryId, String keyword, int keywordFlag, String brandIds);
    void updateCategorySuccess(long categoryId);
}
