/*
 * Callback contract passing an untyped object and a boolean isEmpty flag about it.
 */
package com.ralsatro.searchs.ui.adapter.listener.filter;

public interface PropStateChangeListener {
    void onPropStateChangeListened(Object object, boolean isEmpty);
}
