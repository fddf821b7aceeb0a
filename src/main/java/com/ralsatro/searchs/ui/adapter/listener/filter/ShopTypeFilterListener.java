/*
 * Callback contract passing a shop id, held as a string rather than a number.
 */
package com.ralsatro.searchs.ui.adapter.listener.filter;

public interface ShopTypeFilterListener {
    void onShopTypeFilter(String shopId);
}
