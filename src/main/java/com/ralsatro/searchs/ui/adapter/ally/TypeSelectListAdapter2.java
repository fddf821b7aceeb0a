/*
 * Shows WalletBalanceTypeInfo entries as a single-choice list in which each row displays the
 * entry's content text. The row whose index equals mposition gets the red background and text
 * colour, and every other row is grey. A tap stores the row's index, passes the matching entry to
 * the owning activity through getSelectAdapterData, then rebinds all rows so the highlight moves.
 * The selection lives only in mposition, which starts at 0, so the first row is highlighted before
 * any tap.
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
import com.ralsatro.searchs.ui.activity.ally.DiscoveryMoneyForMembersActivity;

import java.util.List;

public class TypeSelectListAdapter2 extends RecyclerView.Adapter<TypeSelectListAdapter2.ViewHolder> {

    /**
     * The activity serves as the inflation context, the source of colour resources and the
     * receiver of the selection callback.
     */
    private DiscoveryMoneyForMembersActivity activity;
    private List<WalletBalanceTypeInfo> mList;

    public TypeSelectListAdapter2(DiscoveryMoneyForMembersActivity activity, List<WalletBalanceTypeInfo> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    /**
     * Index of the highlighted row. It is not adjusted when mList changes, so after an insert or
     * removal the highlight stays on the same index rather than the same entry.
     */
    private int mposition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder is recycled across rows.
                // NO_POSITION appears while a layout update is pending, and returning early avoids
                // mList.get(-1).
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The index is stored before the full rebind so that onBindViewHolder compares
                // against the new value. For example, tapping row 2 while row 0 is selected sets
                // mposition to 2, and the rebind paints row 0 grey and row 2 red.
                mposition = position;
                activity.getSelectAdapterData(mList.get(mposition));
                TypeSelectListAdapter2.this.notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_type_select.setText(mList.get(position).getContent());
        // Both branches set background and colour because holders are reused, and a recycled
        // holder would otherwise keep the previous row's red styling.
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
