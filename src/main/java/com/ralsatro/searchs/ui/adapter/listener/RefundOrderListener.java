/*
 * Callback contract reporting a row position and that row's order id.
 */
package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  订单退款事件
 */
public interface RefundOrderListener {
    void refundOrderItem(int position, long orderId);
}
