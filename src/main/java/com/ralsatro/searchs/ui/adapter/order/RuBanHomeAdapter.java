/*
 * Binds RuBanInfo records into rows, each with a dot image, the record's interface type as its
 * text and its creation time. The first row's dot is red and the dot on every other row is grey.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.RuBanInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class RuBanHomeAdapter extends RecyclerArrayAdapter<RuBanInfo> {
    public RuBanHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent, R.layout.item_ruban);
    }

    class RecordViewHolder extends BaseViewHolder<RuBanInfo> {

        ImageView iv_pic;
        TextView tv_context;
        TextView tv_time;

        public RecordViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);

            iv_pic = $(R.id.iv_pic);
            tv_context = $(R.id.tv_context);
            tv_time = $(R.id.tv_time);

        }

        @Override
        public void setData(RuBanInfo data) {
            super.setData(data);

            // Both branches set the background, so a recycled holder never keeps the dot colour of
            // its last position. getAdapterPosition reads the holder's current position, so only
            // the row now at position 0 gets the red dot.
            if(getAdapterPosition()==0) {
                iv_pic.setBackground(getContext().getResources().getDrawable(R.drawable.dot_red));

            }else {
                iv_pic.setBackground(getContext().getResources().getDrawable(R.drawable.dot_grey));

            }

            tv_context.setText(data.getInterfaceType());
            tv_time.setText(data.getCreateTime());
        }
    }

}
