/*
 * Shows coupons in a dialog list as colored cards with the remaining amount, picture, type name,
 * scope description and expiry date. It builds on RecyclerArrayAdapter, which supplies the data
 * and calls setData for each row; this adapter only inflates item_dialog_voucher. Unlike
 * CouponSelectListAdapter, it has no check mark and no tap handling.
 */
package com.ralsatro.searchs.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VoucherDialogAdapter extends RecyclerArrayAdapter<CouponData> {
    /**
     * Stored from the constructor; binding uses the holder's getContext instead.
     */
    private Context context;

    public VoucherDialogAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_dialog_voucher);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private TextView tv_dialog_amount = $(R.id.tv_dialog_amount);
        private TextView tv_dialog_voucherType2 = $(R.id.tv_dialog_voucherType2);
        private TextView tv_dialog_voucherType3 = $(R.id.tv_dialog_voucherType3);
        private TextView tv_dialog_time = $(R.id.tv_dialog_time);
        private ImageView iv_dialog_voucher = $(R.id.iv_dialog_voucher);
        private CardView cardView_dialog_coupon = $(R.id.cardView_dialog_coupon);

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final CouponData data) {
            // data is used without a null check, so the list must not contain null entries.
            super.setData(data);
            // The fixed prefix and currency sign are joined to getLeftAmount by string
            // concatenation.
            tv_dialog_amount.setText("优惠：￥"+data.getLeftAmount());
            cardView_dialog_coupon.setCardBackgroundColor(Color.parseColor("#"+data.getKindColor()));
            // Without a picture path the drawable is cleared, so a recycled card does not show the
            // previous coupon's picture.
            if (data.getKindPic()!=null){
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()),iv_dialog_voucher,getContext());
            }else {
                iv_dialog_voucher.setImageDrawable(null);
            }
            // The font color is applied only when a type name exists; Color.parseColor throws on
            // an invalid value.
            if (data.getVoucherTypeName()!=null){
                tv_dialog_voucherType2.setText(data.getVoucherTypeName());
                tv_dialog_voucherType2.setTextColor(Color.parseColor("#"+data.getKindFontColor()));
            }else {
                tv_dialog_voucherType2.setText("");
            }
            if (data.getVoucherTypeDescription()!=null){
                tv_dialog_voucherType3.setText("适用范围："+data.getVoucherTypeDescription());

            }else {
                tv_dialog_voucherType3.setText("");
            }
            // Null and empty end dates both hide the expiry line rather than showing the label
            // alone.
            if (data.getEndTimestampShow()!=null&&!data.getEndTimestampShow().isEmpty()){
                tv_dialog_time.setVisibility(View.VISIBLE);
                tv_dialog_time.setText("有效期至："+data.getEndTimestampShow());
            }else {
                tv_dialog_time.setVisibility(View.GONE);
            }

        }
    }
}
