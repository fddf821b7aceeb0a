/*
 * Holds the views of one order_detail_item row, looked up once when the holder is created.
 * OrderDetailAdapter then sets text, visibility and listeners on these public fields each time a
 * row is bound. Some lookups cast explicitly and others rely on the generic findViewById return
 * type; both give the field's declared type.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

/**
 * Each field is found by ID in the row layout and never reassigned after construction.
 */
public class OrderItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageSmallGoods;
    public TextView textProductName;
    public TextView textProductDetail;
    public TextView textProductPrice;
    public TextView textProductNum;

    /**
     * The bottom action bar, which holds the return, take-over, delete and evaluate buttons.
     */
    public RelativeLayout layoutBottom;
    public RoundTextView btnReturn;
    public RoundTextView btnTakeover;
    public RoundTextView btnDelOrder;
    public RoundTextView btnEvaluate;
    public TextView textReturning;
    public TextView textReturned;
    /**
     * A status label that the adapter clears and refills on each bind.
     */
    public TextView textReturnState;

    public TextView tv_refund_orderState;
    public LinearLayout ll_refund;
    public TextView tv_refund_order;


    /**
     * The quantity editor, made of the minus button, the number field and the plus button. The
     * adapter shows it only in cart mode for single-product sections.
     */
    public LinearLayout itemEditNum;
    public TextView btnNumMinus;
    public EditText textEditNum;
    public TextView btnNumPlus;
    /**
     * The adapter hides this price block when a design ID is positive.
     */
    public RelativeLayout layout_price;
    /**
     * The adapter swaps its text watcher each bind and keeps the current one in this view's tag.
     */
    public EditText et_product_remark;
    public LinearLayout ll_product_remark;


    public OrderItemViewHolder(View view) {
        super(view);
        imageSmallGoods = (ImageView) view.findViewById(R.id.image_small_goods);
        textProductName = (TextView) view.findViewById(R.id.text_product_name);
        textProductDetail = (TextView) view.findViewById(R.id.text_product_detail);
        textProductPrice = (TextView) view.findViewById(R.id.text_product_price);
        textProductNum = (TextView) view.findViewById(R.id.text_product_num);

        layoutBottom = (RelativeLayout) view.findViewById(R.id.layout_bottom);
        btnReturn = (RoundTextView) view.findViewById(R.id.btn_return);
        btnTakeover = (RoundTextView) view.findViewById(R.id.btn_takeover);
        btnDelOrder =  view.findViewById(R.id.btn_delete_order);
        btnEvaluate =  view.findViewById(R.id.btn_evaluate);
        textReturning =  view.findViewById(R.id.text_returning);
        textReturned =  view.findViewById(R.id.text_returned);
        textReturnState = view.findViewById(R.id.text_return_state);

        tv_refund_orderState = view.findViewById(R.id.tv_refund_orderState);
        ll_refund = view.findViewById(R.id.ll_refund);
        tv_refund_order = view.findViewById(R.id.tv_refund_order);


        itemEditNum = (LinearLayout) view.findViewById(R.id.item_edit_num);
        btnNumMinus = (TextView)  view.findViewById(R.id.btn_num_minus);
        textEditNum = (EditText) view.findViewById(R.id.text_edit_num);
        btnNumPlus = (TextView)  view.findViewById(R.id.btn_num_plus);
        layout_price = (RelativeLayout) view.findViewById(R.id.layout_price);
        et_product_remark = (EditText) view.findViewById(R.id.et_product_remark);
        ll_product_remark = (LinearLayout) view.findViewById(R.id.ll_product_remark);
    }
}
