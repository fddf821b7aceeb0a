/*
 * Holds a filter section row: a heading text and a FlowTagLayout container, both found once by id
 * so an outer adapter can set the heading and fill the container for each section.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.flow.FlowTagLayout;

public class FilterViewHolder extends RecyclerView.ViewHolder {
	public TextView sectionTextView;
	public FlowTagLayout itemLayout;

	public FilterViewHolder(View itemView) {
		super(itemView);


		sectionTextView=(TextView)itemView.findViewById(R.id.text_section);
		itemLayout=(FlowTagLayout)itemView.findViewById(R.id.flow_tag_item);
	}

}
