/*
 * Shows the merged-payment order list as one flat list whose items are Order headers,
 * OrderItemProduct rows and OrderType footers, with the view type chosen from each item's runtime
 * class. Each view type has an inner holder that finds its views once in its constructor and fills
 * them in setData. Selection lives on each Order's selected flag and in orderIdList; a header
 * checkbox click updates both, redraws the list and sends the comma-joined ids to the activity's
 * getAppAchieveTotalPay.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.OrderType;
import com.ralsatro.searchs.ui.activity.personal.MergePaymentsListActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class MergeOrderDataAdapter extends RecyclerArrayAdapter<Object> {
    /**
     * 无效类型
     */
    public static final int TYPE_INVALID = 0;

    /**
     * 标题类型
     */
    public static final int TYPE_TITLE = 1;

    /**
     * 商品详情
     */
    public static final int TYPE_ITEM = 4;


    /**
     * 底部类型
     */
    public static final int TYPE_FOOTER = 5;

    /**
     * Told of the joined id string whenever a header checkbox changes selection.
     */
    public MergePaymentsListActivity activity;


    /**
     * Purchase order ids in string form, in the order they were selected.
     */
    public List<String> orderIdList = new ArrayList<>();



    public MergeOrderDataAdapter(Context context,MergePaymentsListActivity activity) {
        super(context);
        this.activity=activity;
    }

    @Override
    public int getViewType(int position) {
        // Checks the item's class in turn; an item of any other class maps to TYPE_INVALID.
        if (getItem(position) instanceof Order) {
            return TYPE_TITLE;
        } else if (getItem(position) instanceof OrderItemProduct) {
            return TYPE_ITEM;
        } else if (getItem(position) instanceof OrderType) {
            return TYPE_FOOTER;
        } else {
            return TYPE_INVALID;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each supported type inflates its own layout into a matching holder.
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleHolder(parent, R.layout.merge_header_layout);

            case TYPE_ITEM:
                return new ProductViewHolder(parent, R.layout.order_product_item);

            case TYPE_FOOTER:
                return new FooterViewHolder(parent, R.layout.merge_order_footer_layout);

            default:
                // TYPE_INVALID lands here, so the list must hold only Order, OrderItemProduct and
                // OrderType items.
                throw new InvalidParameterException();
        }
    }

    /**
     * Header row for one order: id, creation time, status and a selection checkbox.
     */
    class TitleHolder extends BaseViewHolder<Order> {
        LinearLayout ll_merge_item;
        SmoothCheckBox checkboxMergeItem;
        TextView textOrderShop;
        TextView textOrderId;
        TextView textOrderTime;
        TextView textOrderStatus;


        public TitleHolder(ViewGroup parent, int res) {
            super(parent, res);
            ll_merge_item =$(R.id.ll_merge_item) ;
            checkboxMergeItem = $(R.id.checkbox_merge_item);
            textOrderShop = $(R.id.text_head_order_shop);
            textOrderId = $(R.id.text_head_order_id);
            textOrderTime = $(R.id.text_head_order_time);
            textOrderStatus = $(R.id.text_head_order_status);
            // The shop name is hidden in this list, while id and time are shown.
            textOrderShop.setVisibility(View.GONE);
            textOrderId.setVisibility(View.VISIBLE);
            textOrderTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void setData(final Order order) {
            super.setData(order);

            textOrderId.setText(order.getPurchaseOrderId() + "");
            textOrderTime.setText(order.getCreatedTimestamp());
            textOrderStatus.setText(order.getStatusShow() + "");
            // The three listed end states are drawn grey; any other status uses the accent colour.
            if (IntentUtils.checkOrderType(order.getStatus()).equals("无效订单") ||
                    IntentUtils.checkOrderType(order.getStatus()).equals("交易关闭") ||
                    IntentUtils.checkOrderType(order.getStatus()).equals("已完成")) {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.grey550));
            } else {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));

            }
            // The checkbox shows the model flag; the listener is replaced on each bind so it acts
            // on the current order.
            checkboxMergeItem.setChecked(order.isSelected());
            checkboxMergeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch follows the checkbox state read inside the click handler: checked
                    // deselects and removes the id, unchecked selects and adds it.
                    if (checkboxMergeItem.isChecked()) {
                        order.setSelected(false);
                        orderIdList.remove(order.getPurchaseOrderId() + "");

                    } else {
                        order.setSelected(true);
                        orderIdList.add(order.getPurchaseOrderId() + "");
                    }
                    // Redraws all rows before sending the new id string, for example "101,102" for
                    // two selected orders.
                    notifyDataSetChanged();
                    activity.getAppAchieveTotalPay(String.join(",", orderIdList));

                }
            });
        }
    }

    /**
     * Product row showing name, detail, unit price, picture and net quantity.
     */
    class ProductViewHolder extends BaseViewHolder<OrderItemProduct> {
        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;
        TextView textReutrnState;

        public ProductViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageSmallGoods = $(R.id.image_small_goods);
            textProductName = $(R.id.text_product_name);
            textProductDetail = $(R.id.text_product_detail);
            textProductPrice = $(R.id.text_product_price);
            textProductNum = $(R.id.text_product_num);
            textReutrnState = $(R.id.text_return_state);
        }

        @Override
        public void setData(final OrderItemProduct data) {
            super.setData(data);
            textProductName.setText(data.getProductName());
            String skuBriefStr = "";
            if (!TextUtils.isEmpty(data.getSkuBrief())) {
                skuBriefStr = data.getSkuBrief();
            }
            // The detail line is the StringUtils.GoodType label for spot goods followed by the sku
            // brief, or nothing when the brief is empty.
            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods()) + skuBriefStr);
            textProductPrice.setText(AppUtil.doubleToString(data.getRealUnitPrice()));
            // The picture is loaded only when a picture path is present.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic())
                        , imageSmallGoods, getContext());
            }
            // Quantity is ordered minus rejected, so 4 ordered and 1 rejected shows "x3".
            textProductNum.setText("x" + (data.getProductNum() - data.getRejectedNum()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that DoubleClickUtil reports as too fast are dropped, so one burst
                    // opens the product screen once.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    //跳转
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L);
                }
            });
        }
    }

    /**
     * 底部
     */
    class FooterViewHolder extends BaseViewHolder<OrderType> {
        /**
         * Shows the list total taken from the footer's OrderType.
         */
        TextView textTotalPrice;

        public FooterViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textTotalPrice = $(R.id.text_total_price);
        }

        @Override
        public void setData(OrderType orderType) {
            super.setData(orderType);
            // When null, the total text is cleared.
            if (orderType.getAllPriceForOrderListShow() != null) {
                textTotalPrice.setText(orderType.getAllPriceForOrderListShow());
            } else {
                textTotalPrice.setText("");
            }

        }
    }

}
