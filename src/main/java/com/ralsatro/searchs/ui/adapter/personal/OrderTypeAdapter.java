/*
 * Shows a fixed set of order types, taking each row's name and icon from parallel arrays in
 * OrderConstant and a number badge from itemNums. The row count comes from the names array, not
 * from itemNums, and setItemNums swaps in new counts and redraws every row. Taps are forwarded to
 * the listener with the holder's current adapter position.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.data.OrderConstant;
import com.ralsatro.searchs.ui.adapter.listener.OnItemClickListener;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Read with an offset of one: row p shows index p + 1, so row 0 shows index 1. The list needs
     * at least ORDER_TYPE_NAMES.length + 1 entries, and index 0 is not read here.
     */
    private List<Integer> itemNums;
    private OnItemClickListener mOnItemClickListener;

    public OrderTypeAdapter(Context context, List<Integer> data) {
        this.mContext = context;
        this.itemNums = data;
    }

    public void setItemNums(List<Integer> itemNums) {
        this.itemNums = itemNums;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_order_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textOrderType.setText(OrderConstant.ORDER_TYPE_NAMES[position]);
        // ORDER_TYPE_IMAGES must be at least as long as ORDER_TYPE_NAMES, because positions run
        // over the names array.
        holder.imageOrderType.setImageResource(OrderConstant.ORDER_TYPE_IMAGES[position]);
        setNotifyNum(holder.itemOrderType, itemNums.get(position + 1)); // 设置角标,此处注意角标position的初值为1,而不是0
        setOnListener(holder);
    }

    protected void setOnListener(final RecyclerView.ViewHolder holder) {
        // A listener set after a holder was bound reaches that holder only once it is bound again.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time rather than captured at bind, so it follows moves made
                    // since the last bind.
                    int pos = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * 设置信息的小圆点
     *
     * @param view 小圆点所依附的控件
     * @param num  小圆点上面的数字
     */
    private void setNotifyNum(View view, int num) {
        // Badge text and its stroke of width 1 use colorAccent over a white background.
        new QBadgeView(mContext).bindTarget(view)
                .setBadgeNumber(num)
                .setBadgeTextColor(mContext.getResources().getColor(R.color.colorAccent))
                .setBadgeBackgroundColor(mContext.getResources().getColor(R.color.white))
                .stroke(mContext.getResources().getColor(R.color.colorAccent), 1, true);
    }

    @Override
    public int getItemCount() {
        // Independent of itemNums' size.
        return OrderConstant.ORDER_TYPE_NAMES.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemOrderType;
        ImageView imageOrderType;
        TextView textOrderType;

        public ViewHolder(View itemView) {
            super(itemView);
            itemOrderType = (LinearLayout) itemView.findViewById(R.id.item_order_type);
            textOrderType = (TextView) itemView.findViewById(R.id.text_order_type);
            imageOrderType = (ImageView) itemView.findViewById(R.id.image_order_type);
        }
    }
}
