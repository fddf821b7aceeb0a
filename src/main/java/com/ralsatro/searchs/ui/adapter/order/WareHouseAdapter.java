/*
 * Lists warehouses as a picker. Each row shows a warehouse name, coloured red when it equals the
 * name passed in as the current choice and grey otherwise. Tapping a row returns that warehouse's
 * name and id to the caller as the hosting Activity's result, under result code 111, and closes
 * the Activity. The constructor's context must therefore be an Activity, because the click handler
 * casts it to one.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.WareHouseBean;

import java.util.List;

public class WareHouseAdapter extends RecyclerView.Adapter {
    public Context mContext;
    private List<WareHouseBean> datas;
    /**
     * Name of the current choice. Rows are compared with it by equals, so only an exact match,
     * including case, is coloured red.
     */
    private String houseName="";

    public WareHouseAdapter(Context context, List<WareHouseBean> datas,String houseName) {
        mContext = context;
        this.datas = datas;
        this.houseName=houseName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warehouse, parent, false);
        return new WareHouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever builds WareHouseViewHolder, so this check always passes.
        if (holder instanceof WareHouseViewHolder) {
            WareHouseViewHolder warehouseHolder = (WareHouseViewHolder) holder;
            final WareHouseBean bean = datas.get(position);
            warehouseHolder.textName.setText(bean.getWarehouseName());
            Log.d("000", "选择的是===》"+houseName);
            // Both colour branches set the text colour, so a recycled row never keeps the red of
            // an earlier match.
            if (bean.getWarehouseName().equals(houseName)){
                Log.d("000", "红");
                warehouseHolder.textName.setTextColor(mContext.getResources().getColor(R.color.red400));
            }else {
                warehouseHolder.textName.setTextColor(mContext.getResources().getColor(R.color.grey700));
                Log.d("000", "黑");
            }

            warehouseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent carries the extras "name" and "id", read from datas at the bound
                    // position. setResult comes before finish so that the result goes back with
                    // the closing Activity.
                    Intent intent = new Intent();
                    intent.putExtra("name", datas.get(position).getWarehouseName());
                    intent.putExtra("id", datas.get(position).getWarehouseId());
                    ((Activity) mContext).setResult(111, intent);
                    ((Activity) mContext).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor. The adapter holds that list by
        // reference, so later changes to it show only after a notify call.
        return datas.size();
    }

    class WareHouseViewHolder extends RecyclerView.ViewHolder {
        TextView textName;

        public WareHouseViewHolder(View view) {
            super(view);
            textName = (TextView) view.findViewById(R.id.tv_warehouse_name);
        }
    }
}
