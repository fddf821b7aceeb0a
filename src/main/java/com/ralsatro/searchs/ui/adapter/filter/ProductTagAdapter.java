/*
 * Supplies the tags of one product filter section to a FlowTagLayout, one text view per Attribute
 * showing its value. It answers which tags start checked from each attribute's checked flag.
 */
package com.ralsatro.searchs.ui.adapter.filter;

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

public class ProductTagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private Context mContext;

    private List<Attribute> mDataList;

    public ProductTagAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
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
        // A new view is inflated on every call and convertView is not reused. With a null parent,
        // the layout params of the item's root are not applied.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_tag_item, null);
        TextView textView = (TextView) convertView.findViewById(R.id.text_filter_item);
        textView.setText(mDataList.get(position).getValue());
        return convertView;

    }

    /**
     * 仅仅增加数据
     */
    public void onlyAddAll(List<Attribute> tags) {
        // Appends without clearing; clearAndAddAll empties the list first and then delegates here,
        // so either path notifies once.
        mDataList.addAll(tags);
        notifyDataSetChanged();
    }

    /**
     * 清空原来的数据，设置新数据
     */
    public void clearAndAddAll(List<Attribute> tags) {
        mDataList.clear();
        onlyAddAll(tags);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Only STATE_TRUE counts as selected; any other state reads as unselected.
        if(mDataList.get(position).getIsChecked() == Attribute.STATE_TRUE){
            return true;
        }else{
            return false;
        }
    }
}
