/*
 * Callback contract passing a minimum and a maximum price, both as strings.
 */
package com.ralsatro.searchs.ui.adapter.listener.filter;

public interface PriceFilterListener {
    void onPriceFilter(String minPrice, String maxPrice);
}
