package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * 新品
 */
public interface NewArrivalView extends PullAndMoreView {
    /**
     * Same shape as in JuJiaFragmentView: items, props, filter flag, keyword flag and category id.
     */
    void getDataSuccess(int type, List<GoodItem> itemList, List<PropItem> props, int filterType, int keywordFlag, long categoryId);
    void updateCategorySuccess(long categoryId);
}
