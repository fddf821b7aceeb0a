/*
 * Callback contract receiving the clicked View and the position of the tapped item.
 */
package com.ralsatro.searchs.ui.adapter.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
