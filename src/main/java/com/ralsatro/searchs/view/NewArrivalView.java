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
     * Same shape as in JuJiaFragmentView: items, props, page count, total and category id.
     */
    void getDataSuccess(int page, List<GoodItem> itemList, List<PropItem> props, int pageCount, int total, long categoryId);
    void updateCategorySuccess(long categoryId);
}
