/*
 * Supplies search history keywords as tags to a flow widget through the plain BaseAdapter
 * interface. The adapter owns its own ArrayList. Callers either append to it with onlyAddAll or
 * replace its contents with clearAndAddAll, and both end in notifyDataSetChanged so the widget
 * redraws. As an OnInitSelectedPosition, it reports no tag as selected.
 */
package com.ralsatro.searchs.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.good.SearchHistory;
import com.ralsatro.searchs.ui.widget.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryTagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private List<SearchHistory> mDataList;
    private Context mContext;

    public SearchHistoryTagAdapter(Context context) {

        this.mContext = context;
        mDataList = new ArrayList<SearchHistory>();

    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across a clearAndAddAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh search_tag_item view is inflated on every call and convertView is ignored, so
        // views are never reused between positions.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.search_tag_item, null);
        TextView textView = (TextView) convertView.findViewById(R.id.text_filter_item);
        SearchHistory history = mDataList.get(position);

        textView.setText(history.getKeyword());
        return convertView;
    }

    public void onlyAddAll(List<SearchHistory> SearchHistories) {
        // A null list makes ArrayList.addAll throw before anything is added or any redraw is
        // requested.
        mDataList.addAll(SearchHistories);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<SearchHistory> SearchHistories) {
        // Clearing first and then delegating means a single notifyDataSetChanged covers both
        // steps; an empty argument leaves the adapter empty.
        mDataList.clear();
        onlyAddAll(SearchHistories);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
