/*
 * Holds the single name view of a combo group header row, found once by id so an outer adapter can
 * set its text directly.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class ComboTitleViewHolder extends RecyclerView.ViewHolder {
	public TextView tv_combo_father_name;

	public ComboTitleViewHolder(View itemView) {
		super(itemView);

		tv_combo_father_name = (TextView) itemView.findViewById(R.id.tv_combo_father_name);
	}
}
