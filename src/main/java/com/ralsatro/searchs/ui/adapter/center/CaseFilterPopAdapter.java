/*
 * Lists the sub-options of a filter category as chips, each showing the entry's value. The chip's
 * colours come from the entry's own selection flag. Selection itself is stored in the
 * ItemSelectInfo entries, so the caller must update them and rebind for a tap to show.
 */
package com.ralsatro.searchs.ui.adapter.center;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.ItemSelectInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 筛选小类
 */
public class CaseFilterPopAdapter extends RecyclerArrayAdapter<ItemSelectInfo> {

    public CaseFilterPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_pop_filter2);
    }

    class BannerViewHolder extends BaseViewHolder<ItemSelectInfo> {
        private TextView tv_pop_filter_value;

        public BannerViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            tv_pop_filter_value = $(R.id.tv_pop_filter_value);
        }

        @Override
        public void setData(ItemSelectInfo data) {
            super.setData(data);

            tv_pop_filter_value.setText(data.getValue());

            // A selected chip is white text on a red rounded background, and an unselected one is
            // grey text on a grey rounded background. Both properties are set on each bind so
            // recycled chips never carry stale styling.
            if (data.isItemSelected()) {
                tv_pop_filter_value.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_pop_filter_value.setBackgroundResource(R.drawable.bg_red5_5);
            } else {
                tv_pop_filter_value.setTextColor(getContext().getResources().getColor(R.color.grey700));
                tv_pop_filter_value.setBackgroundResource(R.drawable.bg_grey_5);
            }
        }
    }
}
