/*
 * Callback contract with one action keyed solely by an order id, without a position.
 */
package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  订单退款/售后按钮
 */
public interface OrderReturnBtnClickListener {
    void refundOrderProduct(long orderId);
}
