/*
 * Binds collection labels into a list of text chips, one per label, each inflated from
 * item_pop_filter2. Every bind writes the label name, then picks the text colour and background
 * from the label's selected flag, so flipping that flag and rebinding restyles the chip.
 */
package com.ralsatro.searchs.ui.adapter.mito;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MitoAddCollectionAdapter extends RecyclerArrayAdapter<CollectionLabelsInfo>{

    public MitoAddCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MitoAddCollectionAdapter.BannerViewHolder(parent, R.layout.item_pop_filter2);
    }

    /**
     * Finds the single chip view once, when the row is inflated, and reuses it for every label
     * later bound to this holder.
     */
    class BannerViewHolder extends BaseViewHolder<CollectionLabelsInfo> {
        private TextView tv_pop_filter_value;

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_pop_filter_value=$(R.id.tv_pop_filter_value);
        }

        @Override
        public void setData(CollectionLabelsInfo data) {
            super.setData(data);
            tv_pop_filter_value.setText(data.getLabelName());
            // Both branches set colour and background, because a recycled holder would otherwise
            // keep the style of the label it showed before.
            if(data.isItemSelected()){
                tv_pop_filter_value.setTextColor(getContext().getResources().getColor(R.color.red700));
                tv_pop_filter_value.setBackgroundResource(R.drawable.bg_red_write_5);
            }else{
                tv_pop_filter_value.setTextColor(getContext().getResources().getColor(R.color.grey700));
                tv_pop_filter_value.setBackgroundResource(R.drawable.bg_grey_5);
            }
        }
    }
}
