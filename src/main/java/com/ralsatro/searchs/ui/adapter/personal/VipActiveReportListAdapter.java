/*
 * Lists VipCardRecordInfo entries through the library's RecyclerArrayAdapter, inflating
 * item_report_vip_active for each row and filling it in the holder's setData. Each row shows the
 * effect time, telephone, two type strings and, when present, a total amount.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VipActiveReportListAdapter extends RecyclerArrayAdapter<VipCardRecordInfo> {

    public VipActiveReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsDetailsListViewHolder(parent, R.layout.item_report_vip_active);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<VipCardRecordInfo> {
        private TextView tv_report_time;
        private TextView tv_report_account;
        private TextView tv_report_type;
        private TextView tv_report_activeType;
        private LinearLayout ll_report_price;
        private TextView tv_report_price;

        public NewsDetailsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // Views are looked up once per holder with the library's $ helper and reused on every
            // setData call.
            tv_report_time = $(R.id.tv_report_time);
            tv_report_account = $(R.id.tv_report_account);
            tv_report_type = $(R.id.tv_report_type);
            tv_report_activeType = $(R.id.tv_report_activeType);
            ll_report_price = $(R.id.ll_report_price);
            tv_report_price = $(R.id.tv_report_price);
        }

        @Override
        public void setData(VipCardRecordInfo Data) {
            super.setData(Data);
            // A null item skips all binding.
            if (Data != null) {
                tv_report_time.setText(DateUtils.timeStampToMinute(Data.getEffectTimestamp()));
                tv_report_account.setText(Data.getTelephone());
                tv_report_type.setText(Data.getTypeString());
                tv_report_activeType.setText(Data.getTypeString2());
                // The price row appears only for a non-null, non-empty amount, shown after a "¥ "
                // prefix; otherwise the whole row is hidden. Both branches set visibility so a
                // recycled row cannot keep another record's price.
                if (Data.getTotalAmountString() != null && !Data.getTotalAmountString().isEmpty()) {
                    tv_report_price.setText("¥ " + Data.getTotalAmountString());
                    ll_report_price.setVisibility(View.VISIBLE);
                } else ll_report_price.setVisibility(View.GONE);
            }
        }

    }
}
