/*
 * Callback that reports the position of a tapped list item to its owner.
 */
package com.ralsatro.bdsdk.listener;

/**
 * 列表项点击
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
