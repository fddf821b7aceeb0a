/*
 * Backs a drop-down list of City entries, showing each city name in a recycled row and colouring
 * one chosen row with the accent colour and the rest grey. Callers move the highlight with
 * setCheckItem and swap or empty the data with setList and clear, each of which triggers a redraw.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private Context context;
    private List<City> list;
    /**
     * Starts at 0, so the first city is highlighted until setCheckItem is called; -1 makes
     * fillValue leave the text colour untouched.
     */
    private int checkItemPosition = 0; // 选中项

    public CityAdapter(Context context, List<City> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<City> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list object the adapter holds, which is the same object handed to the
        // constructor or setList, so the caller's list is emptied too.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public City getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so findViewById runs only once
        // per inflated row.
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
        City cityItem = list.get(position);
        holder.textMenu.setText(cityItem.getModelHomeCityName());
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
