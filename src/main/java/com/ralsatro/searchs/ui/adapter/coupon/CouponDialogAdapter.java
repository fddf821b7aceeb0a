/*
 * Renders coupons in the claim-coupon dialog. Each card is tinted with the coupon's kind colour,
 * shows the kind picture and name, and shows an overlay for status 3. Tapping a card's inner
 * layout opens CouponActivity with no extras. The click reads the Context from the base adapter
 * through getContext and casts it to Activity, so the adapter must be built with an Activity.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.ui.activity.coupon.CouponActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 领取优惠券弹窗模板通用dialog
 */

public class CouponDialogAdapter extends RecyclerArrayAdapter<CouponData> {


    public Context context;

    public CouponDialogAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_dialog_coupon);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private CardView cardView_dialog_coupon;
        private LinearLayout ll;
        private TextView tv_dialog_voucherType;
        private ImageView iv_dialog_picType;
        private ImageView pic_main_inactive;

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            cardView_dialog_coupon = $(R.id.cardView_dialog_coupon);
            ll = $(R.id.ll);
            tv_dialog_voucherType = $(R.id.tv_dialog_voucherType);//优惠券名称
            iv_dialog_picType = $(R.id.iv_dialog_picType);//背景

            pic_main_inactive = $(R.id.pic_main_inactive);


        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            // kindColor is a hex string stored without the hash, which is prefixed here.
            // Color.parseColor throws IllegalArgumentException for a value it cannot read.
            cardView_dialog_coupon.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_dialog_picType, getContext());
            if (data.getVoucherTypeName() != null) {
                tv_dialog_voucherType.setText(data.getVoucherTypeName());
                // The font colour is applied only together with the name, using the same
                // hash-prefixed hex form.
                tv_dialog_voucherType.setTextColor(Color.parseColor("#" + data.getKindFontColor()));
            }
            // Status 0 hides the overlay and status 3 shows it. Any other status leaves the
            // visibility the recycled card last had.
            switch (data.getStautsDescription()) {
                case 0:
                    pic_main_inactive.setVisibility(View.GONE);
                    break;
                case 3:
                    pic_main_inactive.setVisibility(View.VISIBLE);
                    break;
            }
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast throws ClassCastException if getContext is not an Activity. The
                    // null argument passes no extras.
                    ActivityUtil.startActivity((Activity) getContext(), CouponActivity.class,null);
                }
            });
        }
    }


}
