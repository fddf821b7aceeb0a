/*
 * Lists recharge tiers and binds each RechargeProportionBean's interval and proportion to two text
 * views in the item_wallet_chieve_money layout.
 */
package com.ralsatro.searchs.ui.adapter.wallet;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.wallet.RechargeProportionBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class RechargeProportionAdapter extends RecyclerArrayAdapter<RechargeProportionBean> {

    public RechargeProportionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_wallet_chieve_money);
    }

    class WalletViewHolder extends BaseViewHolder<RechargeProportionBean> {
        /**
         * Both views are looked up once per holder, after the base constructor has inflated the
         * layout.
         */
        TextView section    = $(R.id.tv_money_section);
        TextView proportion = $(R.id.tv_money_proportion);

        public WalletViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(RechargeProportionBean data) {
            super.setData(data);
            // Both texts are written on every bind, so a reused row never shows an earlier tier's
            // values.
            section.setText(data.getInterval());
            proportion.setText(data.getProportion());
        }
    }

}
