/*
 * Callback contract passing one Attribute instance on to whoever implements it.
 */
package com.ralsatro.searchs.ui.adapter.listener.filter;

import com.ralsatro.searchs.entity.filter.Attribute;

public interface CategoryUpFilterListener {
    void onCategoryUpFilterListener(Attribute attribute);
}
