/*
 * Lays out categories as a sectioned grid: each TitleCategory is a section with a title header,
 * its category tags are the cells, and no section has a footer. The sectioned adapter base calls
 * the count methods to map positions to a section and item, then calls the create and bind hooks
 * below for headers and cells. Tapping a non-brand cell reads the tag id that CategoryMenuAdapter
 * saves to preferences for its selected menu row, so the two adapters share state through the
 * "tagId" preference.
 */
package com.ralsatro.searchs.ui.adapter.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.category.Category;
import com.ralsatro.searchs.entity.category.TitleCategory;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.PreferencesUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class CategoryItemAdapter
        extends SectionedRecyclerViewAdapter<CategoryTitleViewHolder, CategoryItemViewHolder, CategoryTitleViewHolder> {

    private List<TitleCategory> titleCategories;
    private List<TitleCategory> cjfCategories;

    private Context mContext;

    public CategoryItemAdapter(List<TitleCategory> titleCategories, List<TitleCategory> cjfCategories, Context mContext) {
        this.titleCategories = titleCategories;
        this.cjfCategories = cjfCategories;
        this.mContext = mContext;
    }

    @Override
    protected int getSectionCount() {
        return titleCategories.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section whose tag list is null counts as empty, so only its header is shown.
        return titleCategories.get(section).getCategoryTags() == null ? 0
                : titleCategories.get(section).getCategoryTags().size();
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
        View view = getLayoutInflater().inflate(R.layout.category_title_item, parent, false);
        return new CategoryTitleViewHolder(view);
    }

    /**
     * Returns null because hasFooterInSection is false for every section, so a footer holder is
     * never requested.
     */
    @Override
    protected CategoryTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CategoryItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.category_grid_item, parent, false);
        return new CategoryItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CategoryTitleViewHolder holder, int section) {
        holder.render(titleCategories.get(section).getCategoryTagName());
    }

    @Override
    protected void onBindSectionFooterViewHolder(CategoryTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(CategoryItemViewHolder holder, final int section, int itemPosition) {
        // The image depends on the name. An empty name clears the image; a name with an empty
        // picture path shows the default logo; otherwise the path is expanded to a full URL and
        // loaded. Every branch sets the image, so recycled cells drop the previous picture.
        final Category category = titleCategories.get(section).getCategoryTags().get(itemPosition);
        if (!TextUtils.isEmpty(category.getCategoryTagName())) {
            Log.d("pic", "---分类图标-888->---" + category.getCategoryTagName() + "," + "---->" + category.getPicPath1());
            if (!TextUtils.isEmpty(category.getPicPath1())) {
                String item_image = ImageUtil.spliceOriginImageUrl(category.getPicPath1());
                ImageLoader.loadOriginImage(item_image, holder.imageCategoryItem, mContext);
                Log.d("pic", "---分类图标-1->---" + category.getCategoryTagName() + "," + "---->" + item_image);
            } else {
                holder.imageCategoryItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.logo_default_bg));
            }

        } else {
            holder.imageCategoryItem.setImageDrawable(null);
        }
        holder.categoryNameText.setText(category.getCategoryTagName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand flag is checked when the tap happens, not at bind time. Brand sections
                // open the product list with this tag's id. Other sections need a positive tag id
                // and pass the saved "tagId" preference, which falls back to 0 when no menu row
                // has saved one.
                if (titleCategories.get(section).isBrand()) {
                    IntentUtils.redirectProductList(mContext, category.getCategoryTagId() + "", "", 2, null);
                } else {
                    //具体分类
                    long categoryTagId = PreferencesUtils.getLongPreferences("tagId", "tagId", 0L);
                    if (category.getCategoryTagId() > 0) {
                        IntentUtils.redirectToJuJiaById(mContext, categoryTagId, category.getCategoryTagId());
                    }
                }
            }
        });
    }

}
