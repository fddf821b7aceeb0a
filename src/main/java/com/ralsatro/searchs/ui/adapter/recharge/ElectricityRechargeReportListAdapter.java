/*
 * Renders electricity recharge records in a RecyclerArrayAdapter of RechargeRecordInfo, one
 * item_report_electricity row each. OnCreateViewHolder builds a holder whose fields look up their
 * views once, and setData fills them per record: time, brand name, area, shop text, an optional
 * extra line, three money rows and an optional status. Money values are divided by 100f before
 * display. Each optional row is hidden with GONE when its value is absent or not positive.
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

public class ElectricityRechargeReportListAdapter extends RecyclerArrayAdapter<RechargeRecordInfo> {
    public ElectricityRechargeReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsDetailsListViewHolder(parent, R.layout.item_report_electricity);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<RechargeRecordInfo> {
        /**
         * Field initializers using $ run after the BaseViewHolder constructor has inflated the
         * layout, so each lookup finds its view in the new item view.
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

        private TextView tv_report_area = $(R.id.tv_report_area);
        private TextView tv_report_shop = $(R.id.tv_report_shop);
        private TextView tv_report_extra = $(R.id.tv_report_extra);
        private LinearLayout ll_report_extra = $(R.id.ll_report_extra);

        public NewsDetailsListViewHolder(ViewGroup itemView, int layout_id) {
            super(itemView, layout_id);
        }
        @Override
        public void setData(RechargeRecordInfo info) {
            super.setData(info);
            // A null record leaves the row's views as they were set by any earlier bind.
            if(info !=null){
                tv_report_time.setText(DateUtils.timeStampToMinute(info.getCreateTimestamp()));
                tv_report_account.setText(info.getBrandName());
                // Province and city are joined with no separator between them.
                tv_report_area.setText(info.getProvince()+info.getCity());
                tv_report_shop.setText(info.getBrandIdString());
                // The extra row is shown only for a non-null, non-empty name; GONE removes it from
                // layout so it takes no space.
                if(info.getOperatFivePerUserName() != null && !info.getOperatFivePerUserName().isEmpty()){
                    ll_report_extra.setVisibility(View.VISIBLE);
                    tv_report_extra.setText(info.getOperatFivePerUserName());
                } else {
                    ll_report_extra.setVisibility(View.GONE);
                }

                if(info.getOriginalAmount() >0){
                    ll_report_amount.setVisibility(View.VISIBLE);
                    tv_report_amount.setText("￥ "+ AppUtil.subZeroAndDot(""+info.getOriginalAmount()/100f));
                } else {
                    ll_report_amount.setVisibility(View.GONE);
                }
                // This row is keyed on the original amount, not the paid one, and shows original
                // minus total; for example original 1000 and total 850 give 150, which divided by
                // 100f is 1.5, so subZeroAndDot receives "1.5".
                if(info.getOriginalAmount() >0) {
                    ll_report_jf.setVisibility(View.VISIBLE);
                    tv_report_jf.setText("￥ " + AppUtil.subZeroAndDot("" + (info.getOriginalAmount()-info.getTotalAmount()) / 100f));
                } else {
                    ll_report_jf.setVisibility(View.GONE);
                }
                // The paid amount gets its own check, so a record with a positive original but
                // zero total still shows the two rows above and hides this one.
                if(info.getTotalAmount() >0){
                    ll_report_payAmount.setVisibility(View.VISIBLE);
                    tv_report_payAmount.setText("￥ "+ AppUtil.subZeroAndDot(""+info.getTotalAmount()/100f));
                } else {
                    ll_report_payAmount.setVisibility(View.GONE);
                }
                // The status row follows the same null-or-empty rule as the extra line.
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
