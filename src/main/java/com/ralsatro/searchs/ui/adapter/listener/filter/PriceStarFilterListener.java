/*
 * Callback contract passing a single string value to the implementer.
 */
package com.ralsatro.searchs.ui.adapter.listener.filter;

public interface PriceStarFilterListener {
    void onPriceStarFilter(String star);
}
