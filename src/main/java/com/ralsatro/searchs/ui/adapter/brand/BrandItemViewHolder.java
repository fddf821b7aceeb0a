/*
 * Holds one brand row's logo image and name text, found once when the row view is created. The
 * fields are public so BrandItemAdapter can write them directly during binding.
 */
package com.ralsatro.searchs.ui.adapter.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;

/**
 * 说明：品牌ViewHolder
 */
public class BrandItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageBrandItem;
    public TextView brandNameText;

    public BrandItemViewHolder(View itemView) {
        super(itemView);

        imageBrandItem = (ImageView) itemView.findViewById(R.id.image_brand_item);
        brandNameText = (TextView) itemView.findViewById(R.id.text_brand_name);
    }
}
