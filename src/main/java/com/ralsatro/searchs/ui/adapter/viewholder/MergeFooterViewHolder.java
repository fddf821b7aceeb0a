/*
 * Holds the total price text of a merge list footer, found by id once so the adapter can write a
 * total into it.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class MergeFooterViewHolder extends RecyclerView.ViewHolder {
	public TextView textTotalPrice;

	public MergeFooterViewHolder(View itemView) {
		super(itemView);


		textTotalPrice = (TextView) itemView.findViewById(R.id.text_total_price);
	}
}
