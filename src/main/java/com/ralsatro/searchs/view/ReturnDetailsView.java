/*
 * Single callback passing an OrderReturnData for one returning order's details to the implementing
 * view.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.OrderReturnData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: ReturnDetailsView
 * @package: com.ralsatro.searchs.view
 */

public interface ReturnDetailsView extends BaseLoadView {
    void getWapOrdersReturningDetailSucceed(OrderReturnData data);
}
