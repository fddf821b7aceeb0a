/*
 * Lists plain strings in a recycler, one TextView per row, binding each item through the holder's
 * setData.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OfflineShopWeeksAdapter extends RecyclerArrayAdapter<String> {
    public OfflineShopWeeksAdapter(Context context){
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout.
        return new NewsDetailsListViewHolder(parent, R.layout.item_offline_weeks);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<String> {
        private TextView tv_offline_text;

        public NewsDetailsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_offline_text = $(R.id.tv_offline_text);
        }

        @Override
        public void setData(final String data) {
            super.setData(data);
            // A null item leaves the TextView untouched, so a recycled holder keeps the text of
            // the row it showed before.
            if (data != null) {                            //工作时间
                tv_offline_text.setText(data);
            }
        }
    }
}
