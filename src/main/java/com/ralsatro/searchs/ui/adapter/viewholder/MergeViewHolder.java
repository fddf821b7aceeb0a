/*
 * Holds the views of one product line under an order in a merge list: a small picture and texts
 * for name, detail, price, count and return state. Each is found by id once in the constructor and
 * exposed as a public field for the adapter to bind.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class MergeViewHolder extends RecyclerView.ViewHolder {
	public ImageView imageSmallGoods;
	public TextView textProductName;
	public TextView textProductDetail;
	public TextView textProductPrice;
	public TextView textProductNum;
	public TextView textReutrnState;

	public MergeViewHolder(View itemView) {
		super(itemView);

		imageSmallGoods = (ImageView) itemView.findViewById(R.id.image_small_goods);
		textProductName = (TextView) itemView.findViewById(R.id.text_product_name);
		textProductDetail = (TextView) itemView.findViewById(R.id.text_product_detail);
		textProductPrice = (TextView) itemView.findViewById(R.id.text_product_price);
		textProductNum = (TextView) itemView.findViewById(R.id.text_product_num);
		textReutrnState = (TextView) itemView.findViewById(R.id.text_return_state);
	}

}
