/*
 * Renders the top-level filter tabs for case lists, each as a label plus an arrow icon. setData
 * picks the label colour and arrow drawable from the entry's tab-selection code. The adapter keeps
 * no state of its own; which tab is selected and in which direction is held in the AllSelectInfo
 * entries and set by whoever owns the list.
 */
package com.ralsatro.searchs.ui.adapter.center;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.AllSelectInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 筛选大类
 */
public class CaseFilterAdapter extends RecyclerArrayAdapter<AllSelectInfo> {

    public CaseFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_mito_filter);
    }

    class BannerViewHolder extends BaseViewHolder<AllSelectInfo> {
        TextView tv_mito_filter_name;
        ImageView iv_mito_filter;
        LinearLayout ll_mito_all;

        public BannerViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            tv_mito_filter_name = $(R.id.tv_mito_filter_name);
            iv_mito_filter = $(R.id.iv_mito_filter);
            ll_mito_all = $(R.id.ll_mito_all);


        }


        @Override
        public void setData(final AllSelectInfo data) {
            super.setData(data);

            tv_mito_filter_name.setText(data.getValue());

            // The code maps to a style. 1 gives grey text with a grey down arrow, 2 gives red text
            // with a red up arrow, and 3 gives red text with a red down arrow. Any other value
            // changes neither colour nor icon, so the row keeps whatever its previous binding set.
            if (data.getIsTabSelected() == 1) {//默认
                tv_mito_filter_name.setTextColor(getContext().getResources().getColor(R.color.grey700));
                iv_mito_filter.setBackgroundResource(R.mipmap.arrow_down_grey_mito);
            } else if (data.getIsTabSelected() == 2) {//上箭头
                tv_mito_filter_name.setTextColor(getContext().getResources().getColor(R.color.red700));
                iv_mito_filter.setBackgroundResource(R.mipmap.arrow_up_red_mito);
            } else if (data.getIsTabSelected() == 3) {//下箭头
                tv_mito_filter_name.setTextColor(getContext().getResources().getColor(R.color.red700));
                iv_mito_filter.setBackgroundResource(R.mipmap.arrow_down_red_mito);
            }

        }
    }
}
