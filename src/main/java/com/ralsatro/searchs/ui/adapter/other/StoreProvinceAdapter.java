/*
 * Fills a drop-down list with province names, one drop_down_item row for each ProvinceData.
 * checkItemPosition picks the single row drawn in the accent color, and the remaining rows are
 * drawn in grey. setCheckItem, setList and clear each end with notifyDataSetChanged, so getView
 * and fillValue redraw the visible rows with the new state.
 */
package com.ralsatro.searchs.ui.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.ProvinceData;

import java.util.List;

public class StoreProvinceAdapter extends BaseAdapter {

    private List<ProvinceData> list;
    private Context context;
    /**
     * Defaults to 0, so the first province appears selected before any call to setCheckItem. The
     * value -1 means no row is recolored.
     */
    private int checkItemPosition = 0;

    public StoreProvinceAdapter(Context context, List<ProvinceData> lists) {
        this.context = context;
        list = lists;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<ProvinceData> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    /**
     * Calls clear on the shared list reference, so the caller's list loses its elements as well.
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
    public ProvinceData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: an existing row's holder is read from its tag, and only a new row is
        // inflated and given a holder.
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
        ProvinceData item = list.get(position);
        holder.textMenu.setText(item.getProvince());
        // When -1 is set, colors are left untouched and a recycled row may keep the accent color
        // from earlier. With checkItemPosition 1, only row 1 uses colorAccent and the rest use
        // grey700.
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
