/*
 * Renders coupon rows in a recycler list, choosing colours, backgrounds, amount and button text
 * from each coupon's status code and type, and sending taps either to activation or to usage
 * details. OnCreateViewHolder inflates the row layout, CouponViewHolder caches its child views
 * once, and setData restyles them on every bind because rows are recycled. Inside setData the
 * status switch runs first and the voucher-type check after it, so the type check can overwrite
 * the amount text the switch wrote.
 */
package com.ralsatro.searchs.ui.adapter.cash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

//红包满减Adapter

public class FullCutCouponListAdapter extends RecyclerArrayAdapter<CouponData> {
    public FullCutCouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_mine_full);
    }


    class CouponViewHolder extends BaseViewHolder<CouponData> {

        private TextView
                tv_full_1,//抵扣优惠卷
                tv_full_amount,//金额
                tv_full_voucherType3,//优惠信息
                tv_full_time,//有效期
                tv_full_details;//使用明细|去激活
        private LinearLayout ll_full;//使用明细|去激活

        /**
         * Child views are looked up once here and reused on every later bind of this holder.
         */
        public CouponViewHolder(ViewGroup itemView, int resLayoutItem) {
            super(itemView, resLayoutItem);
            tv_full_1 = $(R.id.tv_full_1);
            tv_full_amount = $(R.id.tv_full_amount);
            tv_full_voucherType3 = $(R.id.tv_full_voucherType3);
            tv_full_time = $(R.id.tv_full_time);
            ll_full=$(R.id.ll_full);
            tv_full_details = $(R.id.tv_full_details);
        }


        @Override
        public void setData(CouponData data) {
            super.setData(data);

            // Appending "" turns the description into a String for setText; a null description
            // clears the view instead of leaving the last row's text.
            if (data.getVoucherTypeDescription() != null) {
                tv_full_voucherType3.setText(data.getVoucherTypeDescription() + "");
            } else {
                tv_full_voucherType3.setText("");
            }
            tv_full_time.setText("有效期至：" + DateUtils.timestampToString2(data.getEndTimestamp()));
            // Statuses 0 and 3 show the remaining amount in red, while 1 and 2 show the voucher
            // amount in grey, and each status has its own card background. A value outside 0 to 3
            // matches no case, so those views keep whatever the recycled row last held.
            switch (data.getStautsDescription()) {
                case 0://激活

                    tv_full_1.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_full_amount.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_full_amount.setText(data.getLeftAmount() + "");
                    ll_full.setBackgroundResource(R.drawable.bg_coupon);
                    tv_full_details.setBackgroundResource(R.drawable.bg_red2);
                    tv_full_details.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_full_details.setText("使用明细");
                    break;
                case 1://已使用

                    tv_full_1.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_full_amount.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_full_amount.setText(data.getVoucherAmount() + "");
                    ll_full.setBackgroundResource(R.drawable.bg_coupon_used);
                    tv_full_details.setBackgroundResource(R.drawable.bg_grey400);
                    tv_full_details.setTextColor(getContext().getResources().getColor(R.color.grey500));
                    tv_full_details.setText("使用明细");
                    break;
                case 2://过期

                    tv_full_1.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_full_amount.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_full_amount.setText(data.getVoucherAmount() + "");
                    ll_full.setBackgroundResource(R.drawable.bg_coupon_expired);
                    tv_full_details.setBackgroundResource(R.drawable.bg_grey400);
                    tv_full_details.setTextColor(getContext().getResources().getColor(R.color.grey500));
                    tv_full_details.setText("使用明细");
                    break;
                // Only status 3 gets the activation label; the other three statuses show the
                // usage-details label.
                case 3://未激活
                    tv_full_1.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_full_amount.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_full_amount.setText(data.getLeftAmount() + "");
                    ll_full.setBackgroundResource(R.drawable.bg_coupon_inactive);
                    tv_full_details.setBackgroundResource(R.drawable.bg_red2);
                    tv_full_details.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_full_details.setText("去激活");
                    break;
            }
            // Runs after the switch so that, for type 1, it hides the first label and replaces the
            // amount text with getAmountOrDiscount, whatever the status branch wrote. The colours
            // set by the switch stay.
            if (data.getVoucherType() == 1) {//满减
                tv_full_1.setVisibility(View.GONE);
                tv_full_amount.setText(data.getAmountOrDiscount());
            } else {//代金券
                tv_full_1.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each bind and captures this row's data, so a recycled row
            // never opens the previous coupon. Status 3 goes to activation with the voucher id;
            // every other status goes to the details screen with the activator and voucher ids.
            ll_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getStautsDescription() == 3) {
                        IntentUtils.toVoucherActivationActivity(getContext(), data.getVoucherId());
                    } else {
                        IntentUtils.toCashCouponDetails(getContext(), data.getActivatorId(), data.getVoucherId()  );
                    }
                }
            });

        }
    }


}
