/*
 * Binds GoodItem entries into a product grid. Each cell shows the name with optional tags, the
 * list price, badges for samples, imports and promotions, an optional discounted-price row and a
 * half-screen-wide picture, and tapping it opens the product page. Visibility is set in both
 * branches of each check because holders are recycled and must not keep an earlier product's
 * state.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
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

public class HomeSynthesizeProductAdapter extends RecyclerArrayAdapter<GoodItem> {
    public HomeSynthesizeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent, R.layout.product_grid_item);
    }

    class ProductViewHolder extends BaseViewHolder<GoodItem> {
        ImageView imageProduct;
        ImageView iv_sample;
        ImageView iv_import;
        ImageView iv_promotion;
        TagTextView textProductName;
        TextView textProductPrice; //实价
        TextView textUnmemberPrice;
        LinearLayout ll_discounted_price;
        TextView tv_discounted_price; //优惠价
        TextView tv_discounted_priceName;

        /**
         * This list is reused by the holder across binds, so it is cleared before each product's
         * tags are collected.
         */
        List<String> tags = new ArrayList<>();

        public ProductViewHolder(ViewGroup parent, @LayoutRes int layoutid) {
            super(parent, layoutid);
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
            // The member price is written with the currency prefix, but its view is hidden right
            // after, so only the unmember price is visible.
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
            // Any positive sample count shows the sample badge; zero or less hides it.
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }

            tags.clear();

            // Only a freeShipping value of exactly 1 adds the "包邮" tag. Every space is removed
            // from the name, so "Red Tea" is shown as "RedTea".
            if (data.getFreeShipping() == 1) tags.add("包邮");
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);


            // Only the value 2 shows the import badge; any other value hides it.
            if (data.getIsImport() == 2) {
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }

            // The promotion badge and the discount branch below both test promoteSales against 2.
            if (data.getPromoteSales() == 2) {
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }

            // A promotion takes precedence over the voucher price. When promoteSales is 2, only
            // the promotion price is checked, so an item with promotion price 0 and voucher price
            // 5 shows no discount row at all. Otherwise, a positive voucher price is shown under
            // "会员价".
            if (data.getPromoteSales() == 2) {
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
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


            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The picture is square at half the screen width, for example 540 by 540 on a
                // 1080-pixel screen. When there is no picture, only the drawable is cleared, and
                // the size set by an earlier bind stays.
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2,
                        getContext().getResources().getDisplayMetrics().widthPixels / 2);
                imageProduct.setLayoutParams(linearParams);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());

            } else {
                imageProduct.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every product passes -1 as the second argument of redirectToProduct.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1);
                }
            });
        }
    }
}
