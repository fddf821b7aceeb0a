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
     * Passes the filter flag and keyword flag with the items, plus a category id.
     */
    void getDataSuccess(int type, List<GoodItem> itemList, List<PropItem> propItems, int filterType, int keywordFlag, long categoryId);
    void updateCategorySuccess(long categoryId);
}
