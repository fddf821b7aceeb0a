/*
 * Shows cities grouped under titled sections in a RecyclerView and reports the tapped city back to
 * the selecting activity. Each CityItem in the list is one section: its text is the section header
 * and its city list supplies the rows. No section gets a footer. Tapping a row builds a new
 * CityMapInfo that holds only the warehouse name and id, and hands it to the activity's
 * UpdateCity.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.member.CityItem;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.ui.activity.member.JointLogin2SelectCityActivity;
import com.ralsatro.searchs.ui.adapter.member.CityItemViewHolder;
import com.ralsatro.searchs.ui.adapter.member.CityTitleViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class JointLogin2CityItemAdapter extends SectionedRecyclerViewAdapter<CityTitleViewHolder, CityItemViewHolder, CityTitleViewHolder> {
    private List<CityItem> cityItems;
    private Context mContext;
    private JointLogin2SelectCityActivity activity;
    public JointLogin2CityItemAdapter(List<CityItem> cityItems, Context mContext, JointLogin2SelectCityActivity activity) {
        this.cityItems = cityItems;
        this.mContext = mContext;
        this.activity = activity;
    }
    @Override
    protected int getSectionCount() {
        // One section per CityItem group. An empty list gives no headers and no rows.
        return cityItems.size();
    }
    @Override
    protected int getItemCountForSection(int i) {
        // The row count for a section is the size of that group's city list, so each group must
        // supply a list.
        return cityItems.get(i).getCityList().size();
    }

    protected LayoutInflater getLayoutInflater() {
        // The inflater is fetched from the stored context on each call, not cached.
        return LayoutInflater.from(mContext);
    }

    @Override
    protected boolean hasFooterInSection(int i) {
        // No section declares a footer, which matches the footer factory returning null and the
        // empty footer binder below.
        return false;
    }

    @Override
    protected CityTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed for layout params, but attachToRoot is false so the RecyclerView
        // adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.city_title_item, viewGroup, false);
        return new CityTitleViewHolder(view);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    protected CityItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_city, viewGroup, false);
        return new CityItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CityTitleViewHolder holder, int section) {
        holder.render(cityItems.get(section).getText());
    }

    @Override
    protected void onBindSectionFooterViewHolder(CityTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(CityItemViewHolder holder, final int section, int relativePos) {
        // relativePos indexes into this section's city list, not into the whole adapter. For
        // example, section 1 with relativePos 0 is the first city of the second group.
        final CityMapInfo cityMapInfo = cityItems.get(section).getCityList().get(relativePos);
        holder.cityNameText.setText(cityMapInfo.getWarehouseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name and id are copied into a fresh object, so no other field of the
                // row's CityMapInfo reaches the activity.
                CityMapInfo cityInfo = new CityMapInfo();
                cityInfo.setWarehouseName(cityMapInfo.getWarehouseName());
                cityInfo.setWarehouseId(cityMapInfo.getWarehouseId());
                activity.UpdateCity(cityInfo);
            }
        });
    }
}
