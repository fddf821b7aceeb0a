/*
 * Callback contract reporting a row position and the order id of that row.
 */
package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  收货按钮监听
 */
public interface ReceivingOrderBtnListener {
    void recevingOrderItem(int position, long orderId);
}
