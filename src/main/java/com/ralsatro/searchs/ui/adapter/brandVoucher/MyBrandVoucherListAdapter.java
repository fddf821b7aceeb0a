/*
 * Lists the user's own brand vouchers and picks the action buttons for each from its status
 * fields. setData fills the icon, the coloured title and the description, and shows a time only
 * for entries whose failure status is 1. It shows cancel and pay while status is not 1, and
 * otherwise shows use only when failure status is 0. Pay and use open screens through IntentUtils.
 * Cancel first asks for confirmation in a dialog, then calls back into the owning
 * MyBrandVoucherListActivity.
 */
package com.ralsatro.searchs.ui.adapter.brandVoucher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.ui.activity.brandVoucher.MyBrandVoucherListActivity;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyBrandVoucherListAdapter extends RecyclerArrayAdapter<MyBrandVoucherData> {
    /**
     * Context passed to the pay screen navigation.
     */
    private Context context;
    /**
     * Receives the cancel request after the user confirms it in showCancelDialog.
     */
    private MyBrandVoucherListActivity activity;
    public MyBrandVoucherListAdapter(Context mContext,MyBrandVoucherListActivity mActivity) {
        super(mContext);
        this.context=mContext;
        this.activity=mActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_voucher_my_brand);
    }

    class CouponViewHolder extends BaseViewHolder<MyBrandVoucherData> {
        private LinearLayout ll_brand = $(R.id.ll_brand);
        private LinearLayout ll_brand_left = $(R.id.ll_brand_left);
        private LinearLayout ll_brand_toBuy = $(R.id.ll_brand_toBuy);
        private TextView tv_brand_time = $(R.id.tv_brand_time);
        private TextView tv_brand_title = $(R.id.tv_brand_title);
        private TextView tv_brand_content = $(R.id.tv_brand_content);
        private TextView tv_brand_address = $(R.id.tv_brand_address);
        private TextView tv_brand_toUse = $(R.id.tv_brand_toUse);
        private TextView tv_brand_toCancel = $(R.id.tv_brand_toCancel);
        private TextView tv_brand_toPay = $(R.id.tv_brand_toPay);
        private CardView cardView_brand = $(R.id.cardView_brand);
        private ImageView iv_brand_icon = $(R.id.iv_brand_icon);
        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final MyBrandVoucherData data) {
            super.setData(data);
            // A null pic clears the icon so a recycled card does not keep the previous image.
            if(data.getKindPic()!=null){
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_brand_icon, getContext());
            }else {
                iv_brand_icon.setImageDrawable(null);
            }
            if(data.getBrandName()!=null){
                tv_brand_title.setText(data.getBrandName());
                // The font colour is prefixed with "#" for Color.parseColor, which throws on a
                // null or malformed value.
                tv_brand_title.setTextColor(Color.parseColor("#"+data.getKindFontColor()));
            }else {
                tv_brand_title.setText("");
            }
            if(data.getOrderDescription()!=null&&!data.getOrderDescription().isEmpty()){
                tv_brand_content.setText(""+data.getOrderDescription());
                tv_brand_content.setVisibility(View.VISIBLE);
            }else {
                tv_brand_content.setVisibility(View.GONE);
            }
            // Only visibility depends on the member id string; the shop link text itself is not
            // changed here.
            if(data.getMemberIdStr()!=null&&!data.getMemberIdStr().isEmpty()){
                tv_brand_address.setVisibility(View.VISIBLE);
            }else {
                tv_brand_address.setVisibility(View.GONE);

            }
            // The kind colour fills both the card and the left strip, with the same parseColor
            // requirement.
            cardView_brand.setCardBackgroundColor(Color.parseColor("#"+data.getKindColor()));
            ll_brand_left.setBackgroundColor(Color.parseColor("#"+data.getKindColor()));
            // Both conditions must hold: timestamp 0 hides the time even when failure status is 1,
            // and a positive timestamp with failure status 0 also hides it.
            if(data.getFailureTimestamp()>0){
                if(data.getFailureStatus()==1){
                    tv_brand_time.setVisibility(View.VISIBLE);
                    tv_brand_time.setText("核券时间："+ DateUtils.timeStampToMinute(data.getFailureTimestamp()));
                }else {
                    tv_brand_time.setVisibility(View.GONE);
                }
            }else {
                tv_brand_time.setVisibility(View.GONE);
            }
            // Any status other than 1, such as 0, shows cancel and pay and hides use.
            if(data.getStatus()!=1){//设置按钮
                tv_brand_toCancel.setVisibility(View.VISIBLE);
                tv_brand_toPay.setVisibility(View.VISIBLE);
                tv_brand_toUse.setVisibility(View.GONE);
            }else {
                //0,未核销，1：核销
                if (data.getStatus()==1){
                    tv_brand_toCancel.setVisibility(View.GONE);
                    tv_brand_toPay.setVisibility(View.GONE);
                    // For a failure status other than 0 or 1, the use button keeps whatever
                    // visibility it had from the row's previous bind.
                    if(data.getFailureStatus()==0){
                        tv_brand_toUse.setVisibility(View.VISIBLE);
                    }else if(data.getFailureStatus()==1){
                        tv_brand_toUse.setVisibility(View.GONE);
                    }
                }
            }

            // All listeners are set on every bind regardless of visibility; views set to GONE
            // receive no clicks.
            tv_brand_toPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the whole voucher record, not just an id, to the pay screen.
                    IntentUtils.toVIPPayWay(context, data);
                }
            });
            tv_brand_toUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toUseBrandVoucherActivity(getContext(), data);
                }
            });
            tv_brand_toCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling goes through a confirmation dialog keyed by the order id.
                    showCancelDialog(data.getYakoolCoinOrderId());

                }
            });
            tv_brand_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the shop list is opened with the product id, and the context must be an
                    // Activity for the cast to succeed.
                    IntentUtils.toBrandShopList2Activity(((Activity) getContext()), data.getProductId());
                }
            });
        }
        /**
         * Builds a dialog with the holder's context. Only the positive button calls
         * activity.cancelVoucher with the order id; the negative button has no listener and only
         * dismisses. Because the dialog is cancelable, back or an outside tap also dismisses it
         * without cancelling.
         */
        private void showCancelDialog(final long yakoolCoinOrderId) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
            builder1.setTitle("提示");
            builder1.setMessage("您确定要取消购买该品牌抵用券吗？");
            builder1.setCancelable(true);
            builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.cancelVoucher(yakoolCoinOrderId);
                }
            });
            builder1.setNegativeButton("取消", null);
            builder1.show();
        }

    }
}
