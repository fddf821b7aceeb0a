/*
 * Lays out combo details as a sectioned list. Each ComboDetailsInfo in comboList becomes a section
 * whose header shows the package name and whose items are the entries of its package product list.
 * The sectioned base adapter takes the list's shape from getSectionCount and
 * getItemCountForSection, then calls the create and bind methods for headers and items. Footers
 * are switched off through hasFooterInSection. updateList replaces the whole data set, and tapping
 * an item opens a dialog for that product.
 */
package com.ralsatro.searchs.ui.adapter.combo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.combo.ComboDetailsInfo;
import com.ralsatro.searchs.entity.combo.ComboProductInfo;
import com.ralsatro.searchs.ui.adapter.viewholder.ComboTitleViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.ComboViewHolder;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * $ 配套详情Adapter
 */

public class ComboDetailsAdapter extends SectionedRecyclerViewAdapter<ComboTitleViewHolder, ComboViewHolder, ComboTitleViewHolder> {
    public Context mContext;
    /**
     * Filled only through updateList, which copies the given elements into this list rather than
     * keeping the caller's list.
     */
    public List<ComboDetailsInfo> comboList;

    public ComboDetailsAdapter(Context context) {
        mContext = context;
        comboList = new ArrayList<>();
    }
    /**
     * Clears this list and then adds every element. A null argument throws at addAll, after the
     * old contents are already gone.
     */
    public void updateList(List<ComboDetailsInfo> comboList) {
        this.comboList.clear();
        this.comboList.addAll(comboList);
        // The change is not tracked per row, so every section and item is rebound.
        notifyDataSetChanged();
    }

    protected int getSectionCount() {
        return comboList.size();
    }

    protected int getItemCountForSection(int section) {
        // A section with a null product list throws here. An empty list gives a header with no
        // items.
        return comboList.get(section).getPackageProductList().size();
    }

    protected LayoutInflater getLayoutInflater() {
        // Builds the inflater from the stored Context on each call.
        return LayoutInflater.from(mContext);
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    protected ComboTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_combo_father, parent, false);
        return new ComboTitleViewHolder(view);
    }

    protected ComboTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Only needed if hasFooterInSection returned true for some section.
        return null;
    }

    protected ComboViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_combo_child, parent, false);
        return new ComboViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ComboTitleViewHolder holder, int section) {
        final ComboDetailsInfo comboDetailsInfo = comboList.get(section);
        // A null package name throws. An empty name clears the header text.
        if (!comboDetailsInfo.getPackageName().isEmpty()) {
            holder.tv_combo_father_name.setText(comboDetailsInfo.getPackageName());
        } else {
            holder.tv_combo_father_name.setText("");
        }
    }
    @Override
    protected void onBindSectionFooterViewHolder(ComboTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(ComboViewHolder holder, int section, int position) {
        final ComboDetailsInfo comboDetailsInfo = comboList.get(section);
        // position is the index inside this section's product list, not the adapter position.
        final ComboProductInfo comboProductInfo = comboDetailsInfo.getPackageProductList().get(position);
        // A null or empty picture clears the image, so a recycled row does not show the previous
        // product's picture.
        if (!TextUtils.isEmpty(comboProductInfo.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(comboProductInfo.getProductPic()), holder.iv_combo_child_pic, mContext);
        } else {
            holder.iv_combo_child_pic.setImageDrawable(null);
        }
        if (comboProductInfo.getProductNum() > 0) {
            // Count and unit are joined with no space, e.g. 3 and "件" give "3件". A count of 0 or
            // less clears the text.
            holder.tv_combo_child_num.setText(comboProductInfo.getProductNum() + comboProductInfo.getUnit());
        } else {
            holder.tv_combo_child_num.setText("");
        }
        // getProductName and getSkuBrief must not be null. An empty value clears the text.
        if (!comboProductInfo.getProductName().isEmpty()) {
            holder.tv_combo_child_name.setText(comboProductInfo.getProductName());
        } else {
            holder.tv_combo_child_name.setText("");
        }
        if (!comboProductInfo.getSkuBrief().isEmpty()) {
            holder.tv_combo_child_detail.setText(comboProductInfo.getSkuBrief());
        } else {
            holder.tv_combo_child_detail.setText("");
        }
        // The listener captures this row's product and is replaced on each bind.
        holder.ll_combo_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toComboDialog(mContext,comboProductInfo);
            }
        });
    }

}
