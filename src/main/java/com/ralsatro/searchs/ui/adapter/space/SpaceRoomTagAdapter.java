/*
 * Supplies FilterItem labels to a flow layout as a BaseAdapter, inflating one space_tag_item per
 * item and showing its value. Callers fill the list through clearAndAddAll or onlyAddAll, and both
 * end in notifyDataSetChanged. isSelectedPosition, from OnInitSelectedPosition, reports each
 * item's select flag as the selection for that position.
 */
package com.ralsatro.searchs.ui.adapter.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.ui.widget.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：空间
 */

public class SpaceRoomTagAdapter extends BaseAdapter implements OnInitSelectedPosition{
    private Context mContext;
    private List<FilterItem> mDataList;
    public SpaceRoomTagAdapter(Context mContext) {
        this.mContext = mContext;
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call instead of reusing the passed view, so no text
        // from another tag can remain on it.
        view= LayoutInflater.from(mContext).inflate(R.layout.space_tag_item,null);
        TextView textFilterItem= (TextView) view.findViewById(R.id.text_filter_item);
        textFilterItem.setText(mDataList.get(i).getValue());
        return view;
    }

    /**
     * Appends without checking for existing entries, so calling it twice with the same items shows
     * each tag twice.
     */
    public void onlyAddAll(List<FilterItem> items) {
        this.mDataList.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * Clearing first and then delegating means the widget is notified once, after the new items
     * are already in place.
     */
    public void clearAndAddAll(List<FilterItem> items) {
        this.mDataList.clear();
        onlyAddAll(items);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // position must be below getCount, because List.get throws for any index outside the list.
        if (mDataList.get(position).isSelect()){
            return true;
        }
        return false;
    }
}
