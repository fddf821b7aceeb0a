/*
 * Lists cities for a picker that returns one city. A tap stores the city name and id in the shared
 * AddressEntity, reports it through IntentUtils.notifyChangeCity, and finishes the host activity.
 * Unlike AddressCityAdapter it has no type switch and never moves on to an area step.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.CityEntity;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 城市
 */
public class AddressCityAdapter2 extends RecyclerArrayAdapter<CityEntity> {

    /**
     * Set through setAddressEntity before rows are clicked; every row writes into this same
     * object.
     */
    private AddressEntity addressEntity;

    public AddressCityAdapter2(Context context) {
        super(context);
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent, R.layout.address_city_item);
    }

    class CityViewHolder extends BaseViewHolder<CityEntity> {

        SuperTextView textAddressCity;

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textAddressCity = $(R.id.text_address_city);
        }

        @Override
        public void setData(final CityEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getCity());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressEntity.setCity(data.getCity());
                    addressEntity.setCityId(data.getCityId());
                    // The entity is reported first and the host is closed afterwards. The cast to
                    // Activity requires that the adapter was created with an Activity context.
                    IntentUtils.notifyChangeCity(addressEntity);
                    ((Activity)getContext()).finish();
                }
            });
        }
    }
}
