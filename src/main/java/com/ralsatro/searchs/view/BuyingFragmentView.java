package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

/**
 * dataType comes with both the mixed middle items and the good items.
 */
public interface BuyingFragmentView extends PullAndMoreView {
    void getDataSuccess(int dataType, List<Object> midData, List<GoodItem> mGoodItemList);
}
