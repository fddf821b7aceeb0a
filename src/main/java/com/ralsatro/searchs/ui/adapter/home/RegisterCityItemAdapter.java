/*
 * Lists cities grouped in sections. Each CityItem is one section, whose header shows getText() and
 * whose rows come from its city list, each row showing a warehouse name. Footers are switched off,
 * so the footer factory may return null and its bind does nothing. Tapping a row passes a new
 * CityMapInfo holding only that row's name and id to RegisterSelectCityActivity.UpdateCity.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.member.CityItem;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.ui.activity.member.RegisterSelectCityActivity;
import com.ralsatro.searchs.ui.adapter.member.CityItemViewHolder;
import com.ralsatro.searchs.ui.adapter.member.CityTitleViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class RegisterCityItemAdapter extends SectionedRecyclerViewAdapter<CityTitleViewHolder, CityItemViewHolder, CityTitleViewHolder> {

    private Context mContext;
    private List<CityItem> cityItems;
    private RegisterSelectCityActivity activity;

    public RegisterCityItemAdapter(List<CityItem> cityItems, Context context, RegisterSelectCityActivity activity) {
        this.cityItems = cityItems;
        this.mContext = context;
        this.activity = activity;
    }

    @Override
    protected int getSectionCount() {
        return cityItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The row count for a section is the size of that CityItem's city list, so an empty list
        // gives a header with no rows.
        return cityItems.get(section).getCityList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    /**
     * Takes a new inflater from the stored context on each call; the views are inflated with
     * attachToRoot false, so the RecyclerView adds them itself.
     */
    protected LayoutInflater getLayoutInflater() {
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
        final CityMapInfo cityMapInfo = cityItems.get(section).getCityList().get(position);
        holder.cityNameText.setText(cityMapInfo.getWarehouseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name and id are copied into a fresh object, so UpdateCity does not
                // receive the bound list entry itself.
                CityMapInfo city = new CityMapInfo();
                city.setWarehouseName(cityMapInfo.getWarehouseName());
                city.setWarehouseId(cityMapInfo.getWarehouseId());
                activity.UpdateCity(city);
            }
        });
    }


}
