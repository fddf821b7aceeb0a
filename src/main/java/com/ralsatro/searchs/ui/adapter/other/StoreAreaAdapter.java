/*
 * Supplies area names to a drop-down list, drawing each row from the drop_down_item layout. The
 * row at checkItemPosition gets the accent color and every other row gets grey. setCheckItem and
 * setList change state and then call notifyDataSetChanged, so the list redraws through getView and
 * fillValue.
 */
package com.ralsatro.searchs.ui.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.AreaData;

import java.util.List;

public class StoreAreaAdapter extends BaseAdapter {

    private List<AreaData> list;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until setCheckItem changes it. A value of -1
     * turns off recoloring.
     */
    private int checkItemPosition = 0;

    public StoreAreaAdapter(Context context, List<AreaData> lists) {
        this.context = context;
        list = lists;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<AreaData> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object itself, so any caller that holds the same list sees it emptied too.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AreaData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder as a tag; only a new row is inflated and
        // tagged, which avoids repeated findViewById calls.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        AreaData item = list.get(position);
        holder.textMenu.setText(item.getArea());

        // With -1 no color is set, so a recycled row keeps whatever color it last had. With
        // checkItemPosition 2, row 2 becomes accent and rows 0, 1 and 3 become grey.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.textMenu.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.textMenu.setTextColor(context.getResources().getColor(R.color.grey700));
            }
        }
    }

    static class ViewHolder {
        TextView textMenu;

        ViewHolder(View view) {
            textMenu = (TextView) view.findViewById(R.id.text_drop_menu);
        }
    }

}
