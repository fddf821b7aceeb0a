/*
 * Callback contract handing the implementer a single Attribute instance to act on.
 */
package com.ralsatro.searchs.ui.adapter.listener.filter;

import com.ralsatro.searchs.entity.filter.Attribute;

public interface CategoryDownFilterListener {
    void onCategoryDownFilterListener(Attribute attribute);
}
