/*
 * Holds the views of a cart product row as public fields for the adapter that binds it. Besides
 * the lookups it has a pair of methods that switch the row between a normal and a dimmed look:
 * showLoseEfficacy shows the overlay image and sets the product area to 60% opacity, and
 * hideLoseEfficacy undoes both. Whichever state is set stays on the holder until the other method
 * is called, so a recycled row keeps it across binds unless the binding code calls one of the pair
 * each time.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class CartViewHolder extends RecyclerView.ViewHolder {
	public TextView textProductNum;
	public LinearLayout layoutProductContent;

	public LinearLayout ll_checkbox;
	public LinearLayout layoutProductItem;
	public SmoothCheckBox checkboxCartItem;
	public RelativeLayout itemCartProduct;
	public ImageView imageLoseEfficacy;
	public ImageView imageSmallProduct;
	public TextView textProductName;
	public TextView textProductPrice;
	public RelativeLayout itemProductDetail;
	/**
	 * Quantity editor group: minus button, editable count and plus button.
	 */
	public LinearLayout itemEditNum;
	public TextView btnNumMinus;
	public EditText textEditNum;
	public TextView btnNumPlus;

	public LinearLayout layoutCartNormal;

	/**
	 * Edit-mode group with a detail text and a delete button, next to layoutCartNormal; nothing in
	 * this holder switches between the two.
	 */
	public LinearLayout itemEditMinutia;
	public TextView textEditMinutia;
	public RoundTextView btnDelete;

	/**
	 * Discount row with its own price and label views, built like the one in the substation
	 * product cell.
	 */
	public LinearLayout ll_discounted_price;
	public TextView tv_discounted_price;
	public TextView tv_discounted_priceName;

	public TextView tv_cart_adjust;

	public CartViewHolder(View itemView) {
		super(itemView);

		// Every view is looked up once here so binding a recycled row costs no further
		// findViewById calls.
		layoutProductContent = (LinearLayout) itemView.findViewById(R.id.layout_product_content);
		ll_checkbox = (LinearLayout) itemView.findViewById(R.id.ll_checkbox);
		layoutProductItem = (LinearLayout) itemView.findViewById(R.id.layout_product_item);
		checkboxCartItem = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_cart_item);
		itemCartProduct = (RelativeLayout) itemView.findViewById(R.id.item_cart_product);
		imageLoseEfficacy = (ImageView) itemView.findViewById(R.id.image_lose_efficacy);
		imageSmallProduct = (ImageView) itemView.findViewById(R.id.image_small_product);
		textProductName = (TextView) itemView.findViewById(R.id.text_product_name);
		textProductPrice = (TextView) itemView.findViewById(R.id.text_product_price);
		itemProductDetail = (RelativeLayout) itemView.findViewById(R.id.item_product_detail);
		itemEditNum = (LinearLayout) itemView.findViewById(R.id.item_edit_num);
		btnNumMinus = (TextView) itemView.findViewById(R.id.btn_num_minus);
		textEditNum = (EditText) itemView.findViewById(R.id.text_edit_num);
		btnNumPlus = (TextView) itemView.findViewById(R.id.btn_num_plus);

		layoutCartNormal = (LinearLayout) itemView.findViewById(R.id.layout_cart_normal);

		itemEditMinutia = (LinearLayout) itemView.findViewById(R.id.item_edit_minutia);
		textEditMinutia = (TextView) itemView.findViewById(R.id.text_edit_minutia);
		btnDelete = (RoundTextView) itemView.findViewById(R.id.btn_delete);

		ll_discounted_price = (LinearLayout) itemView.findViewById(R.id.ll_discounted_price);
		tv_discounted_price = (TextView) itemView.findViewById(R.id.tv_discounted_price);
		tv_discounted_priceName = (TextView) itemView.findViewById(R.id.tv_discounted_priceName);

		tv_cart_adjust = (TextView) itemView.findViewById(R.id.tv_cart_adjust);
	}

	/**
	 * Alpha 0.6 on itemCartProduct dims that layout and everything drawn inside it, not only one
	 * child view.
	 */
	public void showLoseEfficacy() {
		imageLoseEfficacy.setVisibility(View.VISIBLE);
		itemCartProduct.setAlpha(0.6f);
	}

	/**
	 * Hides the overlay image and restores the product area to full opacity.
	 */
	public void hideLoseEfficacy() {
		imageLoseEfficacy.setVisibility(View.GONE);
		itemCartProduct.setAlpha(1f);
	}
}
