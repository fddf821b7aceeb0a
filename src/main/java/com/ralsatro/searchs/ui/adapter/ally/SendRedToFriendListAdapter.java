/*
 * Lists coupons that can be sent to a friend, one CouponData per card. Each holder colours its
 * card from the coupon's kind colour, loads or clears the kind icon, and shows the voucher type
 * and remaining amount. The coupon's status decides the bottom of the card: status 2 shows a send
 * button that opens the send screen with that coupon's remaining amount and voucher id, and any
 * other status shows the friend's phone number marked as sent.
 */
package com.ralsatro.searchs.ui.adapter.ally;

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
 * 亲友圈-发送红包列表
 */
public class SendRedToFriendListAdapter
        extends RecyclerArrayAdapter<CouponData> {
/**
 * Keeps the context passed to the constructor; the holders read the context through getContext()
 * instead.
 */
private Context Context;
    public SendRedToFriendListAdapter(Context context) {
        super(context);
this.Context=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one holder and layout; viewType is ignored.
        return new CouponViewHolder(parent, R.layout.item_mine_list_to_friend);
    }

    //默认查看类型
    class CouponViewHolder extends BaseViewHolder<CouponData> {

        private CardView cardView_friend = $(R.id.cardView_friend);
        private LinearLayout ll_list_toFriend_left = $(R.id.ll_list_toFriend_left);
        private ImageView iv_list_toFriend_icon = $(R.id.iv_list_toFriend_icon);
        private TextView tv_list_toFriend_content = $(R.id.tv_list_toFriend_content);
        private TextView tv_list_toFriend_price = $(R.id.tv_list_toFriend_price);
        private TextView tv_list_toFriend_account = $(R.id.tv_list_toFriend_account);
        private TextView tv_list_toFriend_button = $(R.id.tv_list_toFriend_button);

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            // The kind colour is stored without a leading '#', so one is added before parsing,
            // e.g. "FF6600" becomes "#FF6600". Color.parseColor throws IllegalArgumentException
            // for text it cannot parse, so the value must be a valid hex colour.
            cardView_friend.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            ll_list_toFriend_left.setBackgroundColor(Color.parseColor("#" + data.getKindColor()));

            // The icon is loaded only when a picture is given; otherwise the icon is cleared.
            if (data.getKindPic() != null) {
                // The picture name is turned into a full URL by ImageUtil before loading.
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_list_toFriend_icon, getContext());
            } else {
                // Clearing the drawable stops a recycled card from showing the previous coupon's
                // icon.
                iv_list_toFriend_icon.setImageDrawable(null);
            }
            tv_list_toFriend_content.setText(data.getVoucherTypeName());
            tv_list_toFriend_price.setText("￥" + data.getLeftAmount());

            // Status 2 shows the send button and hides the account line; any other status hides
            // the button and shows the friend's phone number marked as already sent.
            if (data.getStatus() == 2) {
                tv_list_toFriend_account.setVisibility(View.GONE);
                tv_list_toFriend_button.setVisibility(View.VISIBLE);
            } else {
                tv_list_toFriend_button.setVisibility(View.GONE);
                tv_list_toFriend_account.setVisibility(View.VISIBLE);
                tv_list_toFriend_account.setText("亲友账户：" + data.getTelephone() + "(已送)");
            }
            // The listener is set for every status, but it can only be tapped while the button is
            // visible, which is status 2.
            tv_list_toFriend_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this coupon's remaining amount and voucher id to the send screen.
                    IntentUtils.redirectToSendRedToFriend(getContext(),data.getLeftAmount(),data.getVoucherId());
                }
            });

        }

    }
}
