/*
 * Caches the footer views of a supplier order block: two text views for the totals and three
 * rounded buttons.
 */
package com.ralsatro.searchs.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.flyco.roundview.RoundTextView;

public class SupplierFootViewHolder extends RecyclerView.ViewHolder {
    public TextView textTotalNum;       //产品总数量
    public TextView textTotalPrice;     //产品总价格
    public RoundTextView btnDeleteOrder;    //删除订单按钮
    public RoundTextView btnCheckOrder;     //查看订单按钮
    public RoundTextView btnReceivingOrder; //收货按钮
    public SupplierFootViewHolder(View itemView) {
        super(itemView);
        // All five views are looked up once here. Binding text, visibility and click handling is
        // left to whoever holds this object, since the class sets none of them.
        textTotalNum = (TextView) itemView.findViewById(R.id.text_total_num);
        textTotalPrice = (TextView) itemView.findViewById(R.id.text_total_price);
        btnDeleteOrder = (RoundTextView) itemView.findViewById(R.id.btn_delete_order);
        btnCheckOrder = (RoundTextView) itemView.findViewById(R.id.btn_check_order);
        btnReceivingOrder = (RoundTextView) itemView.findViewById(R.id.btn_receiving_order);
    }
}
