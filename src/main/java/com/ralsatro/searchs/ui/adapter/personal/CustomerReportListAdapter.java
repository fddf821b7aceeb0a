/*
 * Lists voucher report entries, binding each VoucherReportsInfo's activation time, company,
 * sender, receiver and address into item_report_customer. Only the time text changes style; its
 * colour depends on the item's colour flag.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VoucherReportsInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CustomerReportListAdapter extends RecyclerArrayAdapter<VoucherReportsInfo> {

    public CustomerReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewsDetailsListViewHolder(viewGroup, R.layout.item_report_customer);
    }

    /**
     * Looks up its views once, when the holder is created, and fills them again on each bind with
     * the item now shown.
     */
    class NewsDetailsListViewHolder extends BaseViewHolder<VoucherReportsInfo> {

        private TextView tv_report_time = $(R.id.tv_report_time);
        private TextView tv_report_company = $(R.id.tv_report_company);
        private LinearLayout ll_report_company = $(R.id.ll_report_company);
        private TextView tv_report_sendName = $(R.id.tv_report_sendName);
        private TextView tv_report_ownerName = $(R.id.tv_report_ownerName);
        private TextView tv_report_address = $(R.id.tv_report_address);

        public NewsDetailsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final VoucherReportsInfo data) {
            super.setData(data);
            // A null item leaves the row untouched.
            if (data != null) {
                // Both branches set a colour, so a recycled row never keeps red from an earlier
                // item. A flag of 1 gives red700; any other value, such as 0, gives grey700.
                if(data.getIsColor() == 1){
                    tv_report_time.setTextColor(getContext().getResources().getColor(R.color.red700));
                }else{
                    tv_report_time.setTextColor(getContext().getResources().getColor(R.color.grey700));
                }
                tv_report_time.setText(data.getActivaterTimestampStr());
                tv_report_company.setText(data.getCompanyName());
                tv_report_sendName.setText(data.getSenderName());
                tv_report_ownerName.setText(data.getReceiverName());
                tv_report_address.setText(data.getAddress());
            }
        }
    }
}
