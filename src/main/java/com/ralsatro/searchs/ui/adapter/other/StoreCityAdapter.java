/*
 * Supplies city names to a drop-down list built from drop_down_item rows. The row at
 * checkItemPosition is shown in the accent color and all other rows in grey. Setting the checked
 * item or replacing the list calls notifyDataSetChanged, so every visible row is redrawn through
 * getView and fillValue.
 */
package com.ralsatro.searchs.ui.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.CityData;

import java.util.List;

public class StoreCityAdapter extends BaseAdapter {

    private List<CityData> list;
    private Context context;
    /**
     * The first city is highlighted by default. Passing -1 to setCheckItem stops fillValue from
     * changing text colors.
     */
    private int checkItemPosition = 0;

    public StoreCityAdapter(Context context, List<CityData> lists) {
        this.context = context;
        list = lists;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<CityData> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    /**
     * clear() empties the list object that was passed in, not a copy, so a caller holding that
     * reference sees it empty as well.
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
    public CityData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView passed in has its holder stored in the tag; only when none is passed is a
        // new row inflated and tagged.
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
        CityData item = list.get(position);
        holder.textMenu.setText(item.getCity());

        // A negative check value of -1 skips coloring entirely, so a reused row keeps its previous
        // color. For example, with checkItemPosition 0, row 0 gets the accent color and later rows
        // get grey.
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
