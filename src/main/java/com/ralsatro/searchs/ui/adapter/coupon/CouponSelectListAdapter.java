/*
 * Shows a list of coupons as cards and keeps one selected position, mposition, which decides the
 * row that shows its check mark. The constructor sets that position from a voucher id. Each tap
 * moves the position and hands the tapped CouponData to the SelectCouponActivity through
 * getSelectAdapterData. onBindViewHolder compares each bound position with mposition. The list is
 * held by reference, not copied, so whoever changes it must call a notify method afterwards.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.ui.activity.coupon.SelectCouponActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;

import java.util.List;

/**
 * Adapter for the coupon list in SelectCouponActivity. Exactly one row shows the check mark; a
 * tapped row takes the mark and is reported to the activity.
 */
public class CouponSelectListAdapter extends RecyclerView.Adapter<CouponSelectListAdapter.ViewHolder> {
    /**
     * Used both as the context for inflating rows and as the receiver of the tapped coupon.
     */
    private SelectCouponActivity activity;
    private List<CouponData> mList;
    /**
     * Index of the marked row; it starts at 0, so the first coupon is marked when no voucher id
     * matches.
     */
    private   int  mposition=0;
    private long  voucherId;


   public CouponSelectListAdapter(SelectCouponActivity activity, List<CouponData> list, long  voucherId) {
        this.activity=activity;
        this.mList =list;
        this.voucherId=voucherId;
        // preselect the entry matching the given voucher id
        for (int i=0;i<mList.size();i++){
            // Every entry is checked, so if several coupons share the id the last one wins; with
            // an empty list or no match, mposition stays 0.
            if (voucherId==mList.get(i).getVoucherId()){
                mposition=i;
            }
        }
    }

    /**
     * Looks up each row's child views once, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private CardView cardView_coupon_select;
        private LinearLayout ll_coupon_select;
        private TextView tv_select_amount;
        private TextView tv_select_string;
        private TextView tv_select_voucherType2;
        private TextView tv_select_voucherType3;
        private TextView tv_select_time;
        private TextView tv_select_freeAmount;
        private ImageView iv_select_checked;
        private ImageView iv_select_couponPic;

        public ViewHolder(View view){
            super(view);
            cardView_coupon_select= (CardView) view.findViewById(R.id.cardView_coupon_select);
            ll_coupon_select= (LinearLayout) view.findViewById(R.id.ll_coupon_select);
            tv_select_amount = (TextView) view.findViewById(R.id.tv_select_amount);
            tv_select_string = (TextView) view.findViewById(R.id.tv_select_string);
            tv_select_freeAmount = (TextView) view.findViewById(R.id.tv_select_freeAmount);
            tv_select_voucherType2 = (TextView) view.findViewById(R.id.tv_select_voucherType2);
            tv_select_voucherType3 = (TextView) view.findViewById(R.id.tv_select_voucherType3);
            tv_select_time = (TextView) view.findViewById(R.id.tv_select_time);
            iv_select_checked= (ImageView) view.findViewById(R.id.iv_select_checked);
            iv_select_couponPic= (ImageView) view.findViewById(R.id.iv_select_couponPic);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_coupon_select, parent, false);
        final ViewHolder holder=new ViewHolder(view);
        //点击选中该券
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at creation, because one
                // holder is recycled for different rows.
                mposition=holder.getAdapterPosition();
                activity.getSelectAdapterData(mList.get(mposition));
                // Rebinds every row, so the previously marked row loses its check mark and the
                // tapped one gains it.
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_select_amount.setText(""+mList.get(position).getLeftAmount());
        holder.tv_select_freeAmount.setText("优惠 ¥ "+mList.get(position).getFreeMoney());
        // The color comes as hex digits without the leading #, so a kindColor of ff5a5a becomes
        // #ff5a5a; Color.parseColor throws IllegalArgumentException on an invalid value.
        holder.cardView_coupon_select.setCardBackgroundColor(Color.parseColor("#"+mList.get(position).getKindColor()));
        ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(mList.get(position).getKindPic()), holder.iv_select_couponPic, activity);

        // Each branch sets the text in both cases, because recycled holders keep the previous
        // row's text.
        if (mList.get(position).getVoucherTypeName()!=null){
            holder.tv_select_voucherType2.setText(mList.get(position).getVoucherTypeName());
            holder.tv_select_voucherType2.setTextColor(Color.parseColor("#"+mList.get(position).getKindFontColor()));

        }else {
            holder.tv_select_voucherType2.setText("");
        }
        if (mList.get(position).getVoucherTypeDescription()!=null){
            holder.tv_select_voucherType3.setText("适用范围："+mList.get(position).getVoucherTypeDescription());

        }else {
            holder.tv_select_voucherType3.setText("");
        }
        if (mList.get(position).getEndTimestampShow()!=null&&!mList.get(position).getEndTimestampShow().isEmpty()){
            holder.tv_select_time.setVisibility(View.VISIBLE);
            holder.tv_select_time.setText("有效期至："+mList.get(position).getEndTimestampShow());
        }else {
            holder.tv_select_time.setVisibility(View.GONE);
        }
        // For voucher type 1, the amount text set above is replaced by getAmountOrDiscount and the
        // extra label is hidden; other types keep the left amount and show the label.
        if (mList.get(position).getVoucherType()==1){
            holder.tv_select_string.setVisibility(View.GONE);
            holder.tv_select_amount.setText(mList.get(position).getAmountOrDiscount());
        }else {
            holder.tv_select_string.setVisibility(View.VISIBLE);
        }

            // Visibility is set in both cases so that a recycled row that was marked before does
            // not keep the check mark.
            if (position==mposition){
                holder.iv_select_checked.setVisibility(View.VISIBLE);
            }else {
                holder.iv_select_checked.setVisibility(View.GONE);
            }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
