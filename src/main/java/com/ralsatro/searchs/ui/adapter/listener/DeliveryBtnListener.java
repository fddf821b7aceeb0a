package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  配送中
 */
public interface DeliveryBtnListener {
    /**
     * The logistics company and number arrive as strings alongside the row position and order id.
     */
    void deliveryItem(int position, long orderId, String logisticsCompany, String logisticsNo);
}
