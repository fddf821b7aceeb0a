/*
 * Callback contract carrying a row position, an order id and a double total amount to the
 * implementer.
 */
package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  待支付订单点击跳转
 */
public interface ChoosePaymentPageListener {
    void toPageOrderItem(int position, long orderId, double totalAmount);
}
