/*
 * Shows the user's delivery addresses, one row per AddressEntity. Each row puts name, phone,
 * province, city, area and detail in separate views and adds a default marker. A row's edit icon
 * calls IntentUtils.redirectAddressChange with that row's entity, the constant 0 and the
 * switchAddr value fixed at construction. The adapter keeps no other state; all row content comes
 * from the bound entity.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 收货地址列表
 */
public class AddressListAdapter extends RecyclerArrayAdapter<AddressEntity> {

    /**
     * Given once to the constructor and forwarded unchanged on every edit click. This adapter
     * never reads the value itself.
     */
    private int switchAddr;

    public AddressListAdapter(Context context, int switchAddr) {
        super(context);
        this.switchAddr = switchAddr;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent, R.layout.address_data_item);
    }

    class AddressViewHolder extends BaseViewHolder<AddressEntity> {

        TextView textReceiverName;
        TextView textReceiverPhone;
        TextView textAddressProvince;
        TextView textAddressCity;
        TextView textAddressArea;
        TextView textAddressDetail;
        TextView tvDefault;
        ImageView btnEditAddress;

        public AddressViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textReceiverName = $(R.id.text_receiver_name);
            textReceiverPhone = $(R.id.text_receiver_phone);
            textAddressProvince = $(R.id.text_address_province);
            textAddressCity = $(R.id.text_address_city);
            textAddressArea = $(R.id.text_address_area);
            textAddressDetail = $(R.id.text_address_detail);
            tvDefault = $(R.id.text_receiver_default);
            btnEditAddress = $(R.id.iv_edit_address);
        }

        @Override
        public void setData(final AddressEntity data) {
            super.setData(data);
            textReceiverName.setText(data.getReceiverName());
            textReceiverPhone.setText(data.getMobilePhone());
            textAddressProvince.setText(data.getProvince());
            textAddressCity.setText(data.getCity());
            textAddressArea.setText(data.getArea());
            textAddressDetail.setText(data.getAddress());
            // A usual value of 1 marks the default address. The else branch is needed because rows
            // are recycled, and a reused view could otherwise stay VISIBLE from an earlier default
            // row.
            if(data.getUsual() == 1){
                tvDefault.setVisibility(View.VISIBLE);
            }else{
                tvDefault.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind, so a click always uses the entity currently
            // shown in the row, not the one a recycled row held before.
            btnEditAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectAddressChange(getContext(), data, 0, switchAddr);
                }
            });
        }
    }
}
