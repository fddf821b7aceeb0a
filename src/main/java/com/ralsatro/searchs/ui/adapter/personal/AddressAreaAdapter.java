/*
 * Lists area entries for address selection. A tap on a row copies that area's name and id into a
 * shared AddressEntity, passes the entity to IntentUtils.notifyChangeAddress, and then calls
 * ActivityUtil.startActivityWithFinish toward AddressChangeActivity. The entity comes from outside
 * through setAddressEntity and is changed in place, so whoever supplied it holds the new area
 * fields afterwards.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AreaEntity;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.ui.activity.personal.AddressChangeActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 区域
 */
public class AddressAreaAdapter extends RecyclerArrayAdapter<AreaEntity> {

    /**
     * Shared by every row. It must be set before any row is clicked, because the click handler
     * writes into it with no null check.
     */
    private AddressEntity addressEntity;

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

    public AddressAreaAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent, R.layout.address_city_item);
    }

    class CityViewHolder extends BaseViewHolder<AreaEntity> {

        SuperTextView textAddressCity;

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textAddressCity = $(R.id.text_address_city);
        }

        @Override
        public void setData(final AreaEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getArea());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressEntity.setArea(data.getArea());
                    addressEntity.setAreaId(data.getAreaId());
                    IntentUtils.notifyChangeAddress(addressEntity);
                    // The cast only holds if the adapter was created with an Activity as its
                    // context.
                    ActivityUtil.startActivityWithFinish((Activity) getContext(), AddressChangeActivity.class, null);
                }
            });
        }
    }
}
