/*
 * Binds filter options into chips inflated from item_pop_filter, each showing the option name and
 * styled by the option's selected flag. Selected chips get white text on the bg_red5_5 background,
 * and the rest get grey text on bg_grey_5.
 */
package com.ralsatro.searchs.ui.adapter.mito;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.FilterOptionsInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MitoFilterPopAdapter extends RecyclerArrayAdapter<FilterOptionsInfo>{

    public MitoFilterPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MitoFilterPopAdapter.BannerViewHolder(parent, R.layout.item_pop_filter);
    }

    class BannerViewHolder extends BaseViewHolder<FilterOptionsInfo> {
        private TextView tv_pop_filter_value;

        /**
         * The text view is found once, at inflation, and reused for every option bound to this
         * holder.
         */
        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_pop_filter_value=$(R.id.tv_pop_filter_value);
        }

        @Override
        public void setData(FilterOptionsInfo data) {
            super.setData(data);
            tv_pop_filter_value.setText(data.getOptionName());
            // Both branches set colour and background, so a recycled chip never keeps the selected
            // look of an earlier option after rebinding.
            if(data.isItemSelected()){
                tv_pop_filter_value.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_pop_filter_value.setBackgroundResource(R.drawable.bg_red5_5);
            }else{
                tv_pop_filter_value.setTextColor(getContext().getResources().getColor(R.color.grey700));
                tv_pop_filter_value.setBackgroundResource(R.drawable.bg_grey_5);
            }
        }
    }
}
