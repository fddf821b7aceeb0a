/*
 * Renders the user's coupon cards in a recycler list. Each card is tinted with the coupon kind's
 * colour and shows the kind icon, remaining amount, validity window, name and an optional notice.
 * OnCreateViewHolder inflates the card layout, CouponViewHolder caches its views once in the
 * constructor, and setData sets or hides every view on each bind so recycled cards carry nothing
 * over.
 */
package com.ralsatro.searchs.ui.adapter.cash;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

//我的优惠卷代金卷Adapter

public class MyCashListAdapter extends RecyclerArrayAdapter<CouponData> {
    public MyCashListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_mine_list_cash);
    }


    class CouponViewHolder extends BaseViewHolder<CouponData> {

        private CardView cardView_cash;
        private LinearLayout ll_list_cash_left;
        private ImageView iv_list_cash_icon;//代金券图标
        private TextView tv_list_cashPrice1,//抵扣
                tv_list_cashPrice2,//价格
                tv_list_cash_beginTime,//开始时间
                tv_list_cash_endTime,//结束时间
                tv_list_name,//代金券名称
                tv_list_specialNotice;//特殊提示


        public CouponViewHolder(ViewGroup itemView, int resLayoutItem) {
            super(itemView, resLayoutItem);
            cardView_cash = $(R.id.cardView_cash);
            ll_list_cash_left = $(R.id.ll_list_cash_left);
            iv_list_cash_icon = $(R.id.iv_list_cash_icon);
            tv_list_cashPrice1 = $(R.id.tv_list_cashPrice1);
            tv_list_cashPrice2 = $(R.id.tv_list_cashPrice2);
            tv_list_cash_beginTime = $(R.id.tv_list_cash_beginTime);
            tv_list_cash_endTime = $(R.id.tv_list_cash_endTime);
            tv_list_name = $(R.id.tv_list_name);
            tv_list_specialNotice = $(R.id.tv_list_specialNotice);
        }


        @Override
        public void setData(CouponData data) {
            super.setData(data);

            // getKindColor must be hex digits without the leading '#'. For example, "FF5722"
            // becomes "#FF5722" and parses, while a null or malformed value makes Color.parseColor
            // throw IllegalArgumentException. The card and its left strip get the same colour.
            cardView_cash.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            ll_list_cash_left.setBackgroundColor(Color.parseColor("#" + data.getKindColor()));

            // The kind picture path is expanded to a full URL before loading. A null path clears
            // the icon so a recycled card does not keep an earlier coupon's image.
            if (data.getKindPic() != null) {
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_list_cash_icon, getContext());
            } else {
                iv_list_cash_icon.setImageDrawable(null);
            }
            // Status 2 draws both price texts in red and any other status draws them in grey. The
            // amount shown is the remaining amount in either case.
            if (data.getStatus() == 2) {
                tv_list_cashPrice1.setTextColor(getContext().getResources().getColor(R.color.red700));
                tv_list_cashPrice2.setTextColor(getContext().getResources().getColor(R.color.red700));
            } else {
                tv_list_cashPrice1.setTextColor(getContext().getResources().getColor(R.color.grey400));
                tv_list_cashPrice2.setTextColor(getContext().getResources().getColor(R.color.grey400));
            }
            tv_list_cashPrice2.setText(data.getLeftAmount() + "");
            // A timestamp of zero or below counts as absent. The view then becomes INVISIBLE
            // rather than GONE, so it keeps its space and the rest of the card does not shift.
            if (data.getBeginTimestamp() > 0) {
                tv_list_cash_beginTime.setVisibility(View.VISIBLE);
                tv_list_cash_beginTime.setText("有效期：" + DateUtils.timestampToMin(data.getBeginTimestamp()));
            } else {
                tv_list_cash_beginTime.setVisibility(View.INVISIBLE);
            }
            if (data.getEndTimestamp() > 0) {
                tv_list_cash_endTime.setVisibility(View.VISIBLE);
                tv_list_cash_endTime.setText("        至：" + DateUtils.timestampToMin(data.getEndTimestamp()));
            } else {
                tv_list_cash_endTime.setVisibility(View.INVISIBLE);
            }
            // A null or empty name leaves the view blank.
            if (data.getVoucherTypeName() != null && !data.getVoucherTypeName().isEmpty()) {
                tv_list_name.setText(data.getVoucherTypeName());
            } else {
                tv_list_name.setText("");
            }

            // A null or empty notice removes the view with GONE, so unlike the dates it gives up
            // its space.
            if (data.getSpecialNotice() != null && !data.getSpecialNotice().isEmpty()) {
                tv_list_specialNotice.setText(data.getSpecialNotice());
                tv_list_specialNotice.setVisibility(View.VISIBLE);
            } else {
                tv_list_specialNotice.setVisibility(View.GONE);
            }



        }


    }
}
