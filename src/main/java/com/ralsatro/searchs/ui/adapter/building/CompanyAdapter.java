/*
 * Feeds a drop-down menu with BuildingHomeApartments entries, rendering each community name in a
 * reusable row and marking the selected row in the accent colour while the others are grey.
 * setCheckItem, setList and clear change the state and call notifyDataSetChanged so the list
 * redraws.
 */
package com.ralsatro.searchs.ui.adapter.building;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.building.BuildingHomeApartments;

import java.util.List;

public class CompanyAdapter extends BaseAdapter {

    private Context context;
    private List<BuildingHomeApartments> list;
    /**
     * Index of the highlighted row; 0 highlights the first entry by default and -1 skips colouring
     * entirely, so rows keep whatever colour they had before.
     */
    private int checkItemPosition = 0; // 选中项

    public CompanyAdapter(Context context, List<BuildingHomeApartments> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<BuildingHomeApartments> list) {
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
    public BuildingHomeApartments getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list is replaced or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent; the new ViewHolder is stored as the view's tag so later
            // calls with this convertView reuse it.
            convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        BuildingHomeApartments companyItem = list.get(position);
        holder.textMenu.setText(companyItem.getModelHomeCommunityName());
        if (checkItemPosition != -1) {
            // The comparison is against the row position, so after setList the highlight stays on
            // the same index even if that index now holds a different entry.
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
