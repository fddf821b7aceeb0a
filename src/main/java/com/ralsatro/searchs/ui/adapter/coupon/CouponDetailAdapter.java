/*
 * Lists coupon usage records: what each use was for with its order number, when it happened, and
 * the amount changed.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponRecordBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 优惠券明细
 */

public class CouponDetailAdapter extends RecyclerArrayAdapter<CouponRecordBean> {

    public CouponDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponDetailViewHolder(parent, R.layout.item_coupon_record);
    }

    class CouponDetailViewHolder extends BaseViewHolder<CouponRecordBean> {
        private TextView tv_record_content;
        private TextView tv_record_time;
        private TextView tv_record_amount;

        public CouponDetailViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_record_content = $(R.id.tv_record_content);
            tv_record_time = $(R.id.tv_record_time);
            tv_record_amount = $(R.id.tv_record_amount);


        }

        @Override
        public void setData(final CouponRecordBean data) {
            super.setData(data);
                if (data.getTargetDescribe() != null) {
                    // The order id is appended inside full-width parentheses after the 订单号 label,
                    // so a describe of X and an id of 123 give X（订单号123）.
                    tv_record_content.setText(data.getTargetDescribe() + "（订单号" + data.getTargetId()+"）");
                }
                // The creation timestamp is formatted by DateUtils.timeStampToSecond, and this
                // runs even when the description is null.
                tv_record_time.setText(DateUtils.timeStampToSecond(data.getCreateTimestamp()));

                // The amount text comes preformatted from the record and is set as it is.
                tv_record_amount.setText(data.getChangeAmountShow());

        }
    }


}
