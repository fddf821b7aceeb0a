package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  配送中
 */
public interface DeliveryBtnListener {
    /**
     * Both invoice values arrive as strings alongside the row position and order id.
     */
    void deliveryItem(int position, long orderId, String invoiceNumber, String invoiceId);
}
