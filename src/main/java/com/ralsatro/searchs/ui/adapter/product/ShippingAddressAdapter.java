/*
 * Lists saved shipping addresses showing the receiver, the phone, the full address and a default
 * tag. Tapping a row posts a FeightEvent with code 1 and the chosen address on the default
 * EventBus, then finishes the hosting Activity. This lets the screen that opened the list receive
 * the selection.
 */
package com.ralsatro.searchs.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.event.FeightEvent;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 运费适配器
 */

public class ShippingAddressAdapter extends RecyclerArrayAdapter<AddressEntity> {
    public ShippingAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent, R.layout.address_shipping_item);
    }

    class AddressViewHolder extends BaseViewHolder<AddressEntity> {
        /**
         * Each field is bound once when the holder is built, using the item layout's view ids.
         */
        private TextView textReceiverName = $(R.id.text_receiver_name);
        private TextView textReceiverPhone = $(R.id.text_receiver_phone);
        private TextView textDefaultAddress = $(R.id.text_default_address);
        private TextView textAddress = $(R.id.text_address);

        public AddressViewHolder(ViewGroup parent, int resLayoutId) {
            super(parent, resLayoutId);
        }

        @Override
        public void setData(final AddressEntity data) {
            super.setData(data);
            textReceiverName.setText(data.getReceiverName());
            textReceiverPhone.setText(data.getMobilePhone());
            // Parts are joined with no separator, e.g. province "A", city "B", area "C", address
            // "D" give "ABCD".
            textAddress.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
            // Only a usual value of 1 shows the default tag; every other value hides it and frees
            // its space.
            if (data.getUsual() == 1) {
                textDefaultAddress.setVisibility(View.VISIBLE);
            } else {
                textDefaultAddress.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 1 marks a whole-address choice, while ShippingCityAdapter posts code 0
                    // with a city. The event is posted before the Activity finishes.
                    EventBus.getDefault().post(new FeightEvent(1, data));
                    ((Activity) getContext()).finish();
                }
            });
        }
    }
}
