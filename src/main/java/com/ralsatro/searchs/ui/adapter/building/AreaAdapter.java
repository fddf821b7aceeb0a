/*
 * Feeds a drop-down list of areas. Each row is one TextView showing the area's county text. One
 * chosen row is colored with the accent color and the rest are grey. The chosen row is tracked by
 * index and starts at 0, so the first row is highlighted until setCheckItem is called, and passing
 * -1 highlights none. Each setter calls notifyDataSetChanged so the list redraws with the new rows
 * or highlight.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.Area;

import java.util.List;

public class AreaAdapter extends BaseAdapter{

    private Context context;
    private List<Area> list;

    /**
     * Index of the highlighted row, compared against each row position in fillValue; -1 means no
     * row.
     */
    private int checkItemPosition = 0;

    public AreaAdapter(Context context, List<Area> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<Area> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the stored list object itself, so the list handed to the constructor or to setList
     * is emptied for its owner as well.
     */
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Area getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds its ViewHolder in its tag, so only a new row is inflated
        // and has its TextView looked up.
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
        Area area = list.get(position);
        holder.textMenu.setText(area.getCounty());
        // At -1 every row is drawn grey, so a recycled row does not keep its previous color.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.textMenu.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.textMenu.setTextColor(context.getResources().getColor(R.color.grey700));
            }
        } else {
            holder.textMenu.setTextColor(context.getResources().getColor(R.color.grey700));
        }
    }

    static class ViewHolder {
        TextView textMenu;

        ViewHolder(View view) {
            textMenu = view.findViewById(R.id.text_drop_menu);
        }
    }
}
