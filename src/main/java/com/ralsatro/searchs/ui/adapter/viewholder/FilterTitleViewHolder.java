/*
 * Holds the one text view of a filter section heading, found by id once so an outer adapter can
 * set the heading per row.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class FilterTitleViewHolder extends RecyclerView.ViewHolder {
	public TextView titleName;

	public FilterTitleViewHolder(View itemView) {
		super(itemView);

		titleName = (TextView) itemView.findViewById(R.id.tv_filter_title);
	}
}
