/*
 * Renders issued-voucher records, one row per SendIssueVoucherInfo, with the time, activator name,
 * phone, discount, used amount and address. An optional field that is null or empty hides its
 * whole row instead of showing a blank value. The view link on each row opens the coupon details
 * for that record's activator id and voucher id.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.SendIssueVoucherInfo;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Has no state of its own; the data list and context come from RecyclerArrayAdapter.
 */
public class SendIssueVoucherDetailsListAdapter extends RecyclerArrayAdapter<SendIssueVoucherInfo> {
    public SendIssueVoucherDetailsListAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsDetailsListViewHolder(parent, R.layout.item_voucher_send);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<SendIssueVoucherInfo> {
        /**
         * These views are found by field initializers, which run after the base constructor has
         * inflated item_voucher_send.
         */
        private TextView tv_voucher_send_time = $(R.id.tv_voucher_send_time);
        private TextView tv_voucher_send_name = $(R.id.tv_voucher_send_name);
        private TextView tv_voucher_send_phone = $(R.id.tv_voucher_send_phone);
        private TextView tv_voucher_send_moneyString = $(R.id.tv_voucher_send_moneyString);
        private LinearLayout ll_voucher_send_money = $(R.id.ll_voucher_send_money);
        private TextView tv_voucher_send_money = $(R.id.tv_voucher_send_money);
        private TextView tv_voucher_send_usedMoney = $(R.id.tv_voucher_send_usedMoney);
        private TextView tv_voucher_send_address = $(R.id.tv_voucher_send_address);
        private TextView tv_voucher_send_chakan = $(R.id.tv_voucher_send_chakan);
        private LinearLayout ll_voucher_send_name = $(R.id.ll_voucher_send_name);
        private LinearLayout ll_voucher_send_address = $(R.id.ll_voucher_send_address);

        public NewsDetailsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final SendIssueVoucherInfo data) {
            super.setData(data);
            if (data!=null){
                // The timestamp is formatted by DateUtils.timestampToMin, and concatenating it
                // with the empty string turns the result into text.
                tv_voucher_send_time.setText(""+ DateUtils.timestampToMin(data.getRechargeTimestamp()));
                // Null and empty names are handled the same way and hide the name row, so a
                // recycled row never shows a stale name.
                if (data.getActivatorName()!=null&&!data.getActivatorName().isEmpty()){
                    ll_voucher_send_name.setVisibility(View.VISIBLE);
                    tv_voucher_send_name.setText(data.getActivatorName());
                }else {
                    ll_voucher_send_name.setVisibility(View.GONE);
                }
                // The phone is set without a null check; TextView shows a null as empty text.
                tv_voucher_send_phone.setText(data.getTelephone());
                if (data.getAmountOrDiscount()!=null&&!data.getAmountOrDiscount().isEmpty()){
                    // The money row is shown only when a discount string exists, and its label and
                    // value are both set before it is made visible.
                    tv_voucher_send_moneyString.setText("券折扣");
                    tv_voucher_send_money.setText(data.getAmountOrDiscount());
                    ll_voucher_send_money.setVisibility(View.VISIBLE);
                }else {
                    ll_voucher_send_money.setVisibility(View.GONE);
                }
                // a zero amount is formatted without the leading digit
                if (AppUtil.doubleToString2(data.getAlreadyUsed()).equals(".00")){
                    tv_voucher_send_usedMoney.setText("0.00元");
                }else {
                    tv_voucher_send_usedMoney.setText(AppUtil.doubleToString2(data.getAlreadyUsed())+"元");
                }
                if (data.getAddress()!=null&&!data.getAddress().isEmpty()){
                    ll_voucher_send_address.setVisibility(View.VISIBLE);
                    tv_voucher_send_address.setText(data.getAddress());
                }else {
                    ll_voucher_send_address.setVisibility(View.GONE);
                }
                // The click reads the activator id and voucher id from the captured record when it
                // is tapped.
                tv_voucher_send_chakan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.toCouponDetails(getContext(), data.getActivatorId(),data.getVoucherId());
                    }
                });
            }
        }
    }
}
