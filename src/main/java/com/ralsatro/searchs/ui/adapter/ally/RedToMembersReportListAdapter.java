/*
 * Lists gift-to-members report records, one VipCardRecordInfo per row. RecyclerArrayAdapter
 * supplies the data and calls OnCreateViewHolder, and each holder fills its views in setData. Each
 * row shows a time, a phone number and a quantity, and amount and source rows are hidden when
 * their strings are empty.
 */
package com.ralsatro.searchs.ui.adapter.ally;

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

/**
 * 亲友圈-红包转增-转增报表
 */
public class RedToMembersReportListAdapter
        extends RecyclerArrayAdapter<VipCardRecordInfo> {

    public RedToMembersReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single holder type and layout serve every row regardless of viewType.
        return new NewsDetailsListViewHolder(parent, R.layout.item_ally_red_to_members);
    }

    //默认查看类型
    class NewsDetailsListViewHolder extends BaseViewHolder<VipCardRecordInfo> {

        /**
         * Views are looked up with $ in the field initialisers, after the base constructor has
         * inflated the row layout.
         */
        private TextView tv_ally_report_time = $(R.id.tv_ally_report_time);
        private TextView tv_ally_report_account = $(R.id.tv_ally_report_account);
        private LinearLayout ll_ally_report_amount = $(R.id.ll_ally_report_amount);
        private TextView tv_ally_report_amount = $(R.id.tv_ally_report_amount);
        private TextView tv_ally_report_num = $(R.id.tv_ally_report_num);
        private LinearLayout ll_ally_report_type = $(R.id.ll_ally_report_type);
        private TextView tv_ally_report_type = $(R.id.tv_ally_report_type);

        public NewsDetailsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final VipCardRecordInfo data) {
            super.setData(data);
            // With a null record nothing is rebound, so a recycled row keeps its previous values.
            if (data != null) {
                // Shows the effect timestamp formatted to minute precision by DateUtils.
                tv_ally_report_time.setText( DateUtils.timeStampToMinute(data.getEffectTimestamp()));
                tv_ally_report_account.setText(data.getTelephone());
                // Concatenating with an empty string turns the quantity into text before it is set
                // on the view.
                tv_ally_report_num.setText(""+data.getQuantity());
                // An empty amount string hides the amount row; otherwise it shows with a yuan sign
                // and space, e.g. "8" displays as "￥ 8".
                if (data.getTotalAmountString().isEmpty()) {
                    ll_ally_report_amount.setVisibility(View.GONE);
                } else {
                    ll_ally_report_amount.setVisibility(View.VISIBLE);
                    tv_ally_report_amount.setText("￥ " + data.getTotalAmountString());
                }
                // The source row is hidden for an empty source string and shows the text unchanged
                // otherwise.
                if (data.getSourceString().isEmpty()) {
                    ll_ally_report_type.setVisibility(View.GONE);
                } else {
                    ll_ally_report_type.setVisibility(View.VISIBLE);
                    tv_ally_report_type.setText("" + data.getSourceString());
                }

            }
        }

    }
}
