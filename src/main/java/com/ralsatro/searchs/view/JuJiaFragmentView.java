package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 聚家Fragment
 */
public interface JuJiaFragmentView extends PullAndMoreView {
    /**
     * Passes page count and total with the items, plus a category id.
     */
    void getDataSuccess(int index, List<GoodItem> itemList, List<PropItem> propItems, int pageCount, int total, long categoryId);
    void updateCategorySuccess(long categoryId);
}
