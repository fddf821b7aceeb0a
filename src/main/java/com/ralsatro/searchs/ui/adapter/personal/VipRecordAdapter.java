/*
 * Lists VipRecordData entries in item_vip_record rows through the library's RecyclerArrayAdapter,
 * and each row shows the record's source type, total amount and creation time.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VipRecordData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VipRecordAdapter extends RecyclerArrayAdapter<VipRecordData> {
    public VipRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent, R.layout.item_vip_record);
    }

    class RecordViewHolder extends BaseViewHolder<VipRecordData> {

        /**
         * These field initializers run after super(parent, res) returns, so $ finds the views in
         * the row already inflated from item_vip_record.
         */
        TextView tv_vip_record_type = $(R.id.tv_vip_record_type);
        TextView tv_vip_record_num = $(R.id.tv_vip_record_num);
        TextView tv_vip_record_time = $(R.id.tv_vip_record_time);

        public RecordViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(VipRecordData data) {
            super.setData(data);
            tv_vip_record_type.setText("" + data.getSourceString());  // 类型
            tv_vip_record_num.setText("" + data.getTotalAmountString());    // 支出，收入
            // The time is formatted with DateUtils.timeStampToMinute, the same helper the active
            // report list uses.
            tv_vip_record_time.setText(DateUtils.timeStampToMinute(data.getCreateTimestamp()));  // 时间
        }
    }
}
