/*
 * Shows the user's claimed coupons, each row styled by the coupon's kind colours and its status.
 * setData fills the icon, name, scope and expiry first. It then sets the amount colour, amount
 * value and button for the status, and finally overrides the amount for type-1 vouchers. The
 * button opens voucher activation for status 3 and the usage details screen for any other status.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * $ 用户领取优惠券Adapter
 */

public class CouponListAdapter extends RecyclerArrayAdapter<CouponData> {


    public CouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_mine_coupon);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private LinearLayout ll_coupon_left;
        private TextView tv_coupon_1;
        private TextView tv_coupon_amount;
        private TextView tv_coupon_voucherType2;
        private TextView tv_coupon_voucherType3;
        private TextView tv_coupon_time;
        private TextView tv_coupon_detail;
        private CardView cardView_coupon;
        private ImageView iv_coupon_icon;

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            ll_coupon_left = $(R.id.ll_coupon_left);//背景色
            tv_coupon_1 = $(R.id.tv_coupon_1);//￥
            tv_coupon_amount = $(R.id.tv_coupon_amount);//优惠券金额
            tv_coupon_voucherType2 = $(R.id.tv_coupon_voucherType2);//优惠券名称
            tv_coupon_voucherType3 = $(R.id.tv_coupon_voucherType3);//适用范围：（类型名称）
            tv_coupon_time = $(R.id.tv_coupon_time);//有效期：直至（日期）
            tv_coupon_detail = $(R.id.tv_coupon_detail);//红包明细
            cardView_coupon = $(R.id.cardView_coupon);//背景色
            iv_coupon_icon = $(R.id.iv_coupon_icon);//Logo图
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            // With no kind picture or name, the recycled row's icon and name are cleared.
            if (data.getKindPic() != null) {
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_coupon_icon, getContext());
            } else {
                iv_coupon_icon.setImageDrawable(null);
            }

            if (data.getVoucherTypeName() != null) {
                tv_coupon_voucherType2.setText(data.getVoucherTypeName());
                // The font colour's hex string, like kindColor, gets its hash prefix here and is
                // applied only when a name is present.
                tv_coupon_voucherType2.setTextColor(Color.parseColor("#" + data.getKindFontColor()));
            } else {
                tv_coupon_voucherType2.setText("");
            }

            if (data.getDescription201118() != null) {
                // The scope text follows the fixed label. When it is null the view is left
                // unchanged.
                tv_coupon_voucherType3.setText("适用范围：" + data.getDescription201118());
            }
            if (data.getEndTimestampShow() == null || data.getEndTimestampShow().isEmpty()) {
                // INVISIBLE rather than GONE keeps the line's space, so rows with and without an
                // expiry take the same height.
                tv_coupon_time.setVisibility(View.INVISIBLE);
            } else {
                tv_coupon_time.setVisibility(View.VISIBLE);
                tv_coupon_time.setText("有效期至：" + data.getEndTimestampShow());
            }

            // The card and the left strip both use kindColor, stored without the hash.
            // Color.parseColor throws IllegalArgumentException for a value it cannot read.
            cardView_coupon.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));

            ll_coupon_left.setBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            // Statuses 0 and 3 show the remaining amount in red2 with a red button and differ only
            // in the button label. Statuses 1 and 2 show getVoucherAmount greyed out. Any other
            // status leaves the amount, colours and button as the recycled row last had them.
            switch (data.getStautsDescription()) {
                case 0:
                    tv_coupon_1.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_coupon_amount.setTextColor(getContext().getResources().getColor(R.color.red2));
                    // Prefixing an empty string turns the number into text, so setText never takes
                    // it as an int resource id.
                    tv_coupon_amount.setText("" + data.getLeftAmount());

                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_red2);
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_coupon_detail.setText("使用明细");
                    break;
                case 3://待激活
                    tv_coupon_1.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_coupon_amount.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_coupon_amount.setText("" + data.getLeftAmount());
                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_red2);
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_coupon_detail.setText("去激活");
                    break;
                case 1:
                case 2:
                    tv_coupon_1.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_coupon_amount.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_coupon_amount.setText("" + data.getVoucherAmount());
                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_grey400);
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.grey500));
                    tv_coupon_detail.setText("使用明细");
                    break;
            }
            // Type 1 replaces the amount set in the switch with getAmountOrDiscount and hides the
            // yuan sign. This block must run after the switch, or the switch would overwrite this
            // text.
            if (data.getVoucherType() == 1) {
                tv_coupon_1.setVisibility(View.GONE);
                tv_coupon_amount.setText(data.getAmountOrDiscount());
            } else {
                // Other types show the yuan sign again, which a recycled type-1 row would have
                // hidden.
                tv_coupon_1.setVisibility(View.VISIBLE);
            }

            tv_coupon_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去激活的页面
                    if (data.getStautsDescription() == 3) {
                        // Activation is keyed by the voucher id alone, while the details screen
                        // below takes both the activator id and the voucher id.
                        IntentUtils.toVoucherActivationActivity(getContext(), data.getVoucherId());
                    } else {
                        IntentUtils.toCouponDetails(getContext(), data.getActivatorId(),
                                data.getVoucherId());
                    }
                }
            });

        }
    }


}
