/*
 * Renders phone recharge records in a RecyclerArrayAdapter of RechargeRecordInfo using
 * item_report_phone rows. Each holder finds its views once in field initializers, and setData
 * writes the time, brand name, three money rows and an optional status for one record. Amounts are
 * divided by 100f and passed through AppUtil.subZeroAndDot behind a ￥ prefix. Rows whose value is
 * not positive, or whose status is null or empty, are set to GONE.
 */
package com.ralsatro.searchs.ui.adapter.recharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.newHome2.RechargeRecordInfo;
import com.ralsatro.searchs.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PhoneRechargeReportListAdapter extends RecyclerArrayAdapter<RechargeRecordInfo> {
    public PhoneRechargeReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsDetailsListViewHolder(parent, R.layout.item_report_phone);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<RechargeRecordInfo> {
        /**
         * These $ lookups run after the superclass constructor inflates the layout, so the views
         * exist when the fields are set.
         */
        private TextView tv_report_time = $(R.id.tv_report_time);
        private TextView tv_report_account = $(R.id.tv_report_account);

        private LinearLayout ll_report_amount = $(R.id.ll_report_amount);
        private TextView tv_report_amount = $(R.id.tv_report_amount);
        private LinearLayout ll_report_jf = $(R.id.ll_report_jf);
        private TextView tv_report_jf = $(R.id.tv_report_jf);
        private LinearLayout ll_report_payAmount = $(R.id.ll_report_payAmount);
        private TextView tv_report_payAmount = $(R.id.tv_report_payAmount);
        private TextView tv_report_state = $(R.id.tv_report_state);
        private LinearLayout ll_report_state = $(R.id.ll_report_state);

        public NewsDetailsListViewHolder(ViewGroup itemView, int layout_id) {
            super(itemView, layout_id);
        }
        @Override
        public void setData(RechargeRecordInfo info) {
            super.setData(info);
            // With a null record nothing is written, so the views keep whatever the recycled row
            // last showed.
            if(info !=null){
                tv_report_time.setText(DateUtils.timeStampToMinute(info.getCreateTimestamp()));
                tv_report_account.setText(info.getBrandName());

                if(info.getOriginalAmount() >0){
                    ll_report_amount.setVisibility(View.VISIBLE);
                    // Example: an original amount of 2000 becomes 20.0 after dividing by 100f, and
                    // the string "20.0" is what subZeroAndDot receives.
                    tv_report_amount.setText("￥ "+ AppUtil.subZeroAndDot(""+info.getOriginalAmount()/100f));
                } else {
                    ll_report_amount.setVisibility(View.GONE);
                }
                // This row depends on the original amount and shows the difference original minus
                // total, computed before the division by 100f.
                if(info.getOriginalAmount() >0) {
                    ll_report_jf.setVisibility(View.VISIBLE);
                    tv_report_jf.setText("￥ " + AppUtil.subZeroAndDot("" + (info.getOriginalAmount()-info.getTotalAmount()) / 100f));
                } else {
                    ll_report_jf.setVisibility(View.GONE);
                }
                // Hidden independently of the rows above when the total is zero or negative.
                if(info.getTotalAmount() >0){
                    ll_report_payAmount.setVisibility(View.VISIBLE);
                    tv_report_payAmount.setText("￥ "+ AppUtil.subZeroAndDot(""+info.getTotalAmount()/100f));
                } else {
                    ll_report_payAmount.setVisibility(View.GONE);
                }
                if(info.getStatusString2() != null && !info.getStatusString2().isEmpty()){
                    ll_report_state.setVisibility(View.VISIBLE);
                    tv_report_state.setText(info.getStatusString2());
                } else {
                    ll_report_state.setVisibility(View.GONE);
                }
            }
        }
    }

}
