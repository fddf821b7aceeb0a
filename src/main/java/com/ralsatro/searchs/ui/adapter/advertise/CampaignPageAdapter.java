/*
 * Shows campaign products as a sectioned list: each CampaignItem is one section with a title
 * header, its products as grid cells, and a footer holding a toggle image. The section index ties
 * the three together, since header and item binds read campaignItems by it and mBooleanMap records
 * by it whether the section is expanded. A collapsed section shows at most two products. Tapping
 * the footer image flips that section's flag and rebinds the whole list, so getItemCountForSection
 * then reports the section's full product count.
 */
package com.ralsatro.searchs.ui.adapter.advertise;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.CampaignItem;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:活动分类页Adapter
 */
public class CampaignPageAdapter extends SectionedRecyclerViewAdapter<CampaignTitleViewHolder, CampaignItemViewHolder, CampaignFooterViewHolder> {
    private Context mContext;
    /**
     * 标签
     */
    List<String> tags = new ArrayList<>();
    private List<CampaignItem> campaignItems;
    /**
     * Expanded flag per section index. A key that was never stored reads as false, so every
     * section starts collapsed.
     */
    private SparseBooleanArray mBooleanMap;

    public CampaignPageAdapter(List<CampaignItem> campaignItems, Context context) {
        this.campaignItems = campaignItems;
        this.mContext = context;
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * True for a null or empty list, so callers need no separate null check.
     */
    public static <D> boolean isEmpty(List<D> collection) {
        return collection == null || collection.isEmpty();
    }

    @Override
    protected int getSectionCount() {
        // One section per campaign; a null or empty list yields no sections at all.
        return isEmpty(campaignItems) ? 0 : campaignItems.size();
    }

    @Override
    protected int getItemCountForSection(int sectionIndex) {
        // Rule applied: collapsed sections are capped at two items, expanded ones show everything.
        // Example: 5 products collapsed gives 2, expanded gives 5; 1 product gives 1 either way.
        int count = campaignItems.get(sectionIndex).getProductList().size();
        if (count >= 2 && !mBooleanMap.get(sectionIndex)) {
            count = 2;
        }
        // Both branches of the condition pick the same product list, so this returns 0 for an
        // empty list and the computed count otherwise.
        return isEmpty(campaignItems.get(sectionIndex).getProductList().size() >= 2 ? campaignItems.get(sectionIndex).getProductList() : campaignItems.get(sectionIndex).getProductList()) ? 0 : count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer, so each one has a toggle image even when it holds two or
        // fewer products.
        return true;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CampaignTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent,
                                                                      int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_campaign_title, parent, false);

        return new CampaignTitleViewHolder(v);
    }

    @Override
    protected CampaignFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent,
                                                                       int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_campaign_footer, parent, false);
        return new CampaignFooterViewHolder(view);
    }

    @Override
    protected CampaignItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.product_grid_item, parent, false);
        return new CampaignItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CampaignTitleViewHolder holder, int position) {
        // For headers the library passes the section index, which selects the campaign whose title
        // is shown.
        holder.render(campaignItems.get(position).getText());
    }

    @Override
    protected void onBindSectionFooterViewHolder(final CampaignFooterViewHolder holder, final int section) {
        holder.iv_campaign_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag at click time rather than at bind time, so repeated taps keep
                // alternating. notifyDataSetChanged is needed because the item count of this
                // section changes.
                boolean open = mBooleanMap.get(section);
                mBooleanMap.put(section, !open);
                notifyDataSetChanged();
                if (open) {
                    holder.iv_campaign_down.setVisibility(View.GONE);

                } else {
                    holder.iv_campaign_down.setVisibility(View.VISIBLE);
                }
            }
        });
        // Visibility follows the stored flag: an expanded section's footer image is hidden, a
        // collapsed one's is shown. This runs on every bind, including the full rebind a tap
        // triggers.
        if (mBooleanMap.get(section)) {
            holder.iv_campaign_down.setVisibility(View.GONE);
        } else {
            holder.iv_campaign_down.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBindItemViewHolder(CampaignItemViewHolder holder, int sectionIndex,
                                        int itemIndex) {
        // itemIndex is relative to the section, so for a collapsed section only indexes 0 and 1
        // are ever bound here.
        final ProductBean data = campaignItems.get(sectionIndex).getProductList().get(itemIndex);

        holder.textProductPrice.setText(mContext.getResources()
                .getString(R.string.rmb_text_string) + data.getMemberShipPrice());
        // The member price text is prepared but the view is hidden, leaving only the unmember
        // price visible.
        holder.textProductPrice.setVisibility(View.GONE);
        holder.textUnmemberPrice.setText(mContext.getResources()
                .getString(R.string.rmb_text_string) + data.getProductPrice());


        // The tags field is shared across binds and cleared here, so a tag from a previously bound
        // product does not carry over.
        tags.clear();
        //包邮
        if (data.getFreeShipping() == 1) {
            // A free-shipping value of exactly 1 adds the single tag shown beside the name; any
            // other value leaves the list empty.
            tags.add("包邮");
        }
        // Spaces are stripped from the product name before it is shown with its tags.
        holder.textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);

        if (data.getIsDisplaySampleNum() > 0) {
            holder.iv_sample.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sample.setVisibility(View.GONE);
        }
        //显示商品大图
        if (!TextUtils.isEmpty(data.getProductPic())) {
            // The picture is made square at half the screen width to fit a two-column grid; for
            // example, a 1080 px wide screen gives a 540 by 540 image.
            RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(
                    mContext.getResources().getDisplayMetrics().widthPixels / 2,
                    mContext.getResources().getDisplayMetrics().widthPixels / 2);
            holder.imageProduct.setLayoutParams(parames);

            ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()),
                    holder.imageProduct, mContext);
        } else {
            // Clears any picture left on a recycled view when this product has none.
            holder.imageProduct.setImageDrawable(null);
        }
        if (data.getIsDisplaySampleNum() > 0) {
            holder.iv_sample.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sample.setVisibility(View.GONE);
        }
        // The promotion badge appears only when promoteSales is exactly 2; the import badge below
        // uses the same value 2 for isImport.
        if (data.getPromoteSales() == 2) {
            holder.iv_promotion.setVisibility(View.VISIBLE);
        } else {
            holder.iv_promotion.setVisibility(View.GONE);
        }
        if (data.getIsImport() == 2) {
            holder.iv_import.setVisibility(View.VISIBLE);
        } else {
            holder.iv_import.setVisibility(View.GONE);
        }
        // The discount row picks its price by promotion state: with promoteSales 2 it shows the
        // promotion price under the promotion label, otherwise the voucher discount price under
        // the member label. Either way the row is hidden unless that price is above 0, e.g. a
        // promotion price of 0 hides it.
        if (data.getPromoteSales() == 2) {
            if (data.getPromotionPrice() > 0) {
                holder.ll_discounted_price.setVisibility(View.VISIBLE);
                holder.tv_discounted_priceName.setText("促销价");
                holder.tv_discounted_price.setText(data.getPromotionPrice() + "");
            } else {
                holder.ll_discounted_price.setVisibility(View.GONE);
            }
        } else {
            if (data.getVoucherDiscountPrice() > 0) {
                holder.ll_discounted_price.setVisibility(View.VISIBLE);
                holder.tv_discounted_priceName.setText("会员价");
                holder.tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
            } else {
                holder.ll_discounted_price.setVisibility(View.GONE);
            }
        }
        //点击跳转商品详情页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product page for this cell's product id, passing -1L as the second
                // value.
                IntentUtils.redirectToProduct(mContext, data.getProductId(), -1L);
            }
        });
    }
}
