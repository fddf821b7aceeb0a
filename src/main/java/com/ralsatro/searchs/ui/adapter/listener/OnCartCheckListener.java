/*
 * Callback contract reporting a checked state together with the cart id it applies to.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface OnCartCheckListener {
    void onCartCheckedChange(boolean isChecked, long cartId);
}
