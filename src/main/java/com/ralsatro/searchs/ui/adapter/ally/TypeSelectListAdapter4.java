/*
 * Presents a WalletBalanceTypeInfo list as selectable rows for GiveRedToMembersActivity, each row
 * labelled with the entry's content. Selection is a single index, mposition, which starts at 0. On
 * bind, the matching row is given the red drawable and colour and the others the grey ones.
 * Clicking a row updates the index, forwards that row's entry to the activity's
 * getSelectAdapterData and triggers a full rebind to move the highlight.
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
import com.ralsatro.searchs.ui.activity.ally.GiveRedToMembersActivity;

import java.util.List;

public class TypeSelectListAdapter4 extends RecyclerView.Adapter<TypeSelectListAdapter4.ViewHolder> {

    private GiveRedToMembersActivity activity;
    private List<WalletBalanceTypeInfo> mList;

    public TypeSelectListAdapter4(GiveRedToMembersActivity activity, List<WalletBalanceTypeInfo> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    /**
     * The selected index is matched by position, not by entry, so list edits can shift which entry
     * appears selected.
     */
    private int mposition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the adapter position at click time keeps the listener correct after the
                // holder is rebound to another row. NO_POSITION signals a pending layout change
                // and is ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The order matters: the index is updated, the activity receives the entry, then
                // the whole list rebinds so the old and new rows swap styles.
                mposition = position;
                activity.getSelectAdapterData(mList.get(mposition));
                TypeSelectListAdapter4.this.notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_type_select.setText(mList.get(position).getContent());
        // Each bind sets both the background and the text colour in either branch, because a
        // reused holder would otherwise keep its previous look.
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
