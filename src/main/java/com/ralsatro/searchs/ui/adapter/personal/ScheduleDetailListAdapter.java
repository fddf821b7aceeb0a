/*
 * Lists the orders that belong to one schedule entry. Each row shows the purchase order id, the
 * application amount after a currency sign, and a payment type label. Settlement type 1 always
 * selects one label, while type 2 chooses between two labels using getType(). Tapping the row
 * opens the order detail screen through IntentUtils with the purchase order id.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.ScheduleDetailInfo;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ScheduleDetailListAdapter extends RecyclerArrayAdapter<ScheduleDetailInfo> {

    public ScheduleDetailListAdapter(Context context) {
        super(context);
    }

    /**
     * There is a single row layout, and viewType is not used.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListViewHolder(parent, R.layout.item_list_schedule_detail);
    }

    class NewsListViewHolder extends BaseViewHolder<ScheduleDetailInfo> {

        private TextView tv_schedule_detail_orderNum;
        private TextView tv_schedule_detail_orderPrice;
        private TextView tv_schedule_detail_transferType;
        private LinearLayout ll_schedule_detail;

        public NewsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_schedule_detail_orderNum = $(R.id.tv_schedule_detail_orderNum);
            tv_schedule_detail_orderPrice = $(R.id.tv_schedule_detail_orderPrice);
            tv_schedule_detail_transferType = $(R.id.tv_schedule_detail_transferType);
            ll_schedule_detail = $(R.id.ll_schedule_detail);
        }

        @Override
        public void setData(final ScheduleDetailInfo data) {
            super.setData(data);
            // Null data skips all of the text setting and the click listener setup.
            if (data != null) {
                // Concatenating with an empty string turns the order id into its text form.
                tv_schedule_detail_orderNum.setText("" + data.getPurchaseOrderId());
                // AppUtil.doubleToString formats the amount, and the currency sign and a space are
                // prefixed.
                tv_schedule_detail_orderPrice.setText("¥ " + AppUtil.doubleToString(data.getApplicationAmount()));
                // Settlement type 1 shows one fixed label. For type 2, getType() values 1 and 2
                // each pick their own label, and any other type value writes no text.
                if (data.getSettlementType() == 1) {
                    tv_schedule_detail_transferType.setText("全款");
                } else if (data.getSettlementType() == 2) {
                    if (data.getType() == 1) {
                        tv_schedule_detail_transferType.setText("首款");
                    } else if (data.getType() == 2) {
                        tv_schedule_detail_transferType.setText("尾款");
                    }
                }
                // The whole row container is clickable, not only one text view, and the click
                // passes the same purchase order id that the row displays.
                ll_schedule_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.redirectScheduleOrderDetail(getContext(), data.getPurchaseOrderId());
                    }
                });
            }
        }
    }
}
