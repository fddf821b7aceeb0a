/*
 * Holds the one text view of a filter option cell, found by id once so an outer adapter can set
 * its text per item.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class FilterItemViewHolder extends RecyclerView.ViewHolder {
	public TextView textItem;

	public FilterItemViewHolder(View itemView) {
		super(itemView);

		textItem = (TextView) itemView.findViewById(R.id.tv_filter_item);
	}
}
