/*
 * Shows the coupons usable in the cart as rows with a voucher name and a discount amount. It has
 * no click handling and keeps no state beyond the base adapter's data.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 购物车 可用红包
 */

public class CartCoupon2ListAdapter extends RecyclerArrayAdapter<CouponData> {

    public CartCoupon2ListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_cart_coupon2);
    }


    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private TextView tv_cart_couponName;
        private TextView tv_cart_couponAmount;

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_cart_couponName = $(R.id.tv_cart_couponName);
            tv_cart_couponAmount = $(R.id.tv_cart_couponAmount);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            if (data.getVoucherTypeName() != null) {
                // The name is written only when present, and the amount only when positive.
                tv_cart_couponName.setText(data.getVoucherTypeName());
            }
            if (data.getFreeMoney() > 0) {
                // The amount follows a minus and yen prefix, in the form Java string concatenation
                // gives the value.
                tv_cart_couponAmount.setText("- ¥ " + data.getFreeMoney());
            }
        }
    }


}
