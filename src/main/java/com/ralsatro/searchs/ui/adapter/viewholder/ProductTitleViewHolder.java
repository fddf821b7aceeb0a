/*
 * Caches the views of a cart group header: a check box, the group name and the price.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;

/**
 * 购物车组view
 */
public class ProductTitleViewHolder extends RecyclerView.ViewHolder {
    public SmoothCheckBox   checkboxGroupItem;  //按钮部分
    public TextView textGroupTitle;     //组名
    public TextView textGroupPrice;     //价格

    public ProductTitleViewHolder(View itemView) {
        super(itemView);
        // All three lookups run once when the holder is created. A missing id leaves that field
        // null, so it fails on first use.
        checkboxGroupItem = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_group_item);
        textGroupTitle = (TextView) itemView.findViewById(R.id.text_group_title);
        textGroupPrice = (TextView) itemView.findViewById(R.id.text_group_price);
    }

}
