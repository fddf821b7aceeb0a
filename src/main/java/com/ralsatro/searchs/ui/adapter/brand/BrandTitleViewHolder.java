/*
 * Holds a brand section header. It finds the title view once at construction, and BrandItemAdapter
 * calls render with the section's text on each header bind.
 */
package com.ralsatro.searchs.ui.adapter.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

/**
 * 说明：品牌标题 ViewHolder
 */
public class BrandTitleViewHolder extends RecyclerView.ViewHolder {

    TextView brandTitleText;

    public BrandTitleViewHolder(View itemView) {
        super(itemView);
        brandTitleText = (TextView) itemView.findViewById(R.id.text_brand_title);
    }

    public void render(String text) {
        brandTitleText.setText(text);
    }
}
