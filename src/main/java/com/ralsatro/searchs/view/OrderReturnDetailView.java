/*
 * Single callback that hands a ReturnDetailData to the implementing view, alongside whatever
 * BaseLoadView declares.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.order.ReturnDetailData;
import com.ralsatro.searchs.view.base.BaseLoadView;

/**
 * @title: OrderReturnDetailView
 * @package: com.ralsatro.searchs.view
 */

public interface OrderReturnDetailView extends BaseLoadView {
    void getOrderReturnSuccess(ReturnDetailData detail);
}
