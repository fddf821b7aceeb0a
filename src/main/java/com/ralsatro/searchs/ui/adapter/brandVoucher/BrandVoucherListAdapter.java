/*
 * Binds BrandVoucherData items from a RecyclerArrayAdapter into cards built from
 * item_voucher_brand. Each card shows the kind icon and a title tinted with the kind font colour,
 * with optional content text, a card and left strip filled with the kind colour, and a shop link
 * shown only when member ids exist. The buy button and the shop link both open screens through
 * IntentUtils with the voucher id.
 */
package com.ralsatro.searchs.ui.adapter.brandVoucher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brandVoucher.BrandVoucherData;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BrandVoucherListAdapter extends RecyclerArrayAdapter<BrandVoucherData> {
    public BrandVoucherListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_voucher_brand);
    }

    /**
     * The $ lookups run as field initialisers when the holder is built, so each view is found once
     * and reused on later binds.
     */
    class CouponViewHolder extends BaseViewHolder<BrandVoucherData> {
        private LinearLayout ll_brand = $(R.id.ll_brand);
        private LinearLayout ll_brand_left = $(R.id.ll_brand_left);
        private TextView tv_brand_title = $(R.id.tv_brand_title);
        private TextView tv_brand_content = $(R.id.tv_brand_content);
        private TextView tv_brand_address = $(R.id.tv_brand_address);
        private TextView tv_brand_toBuy = $(R.id.tv_brand_toBuy);
        private CardView cardView_brand = $(R.id.cardView_brand);
        private ImageView iv_brand_icon = $(R.id.iv_brand_icon);

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        /**
         * Called on every bind. Views with an else branch are reset each time, and the icon and
         * the title are cleared when their data is null.
         */
        @Override
        public void setData(final BrandVoucherData data) {
            super.setData(data);
            if (data.getKindPic() != null) {
                // The stored pic value goes through ImageUtil.spliceFlowImageUrl before loading.
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_brand_icon, getContext());
            } else {
                // Clearing the drawable keeps a recycled card from showing the previous voucher's
                // icon.
                iv_brand_icon.setImageDrawable(null);
            }
            if (data.getBrandName() != null) {
                tv_brand_title.setText(data.getBrandName());
                // Color.parseColor needs a "#" followed by hex digits, so "FF0000" becomes
                // "#FF0000"; a null or badly formed font colour makes parseColor throw
                // IllegalArgumentException during binding.
                tv_brand_title.setTextColor(Color.parseColor("#" + data.getKindFontColor()));
            } else {
                tv_brand_title.setText("");
            }
            // Null and empty content both hide the view; its old text stays but is not visible.
            if (data.getBrandVoucherContent() != null && !data.getBrandVoucherContent().isEmpty()) {
                tv_brand_content.setText("" + data.getBrandVoucherContent());
                tv_brand_content.setVisibility(View.VISIBLE);
            } else {
                tv_brand_content.setVisibility(View.GONE);
            }
            // The member id string only decides whether the shop link is shown; its value is not
            // displayed.
            if (data.getMemberIdStr() != null && !data.getMemberIdStr().isEmpty()) {
                tv_brand_address.setVisibility(View.VISIBLE);
            } else {
                tv_brand_address.setVisibility(View.GONE);
            }
            // Both backgrounds use the same kind colour without a null check, so the parseColor
            // rule above applies here too.
            cardView_brand.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            ll_brand_left.setBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            // Listeners are replaced on every bind so each one captures the data of the row
            // currently shown.
            tv_brand_toBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toBuyBrandVoucherActivity(getContext(), data.getBrandVoucherId());
                }
            });
            tv_brand_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so this holder must be created inside an
                    // Activity or the click throws ClassCastException.
                    IntentUtils.toBrandShopList2Activity(((Activity) getContext()), data.getBrandVoucherId());
                }
            });
        }

    }
}
