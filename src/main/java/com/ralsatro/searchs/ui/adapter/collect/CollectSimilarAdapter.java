/*
 * Binds product beans to a fixed item layout. Each item shows a square picture, the name with an
 * optional tag, the list price, badge icons and an optional discount line. Every bind sets each
 * conditional view to visible or gone, so a reused row carries nothing over from the previous
 * bean. Tapping the row calls IntentUtils.cancelNotifyDetail first and then opens the product by
 * its id.
 */
package com.ralsatro.searchs.ui.adapter.collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.ui.widget.TagTextView;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectSimilarAdapter extends RecyclerArrayAdapter<ProductBean> {
    public CollectSimilarAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimilarViewHolder(parent, R.layout.product_you_like);
    }

    class SimilarViewHolder extends BaseViewHolder<ProductBean> {
        /**
         * Reused per holder and cleared at the start of each bind before the current bean's tags
         * are added.
         */
        List<String> tags = new ArrayList<>();

        ImageView iv_sample = (ImageView) $(R.id.iv_sample);
        ImageView iv_import = (ImageView) $(R.id.iv_import);
        ImageView iv_promotion = (ImageView) $(R.id.iv_promotion);
        LinearLayout layoutYouLike = (LinearLayout) $(R.id.layout_you_like);
        ImageView imgProduct = (ImageView) $(R.id.image_product);
        TagTextView textSimilarName = (TagTextView) $(R.id.text_similar_name);
        TextView textProductPrice = (TextView) $(R.id.text_product_price);
        TextView textUnMemberPrice = (TextView) $(R.id.text_product_unmemberprice);
        LinearLayout ll_discounted_price = (LinearLayout) $(R.id.ll_discounted_price);
        TextView tv_discounted_price = (TextView) $(R.id.tv_discounted_price);
        TextView tv_discounted_priceName = (TextView) $(R.id.tv_discounted_priceName);

        public SimilarViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
        }


        @Override
        public void setData(final ProductBean data) {
            super.setData(data);
            // The member price is written but the view is hidden straight after, so only the list
            // price is shown.
            textProductPrice.setText("¥ " + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);
            textUnMemberPrice.setText("¥ " + data.getProductPrice());
            tags.clear();
            // A free-shipping value of 1 adds one fixed tag next to the name; any other value
            // leaves the tag list empty.
            if (data.getFreeShipping() == 1) {//是否包送货
                tags.add("包邮");
            }
            // All spaces are stripped from the product name before it is shown.
            textSimilarName.setContentAndTag(data.getProductName().replace(" ", ""), tags);
            // Each badge shows only for its own trigger value: sample count above zero, promotion
            // code 2, import code 2.
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }
            if (data.getPromoteSales() == 2) {
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }
            if (data.getIsImport() == 2) {
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }
            //动态设置商品图片高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2, getContext().getResources().getDisplayMetrics().widthPixels / 2);
            // The picture is made square at half the screen width, so a 1080-pixel-wide screen
            // gives 540 by 540. New LinearLayout parameters are set on each bind, which needs the
            // image's parent to be a LinearLayout.
            imgProduct.setLayoutParams(params);
            // Without a picture name the drawable is cleared, so a reused row shows no old image.
            if (!TextUtils.isEmpty(data.getProductPic()))
                ImageLoader.loadOriginImage(ImageUtil.spliceLikeImageUrl(data.getProductPic()), imgProduct, getContext());
            else
                imgProduct.setImageDrawable(null);
            layoutYouLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.cancelNotifyDetail(getContext());
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
            // For promotion code 2 the line shows the promotion price with one fixed label;
            // otherwise it shows the voucher discount price with another. In both branches a price
            // of zero or less hides the line. So promotion code 2 with a promotion price of 0
            // hides it even when a voucher price exists.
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

        }
    }
}
