/*
 * Single-choice list of recharge options for OfflineActiveFragment, each row showing an item's pay
 * amount string. mposition holds the selected index and is shared by the click handler and the
 * bind code. A tap stores the new index, passes the chosen VoucherRechargeData to the fragment,
 * and redraws every row so the highlight follows.
 */
package com.ralsatro.searchs.ui.adapter.ally;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.ally.VoucherRechargeData;
import com.ralsatro.searchs.ui.fragment.vip.OfflineActiveFragment;

import java.util.List;

public class TypeSelectListAdapter extends RecyclerView.Adapter<TypeSelectListAdapter.ViewHolder> {

    private OfflineActiveFragment fragment;
    private List<VoucherRechargeData> mList;
    /**
     * Selected row index; 0 means the first option is highlighted until the user taps another.
     */
    private int mposition = 0;

    public TypeSelectListAdapter(OfflineActiveFragment fragment, List<VoucherRechargeData> list) {
        this.fragment=fragment;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The fragment's activity serves as the inflation context, so this must only run while the
        // fragment is attached.
        final View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_select_offline_type, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the listener attached once per holder
                // still works after recycling.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    // NO_POSITION appears while a holder is being removed or relaid out; the tap
                    // is dropped so mList is never read at -1.
                    return;
                }
                mposition = position;

                fragment.getSelectAdapterData(mList.get(mposition));


                // Every row is redrawn because the previous and the new selection both change
                // appearance.
                TypeSelectListAdapter.this.notifyDataSetChanged();
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_type_select.setText(mList.get(position).getPayAmountString());
        // The selected row gets the red background and white text; the others get the grey
        // background and grey text.
        if (position == mposition) {
            holder.ll_type_select.setBackgroundResource(R.drawable.bg_red5_5);
            holder.tv_type_select.setTextColor(fragment.getResources().getColor(R.color.white));
        } else {
            holder.ll_type_select.setBackgroundResource(R.drawable.bg_grey700_write_5);
            holder.tv_type_select.setTextColor(fragment.getResources().getColor(R.color.grey600));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type_select;
        private LinearLayout ll_type_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type_select = (TextView) itemView.findViewById(R.id.tv_type_select);
            ll_type_select = (LinearLayout) itemView.findViewById(R.id.ll_type_select);
        }
    }
}
