/*
 * Lists the cities of one province as the second step of choosing a shipping region. The province
 * name and id come from setAddressEntity and should be set before any tap. Tapping a city stores
 * the name in HomeApp.city and builds a new CityEntity holding the city, its id, its area and the
 * stored province. That entity is posted as a FeightEvent with code 0. The current Activity then
 * finishes, along with the open province and address screens.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.address.CityEntity;
import com.ralsatro.searchs.event.FeightEvent;
import com.ralsatro.searchs.ui.activity.product.ShippingAddressActivity;
import com.ralsatro.searchs.ui.activity.product.ShippingProvinceActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址二级适配器
 */

public class ShippingCityAdapter extends RecyclerArrayAdapter<CityEntity> {
    /**
     * Province data kept for the posted entity; until setAddressEntity is called it stays null,
     * and provinceId stays 0.
     */
    private String province;
    private long provinceId;
    public ShippingCityAdapter(Context context) {
        super(context);
    }

    /**
     * Values given here are copied into every city entity posted afterwards.
     */
    public void setAddressEntity(String province, long provinceId) {
        this.province = province;
        this.provinceId = provinceId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent, R.layout.address_city_item);
    }

    class CityViewHolder extends BaseViewHolder<CityEntity> {
        SuperTextView textAddressCity = $(R.id.text_address_city);

        public CityViewHolder(ViewGroup parent, int resLayoutId) {
            super(parent, resLayoutId);
        }

        @Override
        public void setData(final CityEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getCity());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //set city
                    HomeApp.city = data.getCity();
                    // A new entity is built rather than posting data itself, so the province
                    // fields come from this adapter and not from the list item.
                    CityEntity cityEntity = new CityEntity();
                    cityEntity.setCity(data.getCity());
                    cityEntity.setCityId(data.getCityId());
                    cityEntity.setProvince(province);
                    cityEntity.setProvinceId(provinceId);
                    cityEntity.setArea(data.getArea());
                    // Code 0 marks a city choice, as opposed to code 1 for a saved address in
                    // ShippingAddressAdapter.
                    EventBus.getDefault().post(new FeightEvent(0, cityEntity));
                    ((Activity) getContext()).finish();
                    // Closes the earlier screens of the flow, so the user returns past the
                    // province and address lists.
                    HomeApp.finishSingleActivityByClass(ShippingProvinceActivity.class);
                    HomeApp.finishSingleActivityByClass(ShippingAddressActivity.class);


                }
            });
        }
    }
}
