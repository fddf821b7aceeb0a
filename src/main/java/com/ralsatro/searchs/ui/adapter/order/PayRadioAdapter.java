/*
 * Offers two payment methods as a single-choice list built from three parallel static arrays, one
 * entry per method. Each row shows the method's icon, name and hint, and its radio is checked only
 * when its position equals mSelectedItem. A tap on the row or its radio updates mSelectedItem,
 * then redraws every row so that just one radio stays checked. It then reports the position to the
 * listener, which is called without a null check and so must be set before the first tap.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralsatro.bdsdk.listener.OnItemClickListener;
import com.ralsatro.searchs.R;

/**
 * 结算选择支付方式单选按钮适配器
 */
public class PayRadioAdapter extends RecyclerView.Adapter<PayRadioAdapter.ViewHolder>{

    /**
     * The three arrays are indexed by the same position and must keep the same length, since the
     * item count comes from payTypeNames alone.
     */
    private static final String[] payTypeNames={"支付宝支付","微信支付"};
    private static final int[] payTypeImages={R.drawable.pay_alipay_icon,R.drawable.pay_wxpay_icon};
    private static final int[] payTypeHints = {R.string.alipay_version_hint, R.string.wx_pay_version_hint};

    private Context mContext;
    public int mSelectedItem = -1;//-1代表一个都没选
    private OnItemClickListener onItemClickListener;

    public PayRadioAdapter(Context context){
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_pay_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.imagePayType.setImageResource(payTypeImages[position]);
        holder.textPayType.setText(payTypeNames[position]);
        holder.textPayHint.setText(mContext.getString(payTypeHints[position]));
        holder.radioButtonPay.setChecked(position == mSelectedItem);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the holder's current adapter position, then refreshes all rows so the
                // previously checked radio clears.
                mSelectedItem = holder.getAdapterPosition();
                notifyItemRangeChanged(0,payTypeImages.length);
                onItemClickListener.onItemClick(position);
            }
        };
        holder.itemView.setOnClickListener(listener);
        // The radio gets the same listener as the row, so a tap on either selects the method.
        holder.radioButtonPay.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return payTypeNames.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imagePayType;
        TextView textPayType;
        TextView textPayHint;
        RadioButton radioButtonPay;

        public ViewHolder(View view) {
            super(view);
            imagePayType = (ImageView) view.findViewById(R.id.image_pay_type);
            textPayType = (TextView) view.findViewById(R.id.text_pay_type);
            textPayHint = (TextView) view.findViewById(R.id.text_pay_hint);
            radioButtonPay = (RadioButton)view.findViewById(R.id.radio_button_pay);
        }
    }

    public int getSelectedItem() {//将adapter与外部逻辑衔接
        return mSelectedItem;
    }

    /**
     * Does not redraw, so the rows show the new selection only after the next refresh.
     */
    public void setSelectedItem(int position) {
        mSelectedItem = position;
    }
}
