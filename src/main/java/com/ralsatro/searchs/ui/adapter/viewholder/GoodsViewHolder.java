/*
 * Holds the views of a selectable product row: the checkbox, picture, name, price, count and
 * attribute text, each found once by id in the constructor. The owning adapter binds them through
 * the public fields without repeated lookups; nothing is bound or reset here, so all per-item
 * state is set by that adapter.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;

public class GoodsViewHolder extends RecyclerView.ViewHolder {
	public SmoothCheckBox checkboxCollectProduct;
	public ImageView productImg;
	public TextView productName;
	public TextView productPrice;
	public TextView productNum;
	public TextView productAttribute;

	public GoodsViewHolder(View itemView) {
		super(itemView);

		checkboxCollectProduct = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_collect_product);
		productImg = (ImageView) itemView.findViewById(R.id.img_product);
		productName = (TextView) itemView.findViewById(R.id.text_product_name);
		productPrice = (TextView) itemView.findViewById(R.id.text_product_price);
		productNum = (TextView) itemView.findViewById(R.id.text_product_num);
		productAttribute = (TextView) itemView.findViewById(R.id.text_product_attribute);
	}
}
