/*
 * Single-method callback contract reporting only a new checked state, with no item identity.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface OnCheckListener {
    void onCheckedChange(boolean isChecked);
}
