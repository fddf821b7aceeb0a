/*
 * Binds wallet history entries to rows of a recycler list: OnCreateViewHolder inflates the history
 * row layout, and each WalletViewHolder fills its time, amount and remark text views from one
 * CashHistoryListInfo whenever the list binds it.
 */
package com.ralsatro.searchs.ui.adapter.cash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cash.CashHistoryListInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

//钱包历史adapter

public class CashHistoryAdapter extends RecyclerArrayAdapter<CashHistoryListInfo> {
    public CashHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_wallet_history);
    }

    class WalletViewHolder extends BaseViewHolder<CashHistoryListInfo> {
        /**
         * These field initializers run after the superclass constructor returns, so the row view
         * already exists when $ looks up each child view.
         */
        TextView time = $(R.id.tv_history_time);
        TextView amount = $(R.id.tv_history_amount);
        TextView remark = $(R.id.tv_history_remark);

        public WalletViewHolder(ViewGroup itemView, int resLayoutItem) {
            super(itemView, resLayoutItem);
        }

        @Override
        public void setData(CashHistoryListInfo data) {
            super.setData(data);
            // A null time is replaced by an empty string so a recycled row never keeps the
            // previous entry's time.
            if (data.getTimeString() != null)
                time.setText(data.getTimeString());
            else
                time.setText("");
            amount.setText(data.getChangedAmountString());
            remark.setText(data.getSourceString());
        }
    }
}
