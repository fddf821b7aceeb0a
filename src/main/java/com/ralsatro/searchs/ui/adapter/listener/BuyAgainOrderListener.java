/*
 * Callback contract handing an implementer a clicked row's position and its order id.
 */
package com.ralsatro.searchs.ui.adapter.listener;

/**
 *  再买一单
 */
public interface BuyAgainOrderListener {
    void buyAgainOrderItem(int position, long orderId);
}
