/*
 * Supplies hot search words to a flow layout. clearAndAddAll replaces the whole list and notifies
 * the widget, getView inflates one tag view per word, and isSelectedPosition tells the flow widget
 * that no tag starts selected.
 */
package com.ralsatro.searchs.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.widget.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索词标签，显示在流式布局中
 */
public class SearchHotTagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private List<String> mDataList;
    private Context mContext;

    public SearchHotTagAdapter(Context context) {
        this.mContext = context;
        // The list starts empty and belongs to this adapter, so the words given to clearAndAddAll
        // are copied in rather than kept by reference.
        mDataList = new ArrayList<String>();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh tag is inflated on every call; with a null parent the
        // item root's layout params are not applied.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.search_tag_item, null);
        TextView textView = (TextView) convertView.findViewById(R.id.text_filter_item);
        textView.setText(mDataList.get(position));
        return convertView;
    }

    /**
     * 清空原来的数据，设置新数据
     */
    public void clearAndAddAll(List<String> hotWords) {
        mDataList.clear();
        // A null list would make addAll throw after the old words have already been cleared.
        mDataList.addAll(hotWords);
        notifyDataSetChanged();
    }

    /**
     * 热门词不预先选中
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
