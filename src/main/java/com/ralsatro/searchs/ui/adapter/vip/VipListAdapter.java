/*
 * Lists membership cards in a RecyclerView and binds each CouponData to a card view. setData fills
 * the icon, name, scope text and colours, then picks a layout from getStatus(). For status 2 it
 * shows a button that opens card activation, and the click listener checks the status again before
 * starting the activity.
 */
package com.ralsatro.searchs.ui.adapter.vip;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The base array adapter stores the CouponData items and calls setData on the holder created for
 * each position.
 */
public class VipListAdapter extends RecyclerArrayAdapter<CouponData> {
    public VipListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item inflates the same item_vip layout.
        return new CouponViewHolder(parent, R.layout.item_vip);
    }

    /**
     * The field initializers run after super(parent, res) returns, so the layout is already
     * inflated when each $(id) lookup finds its child view.
     */
    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private LinearLayout ll_coupon_detail = $(R.id.ll_coupon_detail);
        private LinearLayout ll_coupon_left = $(R.id.ll_coupon_left);
        private TextView tv_coupon_voucherAccount = $(R.id.tv_coupon_voucherAccount);
        private TextView tv_coupon_voucherType2 = $(R.id.tv_coupon_voucherType2);
        private TextView tv_coupon_voucherType3 = $(R.id.tv_coupon_voucherType3);
        private TextView tv_coupon_detail = $(R.id.tv_coupon_detail);
        private CardView cardView_coupon = $(R.id.cardView_coupon);
        private ImageView iv_coupon_icon = $(R.id.iv_coupon_icon);

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final CouponData data) {
            // Calling super first keeps the base holder's stored data in step with what this row
            // shows.
            super.setData(data);
            //会员卡图标
            if(data.getKindPic()!=null){
                // The icon and name are set when present and cleared otherwise.
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_coupon_icon, getContext());
            }else{
                iv_coupon_icon.setImageDrawable(null);
            }

            //会员卡名字
            if(data.getVoucherTypeName()!=null){
                tv_coupon_voucherType2.setText(data.getVoucherTypeName());
                // The colour fields must be hex without "#", e.g. "FF0000" becomes "#FF0000". A
                // null colour keeps the layout's; a malformed value makes Color.parseColor throw
                // IllegalArgumentException. The same applies to getKindColor below.
                if (data.getKindFontColor() != null) {
                    tv_coupon_voucherType2.setTextColor(Color.parseColor("#"+data.getKindFontColor()));
                }
            }else{
                tv_coupon_voucherType2.setText("");
            }

            //会员卡适用范围
            if(data.getVoucherTypeDescription()!=null&&!data.getVoucherTypeDescription().isEmpty()){
                // The scope line needs a description that is non-null and non-empty. For example,
                // the description "A" displays as "适用范围：A". Otherwise the line is removed with
                // GONE.
                tv_coupon_voucherType3.setText("适用范围："+data.getVoucherTypeDescription());
                tv_coupon_voucherType3.setVisibility(View.VISIBLE);
            }else{
                tv_coupon_voucherType3.setVisibility(View.GONE);
            }


            //设置卡片背景
            if (data.getKindColor() != null) {
                // The same colour goes to both the card background and the left section, so the
                // left part matches the card.
                cardView_coupon.setCardBackgroundColor(Color.parseColor("#"+data.getKindColor()));
                ll_coupon_left.setBackgroundColor(Color.parseColor("#"+data.getKindColor()));
            }



            // Only statuses 51 and 2 are handled. For any other status, the account text and
            // detail area are hidden.
            switch (data.getStatus()) {
                case 51:
                    // A status-51 card is treated as already active, so the activation area is
                    // hidden.
                    ll_coupon_detail.setVisibility(View.GONE);
                    if(data.getTelephone()!=null&&!data.getTelephone().isEmpty()){
                        // The phone number is shown with an activated suffix. For example,
                        // telephone "123" displays as "会员账号：123(已激活)".
                        tv_coupon_voucherAccount.setText("会员账号：" + data.getTelephone()+"(已激活)");
                        tv_coupon_voucherAccount.setVisibility(View.VISIBLE);
                    }else{
                        tv_coupon_voucherAccount.setVisibility(View.GONE);
                    }
                    break;

                case 2:
                    tv_coupon_voucherAccount.setVisibility(View.GONE);
                    ll_coupon_detail.setVisibility(View.VISIBLE);
                    // The red background, white text and label are set on every status-2 bind, so
                    // a reused row always shows them.
                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_red2);
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_coupon_detail.setText("去激活");
                    break;

                default:
                    tv_coupon_voucherAccount.setVisibility(View.GONE);
                    ll_coupon_detail.setVisibility(View.GONE);
                    break;
            }


            //去激活
            tv_coupon_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checking the status again at click time means only status 2 starts the
                    // activation screen, passing the voucher id.
                    switch (data.getStatus()) {
                        case 2:
                            IntentUtils.toVipActivationActivity(getContext(), data.getVoucherId());
                        break;
                    }
                }
            });


        }
    }

}
