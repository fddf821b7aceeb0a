/*
 * Caches the header views of an order block: shop name, order number, order time and status.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;

public class SupplierTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView textOrderShop;      //商家名
    public TextView textOrderId;        //订单号
    public TextView textOrderTime;      //下单时间
    public TextView textOrderStatus;    //订单状态
    public SupplierTitleViewHolder(View itemView) {
        super(itemView);
        textOrderShop = (TextView) itemView.findViewById(R.id.text_head_order_shop);
        textOrderId = (TextView) itemView.findViewById(R.id.text_head_order_id);
        textOrderTime = (TextView) itemView.findViewById(R.id.text_head_order_time);
        textOrderStatus = (TextView) itemView.findViewById(R.id.text_head_order_status);
        // A fixed visibility is set once at creation: the shop name is removed from the layout,
        // and the order number and time are shown. Each of these ids must exist in the layout, or
        // the setVisibility calls throw a NullPointerException.
        textOrderShop.setVisibility(View.GONE);
        textOrderId.setVisibility(View.VISIBLE);
        textOrderTime.setVisibility(View.VISIBLE);
    }

}
