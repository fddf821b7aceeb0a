/*
 * Lists cities for one step of address selection. A tap writes the city name and id into a shared
 * AddressEntity, and the type given at construction decides what follows. With type 1, the entity
 * goes to IntentUtils.notifyChangeAddress and ActivityUtil.startActivityWithFinish is called
 * toward BasicInfoActivtiy. With any other type, including the default 0,
 * IntentUtils.redirectToArea receives the same entity so the next step starts with province and
 * city already filled in.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.CityEntity;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.ui.activity.personal.BasicInfoActivtiy;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 城市
 */
public class AddressCityAdapter extends RecyclerArrayAdapter<CityEntity> {

    /**
     * Must be supplied through setAddressEntity before a row is clicked, because the click handler
     * changes it in place.
     */
    private AddressEntity addressEntity;
    /**
     * Stays 0 when the one-argument constructor is used, which sends clicks down the
     * redirectToArea branch.
     */
    private int type = 0;

    public AddressCityAdapter(Context context) {
        super(context);
    }

    public AddressCityAdapter(Context context, int type) {
        super(context);
        this.type = type;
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
                    // Only the exact value 1 ends selection at the city level. For example, type 2
                    // still continues to the area step.
                    if (type == 1) {
                        IntentUtils.notifyChangeAddress(addressEntity);
                        ActivityUtil.startActivityWithFinish((Activity) getContext(), BasicInfoActivtiy.class, null);
                    } else {
                        IntentUtils.redirectToArea((Activity) getContext(), addressEntity);
                    }
                }
            });
        }
    }
}
