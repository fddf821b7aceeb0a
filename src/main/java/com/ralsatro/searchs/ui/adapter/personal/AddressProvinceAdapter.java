/*
 * Lists provinces as one step of address selection. A tap writes the province name and id into a
 * shared AddressEntity, then calls IntentUtils.redirectToCity with that entity and the type given
 * at construction. Because the entity is changed in place and passed on, the next step receives it
 * with the province already filled in.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.ProvinceEntity;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 省份
 */
public class AddressProvinceAdapter extends RecyclerArrayAdapter<ProvinceEntity> {

    /**
     * The one-argument constructor does not set it, so it keeps Java's default of 0. It is only
     * forwarded to redirectToCity and never tested here.
     */
    private int type;
    /**
     * Must be supplied through setAddressEntity before any click, because onClick writes to it
     * directly without a null check.
     */
    private AddressEntity addressEntity;

    public AddressProvinceAdapter(Context context) {
        super(context);
    }

    public AddressProvinceAdapter(Context context, int type) {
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

    class CityViewHolder extends BaseViewHolder<ProvinceEntity> {

        SuperTextView textAddressCity;

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textAddressCity = $(R.id.text_address_city);
        }

        @Override
        public void setData(final ProvinceEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getProvince());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressEntity.setProvince(data.getProvince());
                    addressEntity.setProvinceId(data.getProvinceId());
                    IntentUtils.redirectToCity((Activity) getContext(), addressEntity, type);
                }
            });
        }
    }
}
