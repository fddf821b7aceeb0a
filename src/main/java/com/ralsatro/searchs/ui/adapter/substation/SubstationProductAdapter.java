/*
 * Binds each GoodItem to a product grid cell: the adapter creates one holder type for
 * R.layout.product_grid_item, and the holder's setData fills the image, prices, name tags, badges
 * and discount row each time a cell is reused. The image width is half the screen width, and its
 * height is scaled by the item's waterfall width and height, so each picture keeps its own aspect
 * ratio. Each badge and the discount row are set in both a visible and a hidden branch, so a
 * recycled cell does not keep the previous item's state. Tapping a cell opens the product by its
 * target id.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分站商品列表
 *
 */

public class SubstationProductAdapter extends RecyclerArrayAdapter<GoodItem> {
    /**
     * Used by the holder to read the screen width from the display metrics when sizing the image.
     */
    private Context context;

    public SubstationProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row in this list is the same grid cell.
        return new CaseCenterListViewHolder(parent, R.layout.product_grid_item);
    }

    /**
     * Looks its views up once in the constructor and rebinds all of them in setData for whichever
     * item it is reused for.
     */
    class CaseCenterListViewHolder extends BaseViewHolder<GoodItem> {
        ImageView imageProduct;
        ImageView iv_sample;
        ImageView iv_import;
        ImageView iv_promotion;

        TagTextView textProductName;
        TextView textProductPrice;
        TextView textUnmemberPrice;

        LinearLayout ll_discounted_price;
        TextView tv_discounted_price;
        TextView tv_discounted_priceName;
        /**
         * Reused across binds and cleared before each item's tags are added, so a recycled holder
         * does not carry the previous item's tags.
         */
        List<String> tags = new ArrayList<>();

        public CaseCenterListViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);

            imageProduct = $(R.id.image_product);
            iv_sample = $(R.id.iv_sample);
            iv_import = $(R.id.iv_import);
            iv_promotion = $(R.id.iv_promotion);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnmemberPrice = $(R.id.text_product_unmemberprice);
            ll_discounted_price = $(R.id.ll_discounted_price);
            tv_discounted_price = $(R.id.tv_discounted_price);
            tv_discounted_priceName = $(R.id.tv_discounted_priceName);


        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            // If the picture address is empty, the image view's size is not touched by this bind
            // and its previous content is cleared.
            if (!TextUtils.isEmpty(data.getPicAddress())) {
                // 图片宽度取屏幕一半，高度按原图比例缩放
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageProduct.getLayoutParams();
                // widthPixels is an int, so the division truncates before the cast: a 1081 px wide
                // screen gives 540, not 540.5.
                float width = (float) (context.getResources().getDisplayMetrics().widthPixels / 2);
                layoutParams.width = (int) width;
                float max_size = width;
                float picWidth = (float) data.getWaterfallWidth();
                // Example: on a 1080 px screen width is 540; a picture reported as 800 by 1200
                // gives scaleSize 540 / 800 = 0.675 and a height of (int)(0.675 * 1200) = 810.
                float scaleSize = (max_size + 0f) / picWidth;
                layoutParams.height = (int) (scaleSize * ((float) data.getWaterfallHeight()));
                imageProduct.setLayoutParams(layoutParams);
                // The view's size is set first, then the address rewritten by
                // ImageUtil.spliceFlowImageUrl is loaded into it.
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getPicAddress()), imageProduct, getContext());
            } else {
                imageProduct.setImageDrawable(null);
            }

            // The currency string resource is prefixed to the member price, and the view is then
            // hidden, so only the non-member price below is on screen.
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);

            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());

            tags.clear();
            // Only a value of exactly 1 adds the free-shipping tag; any other value leaves the
            // list empty and the name is shown without tags.
            if (data.getFreeShipping() == 1) {
                tags.add("包邮");

            }
            textProductName.setContentAndTag(data.getTargetName(), tags);
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }

            // A promoteSales value of exactly 2 shows the promotion badge; the same test below
            // decides which price the discount row uses.
            if (data.getPromoteSales() == 2) {
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }

            //是否为进口商品(2进口货)
            if (data.getIsImport() == 2) {
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }

            //促销活动
            if (data.getPromoteSales() == 2) {
                // Under a promotion the row shows the promotion price with its label and is hidden
                // when that price is zero or below; the voucher price is not consulted in this
                // branch.
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(data.getPromotionPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {
                // Without a promotion the voucher discount price is shown with the member-price
                // label when it is above zero; otherwise the row is hidden.
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }

            // A new listener replaces the old one on each bind and captures this item, so a
            // recycled cell opens the product it currently shows; -1L is passed as the extra
            // argument.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(), data.getTargetId(), -1L);
                }
            });

        }
    }
}
