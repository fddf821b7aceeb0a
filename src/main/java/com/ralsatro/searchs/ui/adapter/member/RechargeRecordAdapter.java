/*
 * List adapter for recharge records that renders each CoinOrder2Bean.DataBean into a row with a
 * number, time, state, end time and price. What a row shows depends on the record's source. Source
 * 0 shows the coin order id, a status-based state and the total amount. Source 1 shows the product
 * id with a fixed state and no price. Source 2 shows the coin order id with a fixed state and no
 * price. The end-time text is cleared at the end of every bind.
 */
package com.ralsatro.searchs.ui.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.member.CoinOrder2Bean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 *  充值记录
 */
public class RechargeRecordAdapter extends RecyclerArrayAdapter<CoinOrder2Bean.DataBean> {
    public RechargeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent, R.layout.item_member_record);
    }

    class RecordViewHolder extends BaseViewHolder<CoinOrder2Bean.DataBean> {
        /**
         * Views are resolved once per holder through the library's $ lookup and reused across
         * later binds.
         */
        LinearLayout layoutMemberRecord = $(R.id.layout_member_record);
        TextView textRecordNum = $(R.id.text_record_num);
        TextView textRecordTime = $(R.id.text_record_time);
        TextView textRecordState = $(R.id.text_record_state);
        TextView textRecordEndTime = $(R.id.text_record_endTime);
        TextView textRecordPrice = $(R.id.text_record_price);

        public RecordViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(CoinOrder2Bean.DataBean data) {
            super.setData(data);
            // A source other than 0, 1 or 2 matches no case, so number, time, state and price keep
            // whatever a recycled row last showed.
            switch (data.getSource()) {
                case 0: //充值的
                    // Prefixing an empty string converts the id to text; passing a bare int to
                    // setText would instead be read as a resource id.
                    textRecordNum.setText("" + data.getYakoolCoinOrderId());
                    textRecordTime.setText(DateUtils.timeStampToSecond2(data.getCreateTimestamp()));
                    // Only status 0 and 1 are named; any other status clears the state text and
                    // hides the end time.
                    switch (data.getStatus()) {
                        case 0: //充值失败
                            textRecordState.setText("充值失败");
                            // INVISIBLE rather than GONE keeps the end-time slot's space, so the
                            // row layout does not shift between states.
                            textRecordEndTime.setVisibility(View.INVISIBLE);
                            textRecordEndTime.setText("");
                            break;
                        case 1: //充值成功
                            textRecordState.setText("充值成功");
                            textRecordEndTime.setVisibility(View.VISIBLE);
                            break;
                        default:
                            textRecordState.setText("");
                            textRecordEndTime.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // The amount is appended in its default string form after the yuan sign and a
                    // space.
                    textRecordPrice.setText("¥ " + data.getTotalAmount());
                    break;
                case 1: //开卡送的
                    textRecordNum.setText("" + data.getProductId());
                    textRecordTime.setText(DateUtils.timeStampToSecond2(data.getCreateTimestamp()));
                    textRecordState.setText("激活成功");
                    textRecordEndTime.setVisibility(View.VISIBLE);
                    // Source 1 shows no price, so the text is cleared rather than left over from a
                    // recycled row.
                    textRecordPrice.setText("");
                    break;
                case 2:
                    textRecordNum.setText("" + data.getYakoolCoinOrderId());
                    textRecordTime.setText(DateUtils.timeStampToSecond2(data.getCreateTimestamp()));
                    textRecordState.setText("满200");
                    textRecordEndTime.setVisibility(View.VISIBLE);
                    textRecordPrice.setText("");
                    break;
            }
            // This runs after every branch, so the end time ends up empty even where a case made
            // it visible.
            textRecordEndTime.setText("");

            layoutMemberRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
