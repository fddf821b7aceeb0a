/*
 * Shows a single-choice list of phone recharge denominations for PhoneRechargeActivity, each
 * labelled with its denomination and 元. mposition holds the chosen index. A valid tap updates it,
 * passes the matching VoucherRechargeInfo to getSelectAdapterData, and rebinds all rows so
 * onBindViewHolder can paint the chosen one red and the others grey.
 */
package com.ralsatro.searchs.ui.adapter.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.recharge.VoucherRechargeInfo;
import com.ralsatro.searchs.ui.activity.recharge.PhoneRechargeActivity;
import com.ralsatro.searchs.utils.AppUtil;

import java.util.List;

public class PhoneTypeSelectListAdapter extends RecyclerView.Adapter<PhoneTypeSelectListAdapter.ViewHolder> {

    private PhoneRechargeActivity activity;
    private List<VoucherRechargeInfo> mList;
    /**
     * Starts at 0, so the first denomination is highlighted before any tap, while the activity
     * only hears about a selection after a click.
     */
    private int mposition = 0;

    public PhoneTypeSelectListAdapter(PhoneRechargeActivity activity, List<VoucherRechargeInfo> mList){
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public PhoneTypeSelectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_type,parent,false);
        final ViewHolder mHolder = new ViewHolder(view);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mHolder.getAdapterPosition();
                // getAdapterPosition yields NO_POSITION while the holder is detached or its data
                // change is pending; returning here keeps mList.get from being called with that
                // value and leaves the selection unchanged.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = position;
                activity.getSelectAdapterData(mList.get(mposition));
                // Rebinding every row repaints the previous selection grey along with the new red
                // one.
                PhoneTypeSelectListAdapter.this.notifyDataSetChanged();
            }
        });
        return mHolder;
    }

    @Override
    public void onBindViewHolder(PhoneTypeSelectListAdapter.ViewHolder holder, int position) {
        // The denomination is turned into a string, passed through AppUtil.subZeroAndDot and
        // followed by 元.
        holder.tv_type_select.setText(AppUtil.subZeroAndDot(""+mList.get(position).getDenomination())+"元");
        if(position == mposition){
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
            tv_type_select = (TextView)view.findViewById(R.id.tv_type_select);
            ll_type_select = (LinearLayout)view.findViewById(R.id.ll_type_select);
        }
    }

}
