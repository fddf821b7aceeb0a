/*
 * Lists category tag names for a right-hand column in a RecyclerArrayAdapter, with no pictures.
 * Each BannerViewHolder sets the name and colours it red700 when the CategoryInfo is checked,
 * grey700 otherwise. The adapter holds no selection of its own, so a change to the checked flags
 * shows only after the rows are bound again.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.substation.CategoryInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MarketRightAdapter extends RecyclerArrayAdapter<CategoryInfo> {
    private Context context;

    public MarketRightAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_market_right);
    }

    class BannerViewHolder extends BaseViewHolder<CategoryInfo> {

        TextView tv_right_name = $(R.id.tv_right_name);

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(CategoryInfo data) {
            super.setData(data);
            tv_right_name.setText(data.getCategoryTagName());
            // Both colours are assigned explicitly because holders are reused. A row that was red
            // for a checked item must turn grey when it is bound to an unchecked one.
            if (data.isChecked()) {
                tv_right_name.setTextColor(context.getResources().getColor(R.color.red700));
            } else {
                tv_right_name.setTextColor(context.getResources().getColor(R.color.grey700));
            }

        }

    }

}
