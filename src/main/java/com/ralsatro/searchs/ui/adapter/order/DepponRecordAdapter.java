/*
 * Shows a parcel trace list as timeline rows: a status dot, a status label, the site and
 * description, and the time. Every view type uses the same item_deppon row layout. The holder
 * colours the dot by row position and turns the raw status code into a Chinese label through a
 * string switch.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.TraceListInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DepponRecordAdapter extends RecyclerArrayAdapter<TraceListInfo> {

    public DepponRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent, R.layout.item_deppon);
    }

    class RecordViewHolder extends BaseViewHolder<TraceListInfo> {

        ImageView iv_pic;
        TextView tv_status;
        TextView tv_context;
        TextView tv_time;

        public RecordViewHolder(ViewGroup parent, int itemId) {
            super(parent, itemId);
            iv_pic = $(R.id.iv_pic);
            tv_status = $(R.id.tv_status);
            tv_context = $(R.id.tv_context);
            tv_time = $(R.id.tv_time);

        }

        @Override
        public void setData(final TraceListInfo data) {
            super.setData(data);
            // The row at adapter position 0, the top of the list, gets the red dot and every other
            // row gets grey. getAdapterPosition returns -1 (NO_POSITION) when the holder is not
            // attached to a position, and that case also takes the grey branch.
            if(getAdapterPosition() == 0){
                //设置左侧图标
                iv_pic.setBackground(getContext().getResources().getDrawable(R.drawable.dot_red));
            }else {
                iv_pic.setBackground(getContext().getResources().getDrawable(R.drawable.dot_grey));
            }
            // The site and description are joined with one space, and a null field shows as the
            // text "null" through string concatenation.
            tv_context.setText(data.getSite()+" "+data.getDescription());
            tv_time.setText(data.getTime());

            // A switch on a String throws NullPointerException when the status is null, so every
            // trace needs a status. ARRIVAL and DEPARTURE fall through to the same "in transit"
            // label. An unknown code hits default and leaves the label from the last bind.
            switch (data.getStatus()){
                case "SIGNED":
                    tv_status.setText("已签收");
                    break;
                case "ADVANCE_NOTICE":
                    tv_status.setText("提前通知");
                    break;
                case "SENT_SCAN":
                    tv_status.setText("派送中");
                    break;
                case "ARRIVAL":
                case "DEPARTURE":
                    tv_status.setText("运输中");
                    break;
                case "GOT":
                    tv_status.setText("已揽收");
                    break;
                default:
                    break;
            }
        }
    }
}
