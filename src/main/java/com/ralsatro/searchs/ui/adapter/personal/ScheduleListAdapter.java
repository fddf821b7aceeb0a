/*
 * Lists schedule entries. Each row shows a trade date and three money values: total, fee and deal
 * amount, each after a currency sign. A detail link opens a further list for the entry through
 * IntentUtils, keyed by the entry's merchant transfer id. The adapter only creates the holder, and
 * the holder does all binding in setData.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.ScheduleInfo;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ScheduleListAdapter extends RecyclerArrayAdapter<ScheduleInfo> {

    public ScheduleListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, and viewType is ignored.
        return new NewsListViewHolder(parent, R.layout.item_list_schedule);
    }

    class NewsListViewHolder extends BaseViewHolder<ScheduleInfo> {

        private TextView tv_schedule_date;
        private TextView tv_schedule_totalPrice;
        private TextView tv_schedule_feeAmount;
        private TextView tv_schedule_dealAmount;
        private TextView tv_schedule_detail;

        public NewsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_schedule_date = $(R.id.tv_schedule_date);
            tv_schedule_totalPrice = $(R.id.tv_schedule_totalPrice);
            tv_schedule_feeAmount = $(R.id.tv_schedule_feeAmount);
            tv_schedule_dealAmount = $(R.id.tv_schedule_dealAmount);
            tv_schedule_detail = $(R.id.tv_schedule_detail);
        }

        @Override
        public void setData(final ScheduleInfo data) {
            super.setData(data);
            // Null data skips all binding and leaves the click listener unset for this bind.
            if (data != null) {
                // The trade date timestamp is formatted by DateUtils.timeStampToSecond3 and
                // converted to text by the empty-string concatenation.
                tv_schedule_date.setText("" + DateUtils.timeStampToSecond3(data.getOrgTradeDateTimestamp()));
                // Each amount getter must return a non-null object, because doubleValue() is
                // called on it before AppUtil.doubleToString formats the number.
                tv_schedule_totalPrice.setText("¥ " + AppUtil.doubleToString(data.getAmount().doubleValue()));
                tv_schedule_feeAmount.setText("¥ " + AppUtil.doubleToString(data.getFeeAmount().doubleValue()));
                tv_schedule_dealAmount.setText("¥ " + AppUtil.doubleToString(data.getDealAmount().doubleValue()));
                // Only the detail view responds to taps. It passes the merchant transfer id, not
                // an order id, to open the entry's detail list.
                tv_schedule_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectToScheduleDetailList(getContext(), data.getMerchantTransferId());
                    }
                });
            }
        }
    }
}
