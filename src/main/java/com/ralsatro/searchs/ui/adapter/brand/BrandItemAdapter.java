/*
 * Builds a brand list on SectionedRecyclerViewAdapter. Each BrandItem is one section whose header
 * shows its text, and whose rows are the BrandMapInfo entries of its brand list, with no footers.
 * The library uses getSectionCount and getItemCountForSection to lay out positions, then calls the
 * header and item create and bind methods. Each row shows a logo and the brand name, and a tap
 * opens a product list through IntentUtils.redirectProductList with the brand id.
 */
package com.ralsatro.searchs.ui.adapter.brand;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brand.BrandItem;
import com.ralsatro.searchs.entity.brand.BrandMapInfo;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * 说明：品牌列表适配器
 */
public class BrandItemAdapter extends SectionedRecyclerViewAdapter<BrandTitleViewHolder,BrandItemViewHolder,BrandTitleViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference, and both counts are read from it on every call.
     */
    private List<BrandItem> brandItems;

    public BrandItemAdapter(List<BrandItem> brandItems , Context context){
        this.brandItems = brandItems;
        this.mContext = context;
    }

    @Override
    protected int getSectionCount() {
        return brandItems.size();
    }

    @Override
    protected int getItemCountForSection(int sectionIndex) {
        // Every BrandItem needs a non-null brand list, since its size is read directly.
        return brandItems.get(sectionIndex).getBrandList().size();
    }

    /**
     * A new inflater is obtained from the stored context on each call.
     */
    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected boolean hasFooterInSection(int sectionIndex) {
        // Returning false for every section tells the base class no footers exist, which is why
        // the footer creator returns null and the footer binder is empty.
        return false;
    }

    @Override
    protected BrandTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.brand_title_item, parent, false);
        return new BrandTitleViewHolder(v);
    }

    @Override
    protected BrandTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected BrandItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_brand, parent, false);
        return new BrandItemViewHolder(v);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(BrandTitleViewHolder holder, int section) {
        holder.render(brandItems.get(section).getText());
    }

    @Override
    protected void onBindSectionFooterViewHolder(BrandTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(BrandItemViewHolder holder, final int sectionPosition, final int itemPosition) {
        // The section index selects the BrandItem, and the item index selects the entry inside its
        // brand list.
        final BrandMapInfo brandMapInfo = brandItems.get(sectionPosition).getBrandList().get(itemPosition);
        // If the name is present and the logo is present, the logo loads from the URL built by
        // ImageUtil.spliceCollectSmallImageUrl. If the name is present but the logo is missing,
        // the default drawable is shown. If the name is empty, the image is cleared. Every branch
        // writes the image view, so recycled rows show nothing from earlier rows.
        if(!TextUtils.isEmpty(brandMapInfo.getBrandName())){
            if(!TextUtils.isEmpty(brandMapInfo.getBrandLogo())){
                ImageLoader.loadOriginImage(ImageUtil.spliceCollectSmallImageUrl(brandMapInfo.getBrandLogo()),holder.imageBrandItem,mContext);
            }else {
                holder.imageBrandItem.setImageDrawable(mContext.getResources().getDrawable(R.drawable.logo_default_bg));
            }
        }else {
            holder.imageBrandItem.setImageDrawable(null);
        }

        // The name is set even when empty, overwriting text left on a recycled holder.
        holder.brandNameText.setText(brandMapInfo.getBrandName());

        // The listener is replaced on each bind so that it captures this row's brandMapInfo.
        // Appending "" turns the id into a String.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.redirectProductList(mContext,brandMapInfo.getBrandId()+"","",9,null);
            }
        });
    }
}
