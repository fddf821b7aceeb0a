/*
 * Single-method callback that returns true or false for an integer position.
 */
package com.ralsatro.searchs.ui.widget.flow;

public interface OnInitSelectedPosition {

	boolean isSelectedPosition(int position);
}
