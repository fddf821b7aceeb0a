/*
 * Holds one category grid cell for CategoryItemAdapter, looking up its icon and name views once so
 * binding only sets their content.
 */
package com.ralsatro.searchs.ui.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageCategoryItem;
    public TextView categoryNameText;

    public CategoryItemViewHolder(View itemView) {
        super(itemView);
        imageCategoryItem = (ImageView) itemView.findViewById(R.id.image_category_item);
        categoryNameText = (TextView) itemView.findViewById(R.id.text_category_name);
    }

}
