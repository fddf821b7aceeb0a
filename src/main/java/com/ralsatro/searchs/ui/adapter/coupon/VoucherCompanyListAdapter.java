/*
 * Lists activated members with their account name and company phone. Tapping the phone starts a
 * call through AppUtil.intentPhoneCall. A divider view is shown or hidden per row according to the
 * row's data position.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.ActiveMemberInfo;
import com.ralsatro.searchs.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Relies entirely on RecyclerArrayAdapter for its data and context.
 */
public class VoucherCompanyListAdapter extends RecyclerArrayAdapter<ActiveMemberInfo> {
    public VoucherCompanyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_voucher_activation);
    }

    class CouponViewHolder extends BaseViewHolder<ActiveMemberInfo> {
        private TextView tv_activation_line=$(R.id.tv_activation_line);
        private TextView tv_activation_tel=$(R.id.tv_activation_tel);
        private TextView tv_activation_name=$(R.id.tv_activation_name);

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final ActiveMemberInfo data) {
            super.setData(data);
            // Null fields are replaced by empty text, so recycled rows do not keep a previous
            // member's values.
            if (data.getAccount()!=null){
                tv_activation_name.setText(data.getAccount());
            }else {
                tv_activation_name.setText("");
            }
            if (data.getCompanyPhone()!=null){
                tv_activation_tel.setText(data.getCompanyPhone());
            }else {
                tv_activation_tel.setText("");
            }
            // The divider depends on whether AppUtil.isOdd accepts the row's data position. Both
            // branches set visibility because holders are recycled.
            if (AppUtil.isOdd(getDataPosition())){
                tv_activation_line.setVisibility(View.VISIBLE);
            }else {
                tv_activation_line.setVisibility(View.GONE);
            }
            // The call uses getCompanyPhone as it is when tapped, even if the text view was cleared
            // because the phone was null.
            tv_activation_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtil.intentPhoneCall(getContext(),data.getCompanyPhone());
                }
            });
        }
    }
}
