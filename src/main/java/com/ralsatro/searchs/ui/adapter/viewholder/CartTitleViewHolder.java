/*
 * Holds the views of a cart group header row as public fields, so the adapter that owns the list
 * can bind them directly. The constructor looks each view up once by id from the inflated item
 * view; nothing is bound or reset here, so the checkbox, texts and the visibility of the title,
 * building and spacer layouts are left to that adapter.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;

public class CartTitleViewHolder extends RecyclerView.ViewHolder {
	public SmoothCheckBox checkboxCartItem;
	public TextView textCartTitle;
	public TextView textCartBuilding;
	public TextView textCartNum;
	public TextView textTotalPrice;
	public LinearLayout layoutTitle;

	/**
	 * A second group with its own name, count and price views inside layoutBuilding; nothing here
	 * chooses between it and the title group.
	 */
	public TextView textBuildingName;
	public TextView textBuildingNum;
	public TextView textBuildingPrice;
	public LinearLayout layoutBuilding;

	public LinearLayout layoutSpace;

	public CartTitleViewHolder(View itemView) {
		super(itemView);

		// Each cast relies on the layout using that widget type for the id; a different type
		// throws ClassCastException when the holder is built.
		checkboxCartItem = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_cart_item);
		textCartTitle = (TextView) itemView.findViewById(R.id.text_cart_title);
		textCartBuilding = (TextView) itemView.findViewById(R.id.text_cart_building);
		textCartNum = (TextView) itemView.findViewById(R.id.text_cart_num);
		textTotalPrice = (TextView) itemView.findViewById(R.id.text_total_price);
		layoutTitle = (LinearLayout) itemView.findViewById(R.id.layout_title);

		textBuildingName = (TextView) itemView.findViewById(R.id.text_building_name);
		textBuildingNum = (TextView) itemView.findViewById(R.id.text_building_num);
		textBuildingPrice = (TextView) itemView.findViewById(R.id.text_building_price);
		layoutBuilding = (LinearLayout) itemView.findViewById(R.id.layout_building);

		layoutSpace = (LinearLayout) itemView.findViewById(R.id.layout_space);
	}
}
