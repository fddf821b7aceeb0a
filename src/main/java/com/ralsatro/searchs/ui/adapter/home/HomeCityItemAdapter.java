/*
 * Shows cities grouped into sections, one section per CityItem with its text as the header and one
 * row per CityMapInfo in that entry's city list. The library asks getSectionCount and
 * getItemCountForSection for the layout, then calls the create and bind methods, and all of them
 * index into the same cityItems list. Tapping a row passes the chosen city back to the owning
 * HomeSelectCityActivity through UpdateCity.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.member.CityItem;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.ui.activity.member.HomeSelectCityActivity;
import com.ralsatro.searchs.ui.adapter.member.CityItemViewHolder;
import com.ralsatro.searchs.ui.adapter.member.CityTitleViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class HomeCityItemAdapter extends SectionedRecyclerViewAdapter<CityTitleViewHolder,
        CityItemViewHolder, CityTitleViewHolder> {

    private List<CityItem> cityItems;
    private Context mContext;
    private HomeSelectCityActivity activity;

    public HomeCityItemAdapter(List<CityItem> cityItems, Context context, HomeSelectCityActivity mActivity) {
        this.cityItems=cityItems;
        this.mContext=context;
        this.activity=mActivity;
    }

    @Override
    protected int getSectionCount() {
        // There is one section per outer entry, so an empty list yields no headers and no rows.
        return cityItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The row count is the size of the section's inner list; for example, a section whose city
        // list holds 3 entries gets 3 rows under its header.
        return cityItems.get(section).getCityList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are off for every section, which is why the footer create and bind methods do no
        // work.
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        // A new inflater is obtained from the stored context each time a view holder is created.
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.city_title_item, parent, false);
        return new CityTitleViewHolder(view);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CityItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_city, parent, false);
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
    protected void onBindItemViewHolder(CityItemViewHolder holder, int section, int position) {
        // position counts from the start of the section, so it indexes the inner city list rather
        // than the flat adapter position.
        final CityMapInfo cityMapInfo=cityItems.get(section).getCityList().get(position);
        holder.cityNameText.setText(cityMapInfo.getWarehouseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name and id are copied into a new object before it is handed to the
                // activity, so other fields of the list entry are not passed on.
                CityMapInfo cityMapInfo1 = new CityMapInfo();
                cityMapInfo1.setWarehouseName(cityMapInfo.getWarehouseName());
                cityMapInfo1.setWarehouseId(cityMapInfo.getWarehouseId());
                activity.UpdateCity(cityMapInfo1);
            }
        });
    }
}
