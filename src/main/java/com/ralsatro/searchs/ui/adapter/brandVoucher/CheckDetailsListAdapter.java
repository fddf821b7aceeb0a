/*
 * Shows redeemed brand vouchers as rows from item_brand_check_details, with the brand name, order
 * description, telephone and a formatted time. Each field is reset on every bind, so recycled rows
 * do not keep stale values.
 */
package com.ralsatro.searchs.ui.adapter.brandVoucher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CheckDetailsListAdapter extends RecyclerArrayAdapter<MyBrandVoucherData> {
    public CheckDetailsListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_brand_check_details);
    }

    /**
     * Child views are resolved once through $ when the holder is constructed.
     */
    class CouponViewHolder extends BaseViewHolder<MyBrandVoucherData> {
        private TextView tv_check_time = $(R.id.tv_check_time);
        private TextView tv_check_brand = $(R.id.tv_check_brand);
        private TextView tv_check_account = $(R.id.tv_check_account);
        private TextView tv_check_activity = $(R.id.tv_check_activity);

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final MyBrandVoucherData data) {
            super.setData(data);
            // A null brand name clears the text instead of leaving a recycled row's name.
            if (data.getBrandName() != null) {
                tv_check_brand.setText(data.getBrandName());
            } else {
                tv_check_brand.setText("");
            }
            // Null or empty descriptions hide the row's activity line.
            if (data.getOrderDescription() != null && !data.getOrderDescription().isEmpty()) {
                tv_check_activity.setText("" + data.getOrderDescription());
                tv_check_activity.setVisibility(View.VISIBLE);
            } else {
                tv_check_activity.setVisibility(View.GONE);
            }
            if (data.getTelephone() != null && !data.getTelephone().isEmpty()) {
                tv_check_account.setText("" + data.getTelephone());
                tv_check_account.setVisibility(View.VISIBLE);
            } else {
                tv_check_account.setVisibility(View.GONE);
            }
            // Only a positive timestamp is shown, formatted by DateUtils.timeStampToMinute; zero
            // or negative hides the time view.
            if (data.getFailureTimestamp() > 0) {
                tv_check_time.setVisibility(View.VISIBLE);
                tv_check_time.setText("" + DateUtils.timeStampToMinute(data.getFailureTimestamp()));
            } else {
                tv_check_time.setVisibility(View.GONE);
            }
        }

    }
}
