/*
 * Callback contract carrying a group index, a child index and a string value for the selection.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface SelectedFilterListener {
    void selectItem(int groupPosition,int childPosition, String filer);
}
