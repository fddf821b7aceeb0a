/*
 * Builds product cards for a staggered grid in a RecyclerArrayAdapter from GoodItem data.
 * CaseCenterListViewHolder.setData sizes the picture to half the screen width and scales its
 * height by the item's waterfall proportions. It then fills the prices and the name and toggles
 * the sample, promotion and import badges. It shows at most one discounted price line: a promotion
 * price when the promote-sales value is 2, and a voucher price otherwise, each only when above
 * zero. Clicking a card opens the product by its target id.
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

public class MarketProductAdapter extends RecyclerArrayAdapter<GoodItem> {
    private Context context;


    public MarketProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_market_product);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<GoodItem> {
        /**
         * Kept per holder and cleared on every bind, so tags from the previous item never carry
         * over; it is passed empty to setContentAndTag.
         */
        List<String> tags = new ArrayList<>();

        ImageView imageProduct = $(R.id.image_product);
        ImageView iv_sample = $(R.id.iv_sample);
        ImageView iv_import = $(R.id.iv_import);
        ImageView iv_promotion = $(R.id.iv_promotion);
        TagTextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textUnmemberPrice = $(R.id.text_product_unmemberprice);
        LinearLayout ll_discounted_price = $(R.id.ll_discounted_price);
        TextView tv_discounted_price = $(R.id.tv_discounted_price);
        TextView tv_discounted_priceName = $(R.id.tv_discounted_priceName);


        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            // The image is sized and loaded only when an address exists. Otherwise the image from
            // the holder's previous bind is cleared and the height wraps the empty view.
            if (!TextUtils.isEmpty(data.getPicAddress())) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageProduct.getLayoutParams();
                // The division is done in integers before the result becomes a float. A 1080-pixel
                // screen gives 540, and a 1081-pixel one also gives 540.
                float weith = context.getResources().getDisplayMetrics().widthPixels / 2;
                layoutParams.width = (int) weith;
                // The scale maps the item's waterfall width onto the card width. With a card width
                // of 540 and a waterfall size of 400 by 600, the scale is 1.35 and the height is
                // 810.
                float scale = (weith + 0.0f) / data.getWaterfallWidth();
                // The cast truncates toward zero, so a computed 810.9 becomes a height of 810
                // pixels.
                int height = (int) (data.getWaterfallHeight() * scale);
                layoutParams.height = height;
                imageProduct.setLayoutParams(layoutParams);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getPicAddress()), imageProduct, getContext());
            } else {
                imageProduct.setImageDrawable(null);
                ViewGroup.LayoutParams emptyParams = imageProduct.getLayoutParams();
                // WRAP_CONTENT resets any fixed height left from a previous bind, so a card
                // without a picture does not keep another item's tall image slot.
                emptyParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageProduct.setLayoutParams(emptyParams);
            }
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);
            // The visible base price is the RMB string resource followed by the product price.
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
            tags.clear();
            // Every space is removed from the name before display, so "Oak Chair" is shown as
            // "OakChair".
            textProductName.setContentAndTag(data.getTargetName().replace(" ", ""), tags);
            // Any positive sample count shows the sample badge; zero or a negative count hides it.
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
            // Only a promote-sales value of exactly 2 shows the promotion badge; any other value
            // hides it.
            if (data.getPromoteSales() == 2) {
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }
            // Only an import value of exactly 2 shows the import badge.
            if (data.getIsImport() == 2) {
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }

            // This uses the same promote-sales test as the promotion badge, so a promoted item
            // never shows the voucher price. For example, promote-sales 2, promotion price 0 and
            // voucher 50 hide the whole line.
            if (data.getPromoteSales() == 2) {
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    // The number is shown as plain text through + "", with no currency prefix in
                    // this view.
                    tv_discounted_price.setText(data.getPromotionPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }
            // Set on every bind so that the captured data matches the product now shown; -1L is
            // passed as the third argument to redirectToProduct.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(), data.getTargetId(), -1L);
                }
            });
        }
    }

}
