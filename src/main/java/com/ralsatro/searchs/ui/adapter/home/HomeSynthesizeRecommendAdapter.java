/*
 * Binds RecommendProductsData entries into a recommendation grid that shows the name, the list
 * price, an optional discount row, a sample badge and a picture a third of the screen wide;
 * tapping a cell opens the product page. It applies the same discount rules as the synthesized
 * product grid. Here the sample badge also depends on the promotion state, and there are no tags
 * or import badge.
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
import com.ralsatro.searchs.entity.home.RecommendProductsData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeSynthesizeRecommendAdapter extends RecyclerArrayAdapter<RecommendProductsData> {
    public HomeSynthesizeRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(parent, R.layout.recommend_grid_item);
    }

    class RecommendViewHolder extends BaseViewHolder<RecommendProductsData> {
        ImageView imageProduct;
        TextView textProductName;
        TextView textProductPrice;
        TextView textUnmemberPrice;
        LinearLayout ll_discounted_price;
        TextView tv_discounted_price; //优惠价
        TextView tv_discounted_priceName;
        ImageView iv_sample;

        public RecommendViewHolder(ViewGroup parent, @LayoutRes int layoutid) {
            super(parent, layoutid);
            imageProduct = $(R.id.image_product);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnmemberPrice = $(R.id.text_product_unmemberprice);
            ll_discounted_price = $(R.id.ll_discounted_price);
            tv_discounted_price = $(R.id.tv_discounted_price);
            tv_discounted_priceName = $(R.id.tv_discounted_priceName);
            iv_sample = $(R.id.iv_sample);
        }

        @Override
        public void setData(final RecommendProductsData data) {
            super.setData(data);
            // The settlement price is written but its view is hidden right after, so the visible
            // price is the product price on the next line, shown with a leading space before the
            // currency text.
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getSettlementPrice());
            textProductPrice.setVisibility(View.GONE);
            textUnmemberPrice.setText(" " + getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
            textProductName.setText(data.getProductName());
            // On promotion (promoteSales 2), the sample badge is always hidden. The row shows
            // "促销价" with the promotion price when that price is positive; otherwise the row is
            // hidden, even if a voucher discount exists.
            if (data.getPromoteSales() == 2) { //促销
                iv_sample.setVisibility(View.GONE);
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(data.getPromotionPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {
                // Outside a promotion, a positive voucher discount price is shown under "会员价";
                // zero or below hides the row.
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("会员价");
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
                // The sample badge is shown only for items that are not on
                // promotion.
                if (data.getIsDisplaySampleNum() > 0) {
                    iv_sample.setVisibility(View.VISIBLE);
                } else {
                    iv_sample.setVisibility(View.GONE);
                }
            }


            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The picture is square at a third of the screen width using integer division, for
                // example 360 by 360 on a 1080-pixel screen or 480 by 480 on a 1440-pixel one.
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 3,
                        getContext().getResources().getDisplayMetrics().widthPixels / 3);
                imageProduct.setLayoutParams(linearParams);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());

            } else {
                // An empty picture path clears the drawable but leaves the layout size set by any
                // earlier bind of this holder.
                imageProduct.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This opens the same destination as the synthesized product grid, again with
                    // -1 as the second argument.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1);
                }
            });
        }
    }
}
