/*
 * Lists coupon groups in the cart, one row per CouponData, each with a colour strip, a name and a
 * discount amount. vouchersList holds the group of coupons behind each row, matched by position. A
 * tap passes that row's group, the current voucherId and the showBuyVouchers value to the coupon
 * selection screen. The handler casts the Context to Activity, so the adapter must be built with
 * an Activity.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 发放红包
 */

public class CartCoupon1ListAdapter extends RecyclerArrayAdapter<CouponData> {
    /**
     * Indexed in step with the adapter's data: row i opens vouchersList.get(i), so both must hold
     * the same number of entries in the same order.
     */
    private ArrayList<ArrayList<CouponData>> vouchersList = new ArrayList<>();
    private List<CouponData> couponList = new ArrayList<>();
    private Context context;
    /**
     * This value and voucherId are only passed on to the selection screen, unchanged.
     */
    private int showBuyVouchers;
    private long voucherId;


    public CartCoupon1ListAdapter(Context context, ArrayList<ArrayList<CouponData>> vouchersList,
                                  int showBuyVouchers, long voucherId) {
        super(context);
        this.vouchersList = vouchersList;
        this.context = context;
        this.showBuyVouchers = showBuyVouchers;
        this.voucherId = voucherId;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_cart_coupon1);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private TextView tv_cart_left;
        private TextView tv_cart_couponName;
        private TextView tv_cart_couponAmount;
        private ImageView iv_cart_coupon;//选中状态图标
        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_cart_left = $(R.id.tv_cart_left);
            tv_cart_couponName = $(R.id.tv_cart_couponName);
            tv_cart_couponAmount = $(R.id.tv_cart_couponAmount);
            iv_cart_coupon = $(R.id.iv_cart_coupon);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            if (data.getKindColor() != null) {
                // kindColor is a hex string stored without the hash, which is prefixed here.
                // Color.parseColor throws IllegalArgumentException for a value it cannot read.
                tv_cart_left.setBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            }
            if (data.getVoucherTypeName() != null) {
                tv_cart_couponName.setText("" + data.getVoucherTypeName());
            }
            if (data.getFreeMoney() > 0) {
                // Only a positive amount is written, after a minus and yen sign prefix.
                tv_cart_couponAmount.setText("- ¥ " + data.getFreeMoney());
            }
            // 点击选择该组的抵用券
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getDataPosition is read when the row is tapped, not when it was bound. The
                    // cast throws ClassCastException if the adapter was built with a Context that
                    // is not an Activity.
                    IntentUtils.toCouponSelect((Activity) context, vouchersList.get(getDataPosition()), voucherId, showBuyVouchers);
                }
            });


        }
    }



}
