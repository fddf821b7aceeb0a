/*
 * Shows invoice titles in a spinner using TextViews built in code, with no layout resource. Each
 * row shows getInvoiceTitle of its entry, and the position doubles as the item id. The list is
 * kept by reference, so later changes to it appear only after the spinner redraws.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.entity.invoice.QueryInvoiceInfo;

import java.util.List;

/**
 * 发票抬头下拉列表，每项显示抬头名字
 */
public class SpinnerAdapter extends BaseAdapter {

    private Context mContext;
    private List<QueryInvoiceInfo> mDataList;

    public SpinnerAdapter(Context context, List<QueryInvoiceInfo> list) {
        this.mContext = context;
        this.mDataList = list;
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
        // A recycled view is reused only if it is a TextView, otherwise a new one is made;
        // padding, color and size are applied again each time.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // Converts 10dp to pixels; at density 3.0 this is 30 px on each side.
        int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(mDataList.get(position).getInvoiceTitle());
        return textView;
    }
}
