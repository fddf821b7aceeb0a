/*
 * Lists provinces for a picker that returns one province. A tap copies the province name and id
 * into the shared AddressEntity, reports it with IntentUtils.notifyChangeProvince, and finishes
 * the host activity. Unlike AddressProvinceAdapter, it does not go on to city selection and takes
 * no type.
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
public class AddressProvinceAdapter2 extends RecyclerArrayAdapter<ProvinceEntity> {

    /**
     * Shared by all rows and written on click, so setAddressEntity has to be called before the
     * list is used.
     */
    private AddressEntity addressEntity;


    public AddressProvinceAdapter2(Context context) {
        super(context);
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
                    // The finish call that follows casts the adapter's context, so the adapter
                    // must have been created with an Activity.
                    IntentUtils.notifyChangeProvince(addressEntity);
                    ((Activity)getContext()).finish();
                }
            });
        }
    }
}
