/*
 * Single-choice list of amount strings for GiveRedToMembersActivity. mposition holds the selected
 * index and is shared by the click handler and the bind code. A tap stores the new index, hands
 * that item's string to the activity, and redraws every row so the highlight moves.
 */
package com.ralsatro.searchs.ui.adapter.ally;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ui.activity.ally.GiveRedToMembersActivity;

import java.util.List;

public class AllyAmountSelectListAdapter extends RecyclerView.Adapter<AllyAmountSelectListAdapter.ViewHolder> {

    private GiveRedToMembersActivity activity;
    private List<String> mList;
    /**
     * Index of the highlighted row; starting at 0 means the first amount is selected before any
     * tap.
     */
    private int mposition = 0;

    public AllyAmountSelectListAdapter(GiveRedToMembersActivity activity, List<String> list) {
        this.activity = activity;
        this.mList = list;
    }

    /**
     * Puts the selection back on the first row and redraws, e.g. after the list contents have been
     * replaced.
     */
    public void updateAdapter() {
        mposition = 0;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(activity).inflate(R.layout.item_select_ally, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per holder and reads the holder's current position at
        // click time, so it stays correct after the holder is recycled.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                // A holder whose position is being recalculated or that has been removed reports
                // NO_POSITION; the tap is then ignored so mList is never indexed with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = position;

                activity.getSelectAdapterData(mList.get(mposition));

                // A full redraw is needed because both the old and the new selected rows change
                // their colours.
                AllyAmountSelectListAdapter.this.notifyDataSetChanged();
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_ally_select.setText(mList.get(position));
        // The selected row gets the red background with white text; every other row gets the grey
        // background with grey text.
        if (position == mposition) {
            holder.ll_ally_select.setBackgroundResource(R.drawable.bg_red5_5);
            holder.tv_ally_select.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.ll_ally_select.setBackgroundResource(R.drawable.bg_grey700_write_5);
            holder.tv_ally_select.setTextColor(activity.getResources().getColor(R.color.grey600));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ally_select;
        private LinearLayout ll_ally_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ally_select = (TextView) itemView.findViewById(R.id.tv_ally_select);
            ll_ally_select = (LinearLayout) itemView.findViewById(R.id.ll_ally_select);
        }
    }
}
