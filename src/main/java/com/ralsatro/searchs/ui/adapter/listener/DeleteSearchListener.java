/*
 * Callback contract reporting a row position and a keyword id held as a long.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface DeleteSearchListener {
    void deleteSearchItem(int position, long keywordId);
}
