/*
 * Callback invoked with the FlowTagLayout, the clicked child view and that view's position.
 */
package com.ralsatro.searchs.ui.widget.flow;

import android.view.View;

/**
 * 点击接口
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
