/*
 * Shows purchasable VIP card options and keeps one selected index, mposition. The constructor
 * preselects the option whose voucherRechargeId matches the given id. A tap moves the selection,
 * reports the tapped VouchersDailyBean to VipActivity.getSelectAdapterData and redraws, so only
 * the selected card has the selected background.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VouchersDailyBean;
import com.ralsatro.searchs.ui.activity.personal.VipActivity;

import java.util.List;

public class VipCardSelectListAdapter extends RecyclerView.Adapter<VipCardSelectListAdapter.ViewHolder> {
    private List<VouchersDailyBean> mList;
    /**
     * Index of the highlighted card; stays 0 when no option matches, so the first card is
     * highlighted by default.
     */
    private int mposition = 0;
    private long voucherRechargeId;
    private VipActivity activity;

    public VipCardSelectListAdapter(VipActivity activity, List<VouchersDailyBean> mList, long voucherRechargeId) {
        this.activity = activity;
        this.mList = mList;
        this.voucherRechargeId = voucherRechargeId;
        // The loop does not stop at a match, so if several options share the id the last one is
        // preselected; e.g. matches at 1 and 3 give mposition 3.
        for (int i = 0; i < this.mList.size(); i++) {
            if (this.voucherRechargeId == this.mList.get(i).getVoucherRechargeId()) {
                mposition = i;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_vip_buy_card, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per created holder and reads getAdapterPosition at tap
        // time, so it follows the holder across rebinds. notifyDataSetChanged then redraws every
        // card so the previous choice loses its highlight.
        viewHolder.cardView_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mposition = viewHolder.getAdapterPosition();
                activity.getSelectAdapterData(mList.get(mposition));
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_vipBuy_cardType.setText("" + mList.get(position).getVoucherTypeString());
        // An empty activity amount means the pay amount is the main price and the struck-through
        // price is INVISIBLE, which keeps its space. Otherwise the activity amount is the main
        // price and the pay amount is shown struck through after a "¥ " prefix.
        if (mList.get(position).getActivityAmountString().equals("")) {
            holder.tv_vipBuy_cardPrice.setText("" + mList.get(position).getPayAmountString());
            holder.tv_vipBuy_cardPrice2.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_vipBuy_cardPrice.setText("" + mList.get(position).getActivityAmountString());
            holder.tv_vipBuy_cardPrice2.setVisibility(View.VISIBLE);
            holder.tv_vipBuy_cardPrice2.setText("¥ " + mList.get(position).getPayAmountString());
        }
        // The per-month line appears only when its string is non-empty, followed by a per-month
        // unit suffix.
        if (mList.get(position).getActivityAmountPerMonthString().equals("")) {
            holder.tv_vipBuy_cardPrice3.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_vipBuy_cardPrice3.setVisibility(View.VISIBLE);
            holder.tv_vipBuy_cardPrice3.setText(mList.get(position).getActivityAmountPerMonthString() + "元/月");
        }
        // Only the row at mposition gets the selected background; every other row is reset, since
        // holders are reused.
        if (position == mposition) {
            holder.cardView_vip.setBackgroundResource(R.drawable.bg_vip_card_selected);
        } else {
            holder.cardView_vip.setBackgroundResource(R.drawable.bg_vip_card);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_vipBuy_cardType;
        private TextView tv_vipBuy_cardPrice;
        private TextView tv_vipBuy_cardPrice2;
        private TextView tv_vipBuy_cardPrice3;
        private LinearLayoutCompat cardView_vip;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_vipBuy_cardType = (TextView) itemView.findViewById(R.id.tv_vipBuy_cardType);
            tv_vipBuy_cardPrice = (TextView) itemView.findViewById(R.id.tv_vipBuy_cardPrice);
            tv_vipBuy_cardPrice2 = (TextView) itemView.findViewById(R.id.tv_vipBuy_cardPrice2);
            tv_vipBuy_cardPrice3 = (TextView) itemView.findViewById(R.id.tv_vipBuy_cardPrice3);
            cardView_vip = (LinearLayoutCompat) itemView.findViewById(R.id.cardView_vip);
            // 原价加删除线
            tv_vipBuy_cardPrice2.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
