/*
 * Holds one name-only category cell for CategoryNewItemAdapter, finding its name view once when
 * the holder is created.
 */
package com.ralsatro.searchs.ui.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class CategoryNewItemViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryNameText;

    public CategoryNewItemViewHolder(View itemView) {
        super(itemView);
        categoryNameText = (TextView) itemView.findViewById(R.id.text_category_name);
    }

}
