/*
 * Callback contract reporting a row position together with the order id it belongs to.
 */
package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  确认收货
 */
public interface ConfirmOrderListener {
    void confirmOrderItem(int position, long orderId);
}
