/*
 * Section header holder shared by CategoryItemAdapter and CategoryNewItemAdapter; render writes a
 * group's title into the header's single text view.
 */
package com.ralsatro.searchs.ui.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class CategoryTitleViewHolder extends RecyclerView.ViewHolder {
    TextView categoryTitleText;

    public CategoryTitleViewHolder(View itemView) {
        super(itemView);
        categoryTitleText = (TextView) itemView.findViewById(R.id.text_category_title);
    }

    public void render(String title) {
        categoryTitleText.setText(title);
    }

}
