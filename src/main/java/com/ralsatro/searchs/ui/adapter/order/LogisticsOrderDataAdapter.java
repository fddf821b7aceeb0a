/*
 * Shows a logistics order list in which each order is spread over several flat rows, one per
 * object, with a view type chosen from the object's class. getViewType maps Order, OrderBuilding,
 * PurchaseOrderItem, OrderItemProduct and OrderType to a title, building title, group title,
 * product row or footer. OnCreateViewHolder turns each type into its holder and layout. Each
 * holder's setData fills its views from the matching object. The product row, the footer's
 * check-logistics button and the footer's check-order button start screens using the item's
 * purchase order id.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.CompatUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderBuilding;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.OrderType;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * 物流订单 adapter
 */
public class LogisticsOrderDataAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * TYPE_INVALID is returned for any object not of the five handled classes. OnCreateViewHolder
     * rejects it.
     */
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_BUILD_TITLE = 2;
    public static final int TYPE_ITEM_TITLE = 3;
    public static final int TYPE_ITEM = 4;
    public static final int TYPE_FOOTER = 5;


    public LogisticsOrderDataAdapter(Context context) {
        super(context);
    }


    /**
     * Checks are instanceof tests tried in order, so an object is matched by the first class it
     * belongs to.
     */
    @Override
    public int getViewType(int position) {
        if (getItem(position) instanceof Order) {
            return TYPE_TITLE;
        } else if (getItem(position) instanceof OrderBuilding) {
            return TYPE_BUILD_TITLE;
        } else if (getItem(position) instanceof PurchaseOrderItem) {
            return TYPE_ITEM_TITLE;
        } else if (getItem(position) instanceof OrderItemProduct) {
            return TYPE_ITEM;
        } else if (getItem(position) instanceof OrderType) {
            return TYPE_FOOTER;
        }
        return TYPE_INVALID;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleHolder(parent, R.layout.order_header_logistics_layout);
            case TYPE_BUILD_TITLE:
                return new BuildTitleHolder(parent, R.layout.order_build_title);
            case TYPE_ITEM_TITLE:
                return new GroupTitleHolder(parent, R.layout.order_group_title);
            case TYPE_ITEM:
                return new ProductViewHolder(parent, R.layout.order_product_item_logistics);
            case TYPE_FOOTER:
                return new FooterViewHolder(parent, R.layout.order_footer_layout_logistics);
            default:
                // Any view type outside the five handled ones, including TYPE_INVALID, throws
                // InvalidParameterException. Every object added to the adapter must therefore be
                // one of the five classes.
                throw new InvalidParameterException();
        }
    }



    class TitleHolder extends BaseViewHolder<Order> {

        TextView textOrderShop;
        TextView textOrderId;
        TextView textOrderTime;
        TextView textOrderStatus;


        /**
         * The header layout is shared with other uses, so the shop name is hidden here and the id
         * and time are forced visible once, at creation.
         */
        public TitleHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            textOrderShop = $(R.id.text_head_order_shop);
            textOrderId = $(R.id.text_head_order_id);
            textOrderTime = $(R.id.text_head_order_time);
            textOrderStatus = $(R.id.text_head_order_status);

            textOrderShop.setVisibility(View.GONE);
            textOrderId.setVisibility(View.VISIBLE);
            textOrderTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void setData(Order item) {
            super.setData(item);
            textOrderId.setText(item.getPurchaseOrderId() + "");
            textOrderTime.setText(item.getCreatedTimestamp());
            textOrderStatus.setText(item.getStatusShow() + "");
            // The status is shown in the accent color unless the label from checkOrderType is one
            // of the three final states (invalid, closed, completed), which are shown grey.
            if (!IntentUtils.checkOrderType(item.getStatus()).equals("无效订单") && !IntentUtils.checkOrderType(item.getStatus()).equals("交易关闭") && !IntentUtils.checkOrderType(item.getStatus()).equals("已完成")) {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            } else {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.grey550));
            }

        }
    }

    // 楼栋标题
    class BuildTitleHolder extends BaseViewHolder<OrderBuilding> {
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout buildLayout;

        public BuildTitleHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            textGoodsBuilding = $(R.id.text_goods_building);
            textGoodsTitle = $(R.id.text_goods_title);
            textGoodsNum = $(R.id.text_goods_num);
            textTotalPrice = $(R.id.text_total_price);
            buildLayout = $(R.id.layout_build_title);
        }

        @Override
        public void setData(OrderBuilding item) {
            super.setData(item);

            // A building with no design name is collapsed to a 0x0 layout. Otherwise it gets full
            // width and a 30dp height. Setting the params on every bind keeps a recycled holder
            // from keeping the previous item's size.
            if (!TextUtils.isEmpty(item.getModelHomeApartmentDesignName())) {
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(), 30));
                buildLayout.setLayoutParams(llParams);
            } else {
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(0, 0);
                buildLayout.setLayoutParams(llParams);
            }
            textGoodsBuilding.setText(item.getModelHomeApartmentDesignName());
            textGoodsNum.setText(item.getNum() + " 件");
            // The building total uses the original unit price, formatted by budgetToString with
            // the 万 suffix.
            textTotalPrice.setText(StringUtils.budgetToString(item.getOrginalUnitPrice()) + "万");
        }
    }


    // 产品子类标题
    class GroupTitleHolder extends BaseViewHolder<PurchaseOrderItem> {
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout layoutGroupTitle;

        public GroupTitleHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            textGoodsBuilding = $(R.id.text_goods_building);
            textGoodsTitle = $(R.id.text_goods_title);
            textGoodsNum = $(R.id.text_goods_num);
            textTotalPrice = $(R.id.text_total_price);
            layoutGroupTitle = $(R.id.layout_group_title);
        }

        @Override
        public void setData(PurchaseOrderItem item) {
            super.setData(item);

            // A group named 单品 (single item) collapses its title row to 0x0. A null name, or any
            // other name, shows the 30dp title. The null check comes first so that equals is never
            // called on null.
            if(item.getOrderItemName()!=null && item.getOrderItemName().equals("单品")){
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(0, 0);
                layoutGroupTitle.setLayoutParams(llParams);
            }else {
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(), 30));
                layoutGroupTitle.setLayoutParams(llParams);
            }

            textGoodsBuilding.setVisibility(View.GONE);
            textGoodsTitle.setText(item.getOrderItemName());
            textGoodsNum.setText(item.getNum() + " 件");
            // The real unit price is cast to long before formatting, so any fraction is dropped;
            // for example, 12.7 becomes 12.
            textTotalPrice.setText(StringUtils.budgetToString((long) item.getRealUnitPrice()) + "万");

        }
    }


    class ProductViewHolder extends BaseViewHolder<OrderItemProduct> {
        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;
        TextView textReutrnState;
        TextView tv_item_logistics_chakan;

        public ProductViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            imageSmallGoods = $(R.id.image_small_goods);
            textProductName = $(R.id.text_product_name);
            textProductDetail = $(R.id.text_product_detail);
            textProductPrice = $(R.id.text_product_price);
            textProductNum = $(R.id.text_product_num);
            textReutrnState = $(R.id.text_return_state);
            tv_item_logistics_chakan = $(R.id.tv_item_logistics_chakan);

        }

        @Override
        public void setData(OrderItemProduct item) {
            super.setData(item);
            // All spaces are removed from the product name. The name must not be null, because
            // replace is called on it directly.
            textProductName.setText(item.getProductName().replace(" ", ""));

            String productBrief = "";
            if (!TextUtils.isEmpty(item.getSkuBrief())) {

                productBrief = item.getSkuBrief();
            }
            // The detail line is the GoodType text for the spot-goods value followed by the SKU
            // brief, or by nothing when the brief is empty.
            textProductDetail.setText(StringUtils.GoodType(item.getSpotGoods()) + productBrief);
            // An account whose settlement flag is 1 sees the real unit price. Any other value
            // shows the product price.
            if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                textProductPrice.setText(AppUtil.doubleToString(item.getRealUnitPrice()));
            } else {
                textProductPrice.setText(AppUtil.doubleToString(item.getProductPrice()));
            }
            // The count shown is the quantity left after rejections; for example, 5 ordered with 2
            // rejected shows "x3".
            textProductNum.setText("x" + (item.getProductNum() - item.getRejectedNum()));

            if (!TextUtils.isEmpty(item.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(item.getProductPic()), imageSmallGoods, getContext());
            } else {
                // Clearing the drawable stops a recycled row from showing the previous product's
                // image when this product has none.
                imageSmallGoods.setImageDrawable(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap counted as a fast double click is dropped, so the logistics screen is
                    // not opened twice. The check button below opens the same screen without this
                    // guard.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    IntentUtils.toDepponExpress2(getContext(), item.getPurchaseOrderId());
                }
            });

            tv_item_logistics_chakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toDepponExpress2(getContext(), item.getPurchaseOrderId());
                }
            });
        }
    }

    /**
     * 订单总数信息
     */
    class FooterViewHolder extends BaseViewHolder<OrderType> {
        TextView textTotalNum;
        TextView textTotalPrice;
        TextView text_total_discountsPrice;
        RoundTextView btnCheckLogistics;
        RoundTextView btnDeleteOrder;
        RoundTextView btnCheckOrder;
        RoundTextView btnOrderPay;
        RoundTextView btnOrderReturn;
        RoundTextView btnOrderConfirm;
        CharSequence defaultPayText;



        public FooterViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            textTotalNum = $(R.id.text_total_num);
            textTotalPrice = $(R.id.text_total_price);
            btnDeleteOrder = $(R.id.btn_delete_order);
            btnCheckOrder = $(R.id.btn_check_order);
            btnOrderPay = $(R.id.btn_order_pay);
            defaultPayText = btnOrderPay.getText();
            btnOrderReturn = $(R.id.btn_return_order);
            btnOrderConfirm= $(R.id.btn_confirm);
            btnCheckLogistics= $(R.id.btn_check_logistics);
            text_total_discountsPrice = $(R.id.text_total_discountsPrice);
        }

        @Override
        public void setData(OrderType item) {
            super.setData(item);

            textTotalNum.setText(item.getNumForOrderListShow() + "");
            // The total price is shown when present and cleared otherwise.
            if (item.getAllPriceForOrderListShow() != null) {
                textTotalPrice.setText(item.getAllPriceForOrderListShow());
            } else {
                textTotalPrice.setText("");
            }
            //积分可抵
            if (item.getAllCoinForOrderListShow() != null) {
                if (item.getAllCoinForOrderListShow().equals("0")) {
                    text_total_discountsPrice.setVisibility(View.GONE);
                } else {
                    text_total_discountsPrice.setVisibility(View.VISIBLE);
                    text_total_discountsPrice.setText("积分可抵： ¥ " + item.getAllCoinForOrderListShow());
                }
            } else {
                text_total_discountsPrice.setVisibility(View.GONE);
            }

            //可以看结算价的话不显示申请退货
            if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                if (item.getStatus() == 2 || item.getStatus() == 50 || item.getStatus() == 55 || item.getStatus() == 56) {
                    btnOrderReturn.setVisibility(View.GONE);
                } else {
                    btnOrderReturn.setVisibility(View.GONE);
                }
            }


            //可以付款时显示付款按钮
            if (item.getIsCanPay() == 1) {
                btnOrderPay.setVisibility(View.VISIBLE);
            } else {
                btnOrderPay.setVisibility(View.GONE);
            }
            //付款按钮文字
            if (item.getPayBtnShowString() != null && !item.getPayBtnShowString().isEmpty()) {
                btnOrderPay.setText(item.getPayBtnShowString());
            } else {
                btnOrderPay.setText(defaultPayText);
            }


            //状态为2时显示删除订单
            if (item.getStatus() == 2) {
                btnDeleteOrder.setVisibility(View.VISIBLE);
            } else {
                btnDeleteOrder.setVisibility(View.GONE);
            }

            //申请退货按钮不显示
            if (item.getStatus() == 13 || item.getStatus() == 12
                || item.getStatus() == 16 || item.getStatus() == 15
                || item.getStatus() == 3 || item.getStatus() == 6
                || item.getStatus() == 14 || item.getStatus() == 7
                || item.getStatus() == 10) {
                btnOrderReturn.setVisibility(View.GONE);
            } else {
                btnOrderReturn.setVisibility(View.GONE);
            }


            // Listeners are set again on each bind, so each click uses the current item's purchase
            // order id. A fast double click is ignored.
            btnCheckLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    IntentUtils.toDepponExpress2(getContext(), item.getPurchaseOrderId());
                }
            });
            // Opens the order detail screen for this order's purchase order id, with the same
            // double-click guard.
            btnCheckOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    IntentUtils.redirectOrderDetail(getContext(), item.getPurchaseOrderId());
                }
            });
        }
    }
}
