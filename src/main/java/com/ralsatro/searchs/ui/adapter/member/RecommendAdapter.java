/*
 * List adapter for recommended products that binds each ProductBean into a square image, the
 * product name, a member price and a non-member price. The image is sized to half the screen width
 * on both sides and loaded from the product picture through the project's URL splicing helper.
 * Tapping the row calls IntentUtils.cancelNotifyDetail and then opens the product page by id, with
 * -1 as the second argument.
 */
package com.ralsatro.searchs.ui.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 *  会员推荐
 */
public class RecommendAdapter extends RecyclerArrayAdapter<ProductBean> {
    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(parent, R.layout.item_member_recommend);
    }

    class RecommendViewHolder extends BaseViewHolder<ProductBean> {
        LinearLayout layoutMemberRecommend = $(R.id.layout_member_recommend);
        ImageView imgMember = $(R.id.image_member);
        TextView textMemberName = $(R.id.text_member_name);
        TextView textMemberPrice1 = $(R.id.text_member_price1);
        TextView textMemberPrice2 = $(R.id.text_member_price2);

        public RecommendViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final ProductBean data) {
            super.setData(data);
            textMemberName.setText(data.getProductName());
            // Both prices are appended in their default string form; the second line adds a
            // non-member label before its amount.
            textMemberPrice1.setText("¥ " + data.getMemberShipPrice());
            textMemberPrice2.setText("非会员¥ " + data.getProductPrice());

            // Width and height both equal half the display width in pixels, e.g. a 1080 px wide
            // screen gives a 540 by 540 image; new params are built on every bind.
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2, getContext().getResources().getDisplayMetrics().widthPixels / 2);
            imgMember.setLayoutParams(relativeParams);

            // With no picture URL the image is cleared, so a recycled view does not keep the
            // previous row's image.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceLikeImageUrl(data.getProductPic()), imgMember, getContext());
            } else {
                imgMember.setImageDrawable(null);
            }

            // The listener captures the final data parameter, so each rebind replaces it with one
            // tied to the newly bound product.
            layoutMemberRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.cancelNotifyDetail(getContext());
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
        }
    }
}
