/*
 * Lists provinces as the first step of choosing a shipping region. Tapping one stores its name in
 * HomeApp.province and opens the city screen with that province's id and name. It uses the same
 * item layout as the city list.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.address.ProvinceEntity;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 地址一级适配器
 */

public class ShippingProvinceAdapter extends RecyclerArrayAdapter<ProvinceEntity> {
    private AddressEntity addressEntity;

    public ShippingProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Province rows reuse the address_city_item layout, with a holder also named
        // CityViewHolder.
        return new CityViewHolder(parent, R.layout.address_city_item);
    }

    class CityViewHolder extends BaseViewHolder<ProvinceEntity> {
        SuperTextView textAddressCity = $(R.id.text_address_city);

        public CityViewHolder(ViewGroup parent, int resLayoutId) {
            super(parent, resLayoutId);
        }

        @Override
        public void setData(final ProvinceEntity data) {
            super.setData(data);
            // Only the province name is shown, on the left side of the SuperTextView.
            textAddressCity.setLeftString(data.getProvince());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The global province is set before navigating, so it already holds this
                    // province when the city screen opens.
                    HomeApp.province = data.getProvince();
                    // The context is cast to Activity, so the adapter must be created with an
                    // Activity.
                    IntentUtils.redirectToShippingCity((Activity) getContext(), data.getProvinceId(), data.getProvince());
                }
            });
        }
    }
}
