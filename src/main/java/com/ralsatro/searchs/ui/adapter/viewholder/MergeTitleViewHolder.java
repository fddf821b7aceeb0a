/*
 * Holds the header row of one order in a merge list: a container, a selection checkbox and texts
 * for the shop, order id, time and status, each found once by id. The adapter binding the list
 * fills these through the public fields and attaches any selection or click handling to the
 * container or checkbox.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;

public class MergeTitleViewHolder extends RecyclerView.ViewHolder {
	public LinearLayout ll_merge_item;
	public SmoothCheckBox checkboxMergeItem;
	public TextView textOrderShop;
	public TextView textOrderId;
	public TextView textOrderTime;
	public TextView textOrderStatus;

	public MergeTitleViewHolder(View itemView) {
		super(itemView);

		ll_merge_item = (LinearLayout) itemView.findViewById(R.id.ll_merge_item);
		checkboxMergeItem = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_merge_item);
		textOrderShop = (TextView) itemView.findViewById(R.id.text_head_order_shop);
		textOrderId = (TextView) itemView.findViewById(R.id.text_head_order_id);
		textOrderTime = (TextView) itemView.findViewById(R.id.text_head_order_time);
		textOrderStatus = (TextView) itemView.findViewById(R.id.text_head_order_status);
	}

}
