/*
 * Callback contract passing an untyped object, min and max price strings, an emptiness flag and a
 * position.
 */
package com.ralsatro.searchs.ui.adapter.listener.filter;

public interface PriceChangeListener {
    void onPriceChange(Object object, String minPrice, String maxPrice, boolean isEmpty, int position);
}
