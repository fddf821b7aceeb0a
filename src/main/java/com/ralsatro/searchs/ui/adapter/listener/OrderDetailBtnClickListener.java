/*
 * Callback contract with three order actions, each keyed by an order id alone.
 */
package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  订单详情的按钮
 */
public interface OrderDetailBtnClickListener {
    void deleteSingleOrderProduct(long orderId);
    void refundOrderProduct(long orderId);
    void confirmTakeOver(long orderId);
}
