/*
 * Renders saved addresses as read-only rows: receiver name and phone, the detailed address, one
 * combined province/city/area line, and a default marker. No click handling is attached here, so
 * any selection behaviour has to be added by whatever owns the adapter.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 选择地址使用的列表
 */
public class AddressChooseAdapter extends RecyclerArrayAdapter<AddressEntity> {

    public AddressChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent, R.layout.address_choose_item);
    }

    class AddressViewHolder extends BaseViewHolder<AddressEntity> {

        TextView textReceiverName;
        TextView textReceiverPhone;
        TextView textDefaultFlag;
        TextView textAddressDetail;
        TextView textAddressSsq;

        public AddressViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textReceiverName = $(R.id.text_receiver_name);
            textReceiverPhone = $(R.id.text_receiver_phone);
            textDefaultFlag = $(R.id.text_default_flag);
            textAddressDetail = $(R.id.text_address_detail);
            textAddressSsq = $(R.id.text_address_ssq);
        }

        @Override
        public void setData(final AddressEntity data) {
            super.setData(data);
            textReceiverName.setText(data.getReceiverName());
            textReceiverPhone.setText(data.getMobilePhone());
            textAddressDetail.setText(data.getAddress());
            // The three parts are joined with no separator, so province "A", city "B" and area "C"
            // show as "ABC". By Java string concatenation, a null part appears as the text "null".
            textAddressSsq.setText(data.getProvince() + data.getCity() + data.getArea());
            // Only a usual value of exactly 1 shows the marker. Any other value sets GONE, so the
            // marker takes no space and a recycled row does not keep a stale one.
            if (data.getUsual() == 1) {
                textDefaultFlag.setVisibility(View.VISIBLE);
            } else {
                textDefaultFlag.setVisibility(View.GONE);
            }
        }
    }

}
