/*
 * Lists wallet history entries and binds the time, amount and remark of each WalletHistoryBean to
 * three text views in item_wallet_history.
 */
package com.ralsatro.searchs.ui.adapter.wallet;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.wallet.WalletHistoryBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class WalletHistoryAdapter extends RecyclerArrayAdapter<WalletHistoryBean> {

    public WalletHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_wallet_history);
    }

    class WalletViewHolder extends BaseViewHolder<WalletHistoryBean> {
        /**
         * The views are looked up once per holder, because the field initializers run after the
         * base constructor has inflated the layout.
         */
        TextView time     = $(R.id.tv_history_time);
        TextView amount   = $(R.id.tv_history_amount);
        TextView remark   = $(R.id.tv_history_remark);

        public WalletViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(WalletHistoryBean data) {
            super.setData(data);
            // The time is only set when present. A recycled row with no time has the previous
            // entry's time cleared.
            if(data.getTimeString()!=null){
                time.setText(data.getTimeString());
            } else {
                time.setText("");
            }
            // Amount and remark are written without a null check, unlike the time. Whatever the
            // bean's getters return replaces the previous row's text.
            amount.setText(data.getChangeAmountString());
            remark.setText(data.getTargetTypeString());
        }
    }

}
