/*
 * Callback contract reporting a row position and the order id for that row.
 */
package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  删除已经取消
 */
public interface DeleteOrderListener {
    void deleteOrderItem(int position, long orderId);
}
