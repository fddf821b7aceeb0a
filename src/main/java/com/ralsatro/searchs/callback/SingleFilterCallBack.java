/*
 * Listener that delivers one filter selection: price bounds as strings, a set of attributes, a
 * single attribute, a shop type and a price star value.
 */
package com.ralsatro.searchs.callback;

import com.ralsatro.searchs.entity.filter.Attribute;

import java.util.Set;

public interface SingleFilterCallBack {

    void filterByAttribute(String minPrice, String maxPrice,
                           Set<Attribute> attributes, Attribute attribute, int shopType, int priceStar);
}
