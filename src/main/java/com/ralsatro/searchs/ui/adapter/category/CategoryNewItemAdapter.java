/*
 * Lays out categories as a sectioned list of titled groups with name-only cells, where both the
 * header and each cell open a product list. Sections come from titleCategories, which
 * setTitleCategories can replace at any time. Each TitleCategory must carry a non-null tag list,
 * because the item count reads its size without a check.
 */
package com.ralsatro.searchs.ui.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.category.Category;
import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class CategoryNewItemAdapter
        extends SectionedRecyclerViewAdapter<CategoryTitleViewHolder, CategoryNewItemViewHolder, CategoryTitleViewHolder> {

    private List<TitleCategory> titleCategories;

    private Context mContext;

    public CategoryNewItemAdapter(List<TitleCategory> titleCategories, Context mContext) {
        this.titleCategories = titleCategories;
        this.mContext = mContext;
    }

    /**
     * notifyDataSetChanged makes the base class recount sections and items and rebind the visible
     * rows, so the new list shows at once.
     */
    public void setTitleCategories(List<TitleCategory> titleCategories) {
        this.titleCategories = titleCategories;
        this.notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return titleCategories.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return titleCategories.get(section).getCategoryTags().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CategoryTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.category_new_title_item, parent, false);

        return new CategoryTitleViewHolder(view);
    }

    @Override
    protected CategoryTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Footers are never requested because hasFooterInSection returns false for every section.
        return null;
    }

    @Override
    protected CategoryNewItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.category_new_grid_item, parent, false);
        return new CategoryNewItemViewHolder(view);
    }

    /**
     * The header's listener passes the section's own tag id and 7 to the product list. Because
     * section is final, each listener keeps its own index, and the list is read when the tap
     * happens.
     */
    @Override
    protected void onBindSectionHeaderViewHolder(CategoryTitleViewHolder holder, final int section) {
        holder.render(titleCategories.get(section).getCategoryTagName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.redirectProductList(mContext, titleCategories.get(section).getCategoryTagId() + "", "",
                        7, null);
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(CategoryTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(CategoryNewItemViewHolder holder, final int section, int itemPosition) {
        // Cells show only the name. Unlike CategoryItemAdapter, the tap here uses getCategoryId
        // rather than the tag id.
        final Category category = titleCategories.get(section).getCategoryTags().get(itemPosition);

        holder.categoryNameText.setText(category.getCategoryTagName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A category id of zero or below makes the tap do nothing. Otherwise brand
                // sections pass 2 and all others pass 1, with the same id.
                if (category.getCategoryId() > 0) {
                    if (titleCategories.get(section).isBrand()) {
                        IntentUtils.redirectProductList(mContext, category.getCategoryId() + "", "", 2, null);
                    } else {
                        IntentUtils.redirectProductList(mContext, category.getCategoryId() + "", "", 1, null);
                    }
                }
            }
        });
    }

}
