/*
 * Shows voucher denominations as selectable tiles for PurchaseVouchersActivity and tracks one
 * selected position, whose tile gets a highlighted background. The constructor reports the first
 * entry as selected, and each tap reports the tapped entry through setSelectData. That keeps the
 * activity's selection matching the highlighted tile.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VouchersDailyBean;
import com.ralsatro.searchs.ui.activity.coupon.PurchaseVouchersActivity;

import java.util.List;

public class VoucherGridListAdapter extends RecyclerView.Adapter<VoucherGridListAdapter.ViewHolder> {
    public PurchaseVouchersActivity activity;
    private List<VouchersDailyBean> mList;
    /**
     * Starts at 0 to match the first entry reported in the constructor.
     */
    private int  mposition=0;

    public VoucherGridListAdapter(PurchaseVouchersActivity activity, List<VouchersDailyBean> list) {
        this.activity = activity;
        this.mList = list;
        // With an empty list nothing is reported to the activity.
        if (mList.size()>0){
            activity.setSelectData(mList.get(0));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_item_voucher;
        private LinearLayout ll_item;

        public ViewHolder(View view){
            super(view);
            ll_item= (LinearLayout) view.findViewById(R.id.ll_item);
            tv_item_voucher = (TextView) view.findViewById(R.id.tv_item_voucher);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_vourcher_record, parent, false);
        final ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time because the holder is reused for other positions.
                mposition=viewHolder.getAdapterPosition();
                activity.setSelectData(mList.get(mposition));
                // Rebinds all tiles so that only the new position keeps the selected background.
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The denomination is shown with a fixed unit suffix appended.
        holder.tv_item_voucher.setText(mList.get(position).getDenomination()+"元");
        // Both backgrounds are set explicitly so a recycled tile does not keep the selected look.
        if (position==mposition){
            holder.ll_item.setBackgroundResource(R.mipmap.bg_voucher_selected);
        }else {
            holder.ll_item.setBackgroundResource(R.drawable.bg_grey100_write);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
