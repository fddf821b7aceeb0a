/*
 * Shows potential client records in a RecyclerView list, one card per record. The adapter only
 * creates the view holder. The holder looks up every text view once when it is built, and on each
 * bind fills those views from the record's fields or hides them. Most optional lines follow one
 * rule: a non-null, non-empty string, or a positive timestamp, gets a label prefix and is made
 * VISIBLE, and anything else is set to GONE. Tapping the phone line passes the record's telephone
 * to AppUtil.intentPhoneCall.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.PotentialClientsInfo;
import com.ralsatro.searchs.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PotentialClientsListAdapter extends RecyclerArrayAdapter<PotentialClientsInfo> {

    public PotentialClientsListAdapter(Context context) {
        super(context);
    }

    /**
     * Every view type gets the same holder and the same layout, because viewType is ignored, so
     * all rows share one card style.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PotentialClientsViewHolder(parent, R.layout.item_potential_client_activation);
    }

    /**
     * Keeps references to the card's fifteen text views so that setData does not search the layout
     * again each time a row is bound.
     */
    class PotentialClientsViewHolder extends BaseViewHolder<PotentialClientsInfo> {

        private TextView tv_potential_time;
        private TextView tv_potential_name;
        private TextView tv_potential_phone;
        private TextView tv_potential_interested;
        private TextView tv_potential_others;
        private TextView tv_potential_stage;
        private TextView tv_potential_houseType;
        private TextView tv_potential_deliveryTime;
        private TextView tv_potential_communityName;
        private TextView tv_potential_budget;
        private TextView tv_potential_goodsArriveTime;
        private TextView tv_potential_likeBrands;

        private TextView tv_potential_customerType;
        private TextView tv_potential_weChat;
        private TextView tv_potential_decorationCompany;

        /**
         * Each view is looked up by id with $, so the layout passed as res is expected to contain
         * all fifteen ids; the adapter always passes item_potential_client_activation.
         */
        public PotentialClientsViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_potential_time = $(R.id.tv_potential_time);
            tv_potential_name = $(R.id.tv_potential_name);
            tv_potential_phone = $(R.id.tv_potential_phone);
            tv_potential_stage = $(R.id.tv_potential_stage);
            tv_potential_interested = $(R.id.tv_potential_interested);
            tv_potential_others = $(R.id.tv_potential_others);
            tv_potential_houseType = $(R.id.tv_potential_houseType);
            tv_potential_deliveryTime = $(R.id.tv_potential_deliveryTime);
            tv_potential_communityName = $(R.id.tv_potential_communityName);
            tv_potential_budget = $(R.id.tv_potential_budget);
            tv_potential_goodsArriveTime = $(R.id.tv_potential_goodsArriveTime);
            tv_potential_likeBrands = $(R.id.tv_potential_likeBrands);

            tv_potential_customerType = $(R.id.tv_potential_customerType);
            tv_potential_weChat = $(R.id.tv_potential_weChat);
            tv_potential_decorationCompany = $(R.id.tv_potential_decorationCompany);
        }

        /**
         * Holders are recycled, so each branch below writes its view on both paths, either setting
         * text or hiding it. Without that, a line filled for an earlier record could stay on
         * screen for a record that lacks the field.
         */
        @Override
        public void setData(final PotentialClientsInfo data) {
            super.setData(data);
            // A timestamp of zero or less counts as absent and blanks the text. Unlike the
            // optional lines below, the time view is never hidden.
            if (data.getCreateTimestamp() > 0) {
                tv_potential_time.setText(DateUtils.timestampToMin(data.getCreateTimestamp()));
            } else {
                tv_potential_time.setText("");
            }
            // The name is the nickname, with the level text in parentheses when that text is
            // non-empty; for example, nickname "X" and level "A" display "X(A)". A null nickname
            // clears the name even when a level is present.
            if (data.getNickName() != null) {
                if (data.getCustomerLevelShow() == null || data.getCustomerLevelShow().isEmpty()) {
                    tv_potential_name.setText(data.getNickName());
                } else {
                    tv_potential_name.setText(data.getNickName() + "(" + data.getCustomerLevelShow() + ")");
                }
            } else {
                tv_potential_name.setText("");
            }
            // The phone number is shown as it is, with no label prefix, and is hidden when it is
            // null or empty.
            if (data.getTelephone() != null && !data.getTelephone().isEmpty()) {
                tv_potential_phone.setText(data.getTelephone());
                tv_potential_phone.setVisibility(View.VISIBLE);
            } else {
                tv_potential_phone.setVisibility(View.GONE);
            }
            if (data.getWechat() != null && !data.getWechat().isEmpty()) {
                tv_potential_weChat.setText("微信号：" + data.getWechat());
                tv_potential_weChat.setVisibility(View.VISIBLE);
            } else {
                tv_potential_weChat.setVisibility(View.GONE);
            }
            if (data.getCustomerTypeShow() != null && !data.getCustomerTypeShow().isEmpty()) {
                tv_potential_customerType.setText("客户类型：" + data.getCustomerTypeShow());
                tv_potential_customerType.setVisibility(View.VISIBLE);
            } else {
                tv_potential_customerType.setVisibility(View.GONE);
            }
            if (data.getHouseTypeShow() != null && !data.getHouseTypeShow().isEmpty()) {
                tv_potential_houseType.setText("装修类型：" + data.getHouseTypeShow());
                tv_potential_houseType.setVisibility(View.VISIBLE);
            } else {
                tv_potential_houseType.setVisibility(View.GONE);
            }
            if (data.getDecorationCompany() != null && !data.getDecorationCompany().isEmpty()) {
                tv_potential_decorationCompany.setText("装修公司：" + data.getDecorationCompany());
                tv_potential_decorationCompany.setVisibility(View.VISIBLE);
            } else {
                tv_potential_decorationCompany.setVisibility(View.GONE);
            }
            if (data.getStageShow() != null && !data.getStageShow().isEmpty()) {
                tv_potential_stage.setText("装修阶段：" + data.getStageShow());
                tv_potential_stage.setVisibility(View.VISIBLE);
            } else {
                tv_potential_stage.setVisibility(View.GONE);
            }
            // The delivery date uses DateUtils.timestampToString2, a different formatter from the
            // creation time above, and is hidden when the timestamp is not positive.
            if (data.getDeliveryTimestamp() > 0) {
                tv_potential_deliveryTime.setText("交付时间：" + DateUtils.timestampToString2(data.getDeliveryTimestamp()));
                tv_potential_deliveryTime.setVisibility(View.VISIBLE);
            } else {
                tv_potential_deliveryTime.setVisibility(View.GONE);
            }
            if (data.getCommunityName() != null && !data.getCommunityName().isEmpty()) {
                tv_potential_communityName.setText("小区名称：" + data.getCommunityName());
                tv_potential_communityName.setVisibility(View.VISIBLE);
            } else {
                tv_potential_communityName.setVisibility(View.GONE);
            }
            if (data.getLikeProducts() != null && !data.getLikeProducts().isEmpty()) {
                tv_potential_interested.setText("感兴趣产品：" + data.getLikeProducts());
                tv_potential_interested.setVisibility(View.VISIBLE);
            } else {
                tv_potential_interested.setVisibility(View.GONE);
            }
            if (data.getLikeMore() != null && !data.getLikeMore().isEmpty()) {
                tv_potential_others.setText("其他产品：" + data.getLikeMore());
                tv_potential_others.setVisibility(View.VISIBLE);
            } else {
                tv_potential_others.setVisibility(View.GONE);
            }
            // The budget string is shown as stored, between a label and a unit suffix, and is not
            // parsed; for example, "20" is displayed as the label, then "20", then the suffix.
            if (data.getBudget() != null && !data.getBudget().isEmpty()) {
                tv_potential_budget.setText("预算：" + data.getBudget() + " 万元");
                tv_potential_budget.setVisibility(View.VISIBLE);
            } else {
                tv_potential_budget.setVisibility(View.GONE);
            }
            // Goods arrival time follows the same positive-timestamp rule and formatter as the
            // delivery time.
            if (data.getGoodsArriveTimestamp() > 0) {
                tv_potential_goodsArriveTime.setText("期望到货时间：" + DateUtils.timestampToString2(data.getGoodsArriveTimestamp()));
                tv_potential_goodsArriveTime.setVisibility(View.VISIBLE);
            } else {
                tv_potential_goodsArriveTime.setVisibility(View.GONE);
            }
            if (data.getLikeBrands() != null && !data.getLikeBrands().isEmpty()) {
                tv_potential_likeBrands.setText("感兴趣品牌：" + data.getLikeBrands());
                tv_potential_likeBrands.setVisibility(View.VISIBLE);
            } else {
                tv_potential_likeBrands.setVisibility(View.GONE);
            }

            // The listener is attached again on every bind, so it captures the record currently
            // shown rather than the one first bound to this holder.
            tv_potential_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtil.intentPhoneCall(getContext(), data.getTelephone());
                }
            });

        }
    }
}
