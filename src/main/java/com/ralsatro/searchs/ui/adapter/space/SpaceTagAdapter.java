/*
 * Supplies Attribute labels to a flow layout as a BaseAdapter for space filtering, inflating one
 * filter_tag_item per attribute and showing its value. The list starts empty. onlyAddAll appends
 * and clearAndAddAll replaces, and both notify the widget. isSelectedPosition, from
 * OnInitSelectedPosition, treats an attribute as selected only when its checked state equals
 * Attribute.STATE_TRUE.
 */
package com.ralsatro.searchs.ui.adapter.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.ui.widget.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：空间筛选
 */

public class SpaceTagAdapter extends BaseAdapter implements OnInitSelectedPosition{
    private Context mContext;
    private List<Attribute> mDataList;
    public SpaceTagAdapter(Context mContext) {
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
        // Inflates with a null parent on every call and does not reuse the passed view, so each
        // tag view is built new from the layout.
        view= LayoutInflater.from(mContext).inflate(R.layout.filter_tag_item,null);
        TextView textFilterItem= (TextView) view.findViewById(R.id.text_filter_item);
        textFilterItem.setText(mDataList.get(i).getValue());
        return view;
    }

    public void onlyAddAll(List<Attribute> items) {
        this.mDataList.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * Clears and then delegates to onlyAddAll, so only one change notification is sent, after the
     * replacement list is complete.
     */
    public void clearAndAddAll(List<Attribute> items) {
        this.mDataList.clear();
        onlyAddAll(items);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Only STATE_TRUE counts as selected; any other value of getIsChecked reads as unselected.
        if (mDataList.get(position).getIsChecked()==Attribute.STATE_TRUE){
            return true;
        }

        return false;
    }
}
