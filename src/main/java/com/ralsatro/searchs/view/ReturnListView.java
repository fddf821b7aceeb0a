/*
 * Single callback passing an OrderDetailData, the same type that OrderDetailView's
 * getOrderDetailSuccess receives.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.OrderDetailData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: ReturnListView
 * @package: com.ralsatro.searchs.view
 */

public interface ReturnListView extends BaseLoadView {
    void getOrderDetailSuccess(OrderDetailData order);
}
