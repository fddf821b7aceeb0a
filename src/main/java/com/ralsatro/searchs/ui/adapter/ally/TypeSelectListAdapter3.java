/*
 * Works like the other type-select adapters but reports to DiscoveryMoneyBagForMembersActivity and
 * labels each row with the entry's name instead of its content. A WalletBalanceTypeInfo list is
 * shown one row per entry, and only the row at mposition is drawn red, the rest grey. A tap
 * records the row index, hands that entry to the activity's getSelectAdapterData and redraws every
 * row. The first row is pre-selected because mposition starts at 0.
 */
package com.ralsatro.searchs.ui.adapter.ally;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.wallet.WalletBalanceTypeInfo;
import com.ralsatro.searchs.ui.activity.ally.DiscoveryMoneyBagForMembersActivity;

import java.util.List;

public class TypeSelectListAdapter3 extends RecyclerView.Adapter<TypeSelectListAdapter3.ViewHolder> {

    private DiscoveryMoneyBagForMembersActivity activity;
    private List<WalletBalanceTypeInfo> mList;

    public TypeSelectListAdapter3(DiscoveryMoneyBagForMembersActivity activity, List<WalletBalanceTypeInfo> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    /**
     * This index is the only selection state. It is kept by position, so reordering or shrinking
     * mList does not move it along with its entry.
     */
    private int mposition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is used because the listener is attached
                // once per inflated view, not per bind. A pending update yields NO_POSITION, which
                // must not reach mList.get.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The index is set first, and notifyDataSetChanged then rebinds each row against
                // it. If rows 1 and 3 exist and row 3 is tapped while row 1 is selected, row 1
                // turns grey and row 3 red.
                mposition = position;
                activity.getSelectAdapterData(mList.get(mposition));
                TypeSelectListAdapter3.this.notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_type_select.setText(mList.get(position).getName());
        // The style is written on every bind, selected or not, so a recycled view never carries
        // stale colours.
        if (position == mposition) {
            holder.ll_type_select.setBackgroundResource(R.drawable.bg_red_write_5);
            holder.tv_type_select.setTextColor(activity.getResources().getColor(R.color.red700));
        } else {
            holder.ll_type_select.setBackgroundResource(R.drawable.bg_grey700_write_5);
            holder.tv_type_select.setTextColor(activity.getResources().getColor(R.color.grey600));
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size, and an empty list shows no rows, so no click can occur.
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type_select;
        private LinearLayout ll_type_select;

        public ViewHolder(View view) {
            super(view);
            tv_type_select = (TextView) view.findViewById(R.id.tv_type_select);
            ll_type_select = (LinearLayout) view.findViewById(R.id.ll_type_select);
        }
    }
}
