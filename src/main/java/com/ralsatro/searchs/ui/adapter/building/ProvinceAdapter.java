/*
 * Lists Province entries for a drop-down, putting each province name into a recycled text row and
 * painting the row at checkItemPosition in the accent colour and every other row grey. State
 * changes go through setCheckItem, setList and clear, all of which notify the view to redraw.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.Province;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

    private Context context;
    private List<Province> list;
    private int checkItemPosition = 0; // 选中项

    public ProvinceAdapter(Context context, List<Province> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<Province> list) {
        // Keeps a reference to the given list, not a copy, so later changes the caller makes to
        // that list are shared with the adapter.
        this.list = list;
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Province getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // getTag returns the ViewHolder attached when this row was first inflated below,
            // saving a findViewById on every bind.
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
        Province provinceItem = list.get(position);
        holder.textMenu.setText(provinceItem.getProvince());
        // With -1 no colour is set; otherwise exactly one row, the one whose position matches,
        // gets colorAccent and the rest get grey700.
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
