/*
 * Shows filter fields as tabs, each a name plus an arrow icon whose look comes from the field's
 * isTabSelected code. Code 1 gives grey text with a grey down arrow, 2 gives red text with a red
 * up arrow, and 3 gives red text with a red down arrow.
 */
package com.ralsatro.searchs.ui.adapter.mito;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.FlterFieldData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MitoFilterAdapter extends RecyclerArrayAdapter<FlterFieldData> {
    public MitoFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_mito_filter);
    }

    class BannerViewHolder extends BaseViewHolder<FlterFieldData> {
        TextView tv_mito_filter_name;
        ImageView iv_mito_filter;
        LinearLayout ll_mito_all;

        /**
         * Looks up the name, icon and container views once, when the item_mito_filter row is
         * inflated.
         */
        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_mito_filter_name = $(R.id.tv_mito_filter_name);
            iv_mito_filter = $(R.id.iv_mito_filter);
            ll_mito_all = $(R.id.ll_mito_all);
        }

        @Override
        public void setData(FlterFieldData data) {
            super.setData(data);
            tv_mito_filter_name.setText(data.getFieldName());
            // Any code other than 1, 2 or 3 changes neither the text colour nor the icon, so the
            // row keeps whatever style its recycled holder last had, while the name is still
            // updated.
            if (data.getIsTabSelected() == 1) {
                tv_mito_filter_name.setTextColor(getContext().getResources().getColor(R.color.grey700));
                iv_mito_filter.setBackgroundResource(R.mipmap.arrow_down_grey_mito);
            } else if (data.getIsTabSelected() == 2) {
                tv_mito_filter_name.setTextColor(getContext().getResources().getColor(R.color.red700));
                iv_mito_filter.setBackgroundResource(R.mipmap.arrow_up_red_mito);
            } else if (data.getIsTabSelected() == 3) {
                tv_mito_filter_name.setTextColor(getContext().getResources().getColor(R.color.red700));
                iv_mito_filter.setBackgroundResource(R.mipmap.arrow_down_red_mito);
            }
        }
    }
}
