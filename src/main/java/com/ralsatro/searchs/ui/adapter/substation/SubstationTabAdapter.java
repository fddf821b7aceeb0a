/*
 * Binds TitleInfo entries to tab cells from R.layout.item_home_tab, showing each tag name and
 * styling it by its checked flag. A checked tab gets the red900 text color and a visible line
 * view; an unchecked one gets grey700 and an INVISIBLE line, which still takes its space, so a
 * cell keeps its size when the selection moves. The adapter only reads the flag; changing which
 * tab is checked happens outside it.
 */
package com.ralsatro.searchs.ui.adapter.substation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.substation.TitleInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 分站主页tabar adapter
 *
 */
public class SubstationTabAdapter extends RecyclerArrayAdapter<TitleInfo> {
    /**
     * Used by the holder to resolve the two text color resources.
     */
    private Context context;

    public SubstationTabAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_home_tab);
    }

    class BannerViewHolder extends BaseViewHolder<TitleInfo> {

        TextView tv_home_tab_name;
        TextView tv_home_tab_lines;

        public BannerViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            tv_home_tab_name = $(R.id.tv_home_tab_name);
            tv_home_tab_lines = $(R.id.tv_home_tab_lines);
        }

        @Override
        public void setData(TitleInfo data) {
            super.setData(data);

            tv_home_tab_name.setText(data.getTagName());

            if (data.isChecked()) {
                tv_home_tab_name.setTextColor(context.getResources().getColor(R.color.red900));
                tv_home_tab_lines.setVisibility(View.VISIBLE);
            } else {
                tv_home_tab_name.setTextColor(context.getResources().getColor(R.color.grey700));
                // INVISIBLE rather than GONE keeps the line's space in the layout, so the tab
                // height does not jump between states.
                tv_home_tab_lines.setVisibility(View.INVISIBLE);
            }
        }
    }
}
