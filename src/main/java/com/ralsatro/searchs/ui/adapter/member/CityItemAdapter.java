/*
 * Sectioned list adapter over a list of CityItem groups. Each group becomes a header showing its
 * text, followed by one row per CityMapInfo, and no group has a footer. Tapping a row copies only
 * the warehouse name and id into a fresh CityMapInfo, hands it to
 * IntentUtils.notifyUpdateMemberShip, then finishes the hosting Activity. The context passed in
 * must therefore be an Activity.
 */
package com.ralsatro.searchs.ui.adapter.member;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.member.CityItem;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 *  城市适配器
 */
public class CityItemAdapter extends SectionedRecyclerViewAdapter<CityTitleViewHolder, CityItemViewHolder, CityTitleViewHolder> {

    /**
     * The outer list gives the sections and each CityItem's getCityList() gives that section's
     * rows, e.g. groups of 3 and 5 cities give two headers and eight rows.
     */
    private List<CityItem> cityItems;
    private Context mContext;

    public CityItemAdapter(List<CityItem> cityItems, Context context) {
        this.cityItems = cityItems;
        this.mContext = context;
    }

    @Override
    protected int getSectionCount() {
        return cityItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // An empty city list still yields its header, just with zero rows under it.
        return cityItems.get(section).getCityList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which matches the footer factory and binder below that build
        // and bind nothing.
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        // A new inflater is fetched from the stored context on every call rather than cached.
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
    protected void onBindItemViewHolder(CityItemViewHolder holder, final int section, int position) {
        // section indexes the outer list and position indexes that section's city list, so
        // position is counted within the section, not across the adapter.
        final CityMapInfo cityMapInfo = cityItems.get(section).getCityList().get(position);
        holder.cityNameText.setText(cityMapInfo.getWarehouseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh object carrying only the name and id is sent, so other fields of the
                // bound CityMapInfo are not passed on.
                CityMapInfo cityMapInfoTemp = new CityMapInfo();
                cityMapInfoTemp.setWarehouseName(cityMapInfo.getWarehouseName());
                cityMapInfoTemp.setWarehouseId(cityMapInfo.getWarehouseId());
                IntentUtils.notifyUpdateMemberShip(cityMapInfoTemp);
                ((Activity)mContext).finish();
            }
        });
    }
}
