/*
 * Binds a list of AreaDesignInfo entries to item_ssq rows, each showing the entry's county name in
 * a single label. RecyclerArrayAdapter holds the list and calls OnCreateViewHolder to build a
 * holder. It then calls setData on that holder for each bound position, and the holder styles the
 * label from the entry's selection flag.
 */
package com.ralsatro.searchs.ui.adapter.center;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.AreaDesignInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 区县
 */
public class AreaPopAdapter extends RecyclerArrayAdapter<AreaDesignInfo> {

    public AreaPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id is passed to the holder as its viewType argument, which BaseViewHolder
        // uses to inflate the row.
        return new BannerViewHolder(parent, R.layout.item_ssq);
    }

    class BannerViewHolder extends BaseViewHolder<AreaDesignInfo> {
        private TextView tv_pop_item;

        public BannerViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            tv_pop_item = $(R.id.tv_pop_item);
        }

        @Override
        public void setData(AreaDesignInfo data) {
            super.setData(data);
            tv_pop_item.setText(data.getCounty());

            // A selected entry gets red text on white. Any other entry gets grey text on light
            // grey. Both branches set colour and background, so a recycled row never keeps the
            // previous entry's look.
            if (data.isItemSelected()) {
                tv_pop_item.setTextColor(getContext().getResources().getColor(R.color.red700));
                tv_pop_item.setBackgroundResource(R.color.white);
            } else {
                tv_pop_item.setTextColor(getContext().getResources().getColor(R.color.grey700));
                tv_pop_item.setBackgroundResource(R.color.grey100);
            }
        }
    }
}
