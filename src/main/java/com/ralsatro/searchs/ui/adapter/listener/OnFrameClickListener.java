/*
 * Callback contract receiving the clicked View and the position of that item.
 */
package com.ralsatro.searchs.ui.adapter.listener;

import android.view.View;

public interface OnFrameClickListener {
    void onFrameItemClick(View view, final int position);
}
