/*
 * Supplies forum category tags to a FlowTagLayout, showing each category's tag name. It also tells
 * the layout which tags start out selected. Data is only ever appended or replaced as a whole.
 */
package com.ralsatro.searchs.ui.adapter.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.ui.widget.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class ForumTagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private Context mContext;

    private List<ForumCategory> mDataList;

    public ForumTagAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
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
        // Ignores the recycled view and inflates a new item on every call.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.filter_tag_item, null);
        TextView textView = (TextView) inflate.findViewById(R.id.text_filter_item);
        textView.setText(mDataList.get(i).getCategoryTagName());
        return inflate;
    }


    /**
     * Appends without clearing, so calling it twice shows the tags twice; clearAndAddAll replaces
     * them.
     */
    public void onlyAddAll(List<ForumCategory> datas) {
        this.mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<ForumCategory> datas) {
        this.mDataList.clear();
        onlyAddAll(datas);
    }

    //选中状态为2
    @Override
    public boolean isSelectedPosition(int position) {
        // The layout asks this for each position so that categories already flagged as checked
        // start out selected.
        return mDataList.get(position).getIsChecked() == 2;
    }
}
