/*
 * Renders a list of purchase orders as a flat RecyclerView list of mixed row objects: an order
 * header, then apartment-design and item-group title rows, product rows, and a footer with totals
 * and action buttons. getViewType maps each row's runtime class to a type constant, and
 * OnCreateViewHolder maps that constant to a holder and layout, so the two switches must stay in
 * step. Each holder fills its views in setData on every bind and resets every view it touches.
 * Footer buttons and dialogs pass the adapter position and purchase order id to the listeners
 * given to the constructor, which do the actual delete, confirm, pay or buy-again work.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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
import com.ralsatro.searchs.ui.adapter.listener.BuyAgainOrderListener;
import com.ralsatro.searchs.ui.adapter.listener.ChoosePaymentPageListener;
import com.ralsatro.searchs.ui.adapter.listener.ConfirmOrderListener;
import com.ralsatro.searchs.ui.adapter.listener.DeleteOrderListener;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * Items are typed as Object because one list holds Order, OrderBuilding, PurchaseOrderItem,
 * OrderItemProduct and OrderType rows side by side; the caller decides their order in the list.
 */
public class OrderDataAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * View-type ids returned by getViewType; TYPE_INVALID has no holder and makes
     * OnCreateViewHolder throw.
     */
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_BUILD_TITLE = 2;
    public static final int TYPE_ITEM_TITLE = 3;
    public static final int TYPE_ITEM = 4;
    public static final int TYPE_FOOTER = 5;

    /**
     * Callbacks the footer buttons and dialogs invoke; they are set once in the constructor and
     * shared by all footer holders.
     */
    private ConfirmOrderListener confirmOrderListener;
    private DeleteOrderListener deleteOrderListener;
    private BuyAgainOrderListener buyAgainOrderListener;
    private ChoosePaymentPageListener choosePaymentPageListener;

    /**
     * The first listener argument is stored as the delete listener, which both the delete and
     * cancel dialogs use.
     */
    public OrderDataAdapter(Context context, DeleteOrderListener listener,
                            ConfirmOrderListener confirmOrderListener,
                            ChoosePaymentPageListener choosePaymentPageListener,
                            BuyAgainOrderListener buyAgainOrderListener) {
        super(context);
        this.deleteOrderListener = listener;
        this.confirmOrderListener = confirmOrderListener;
        this.choosePaymentPageListener = choosePaymentPageListener;
        this.buyAgainOrderListener = buyAgainOrderListener;
    }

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
        } else {
            return TYPE_INVALID;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // Each case pairs a holder with its layout; adding a row type means adding a constant, a
        // branch in getViewType and a case here.
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleHolder(parent, R.layout.order_header_layout);
            case TYPE_BUILD_TITLE:
                return new BuildTitleHolder(parent, R.layout.order_build_title);
            case TYPE_ITEM_TITLE:
                return new GroupTitleHolder(parent, R.layout.order_group_title);
            case TYPE_ITEM:
                return new ProductViewHolder(parent, R.layout.order_product_item);
            case TYPE_FOOTER:
                return new FooterViewHolder(parent, R.layout.order_footer_layout);
            default:
                // Reached for TYPE_INVALID or any unmapped id, so a foreign object in the list
                // fails when its row is created rather than showing a blank row.
                throw new InvalidParameterException();
        }
    }

    /**
     * Footer row bound to an OrderType: shows item count, total price and points discount, and
     * shows or hides seven action buttons from integer flags on the data.
     */
    class FooterViewHolder extends BaseViewHolder<OrderType> {

        TextView textTotalNum;
        TextView textTotalPrice;

        RoundTextView btnDeleteOrder;
        RoundTextView btnCancelOrder;
        RoundTextView btnBuyAgain;
        RoundTextView btnOrderPay;//付款按钮
        RoundTextView btnOrderReturn;//申请退货按钮
        RoundTextView btnOrderConfirm;//确认收货按钮
        RoundTextView btnCheckLogistics;//查看物流按钮
        TextView text_total_discountsPrice;//积分可抵金额
        /**
         * Label the pay button had in the layout, kept so the button can fall back to it when the
         * data gives no pay text.
         */
        CharSequence defaultPayText;

        public FooterViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            textTotalNum = (TextView) $(R.id.text_total_num);
            textTotalPrice = (TextView) $(R.id.text_total_price);

            btnDeleteOrder = $(R.id.btn_delete_order);
            btnCancelOrder = $(R.id.btn_cancel_order);
            btnBuyAgain = $(R.id.btn_buy_order);
            btnOrderPay = $(R.id.btn_order_pay);
            // Read before any setData call changes the text, so it holds the layout's label and
            // not the text of an earlier bound order.
            defaultPayText = btnOrderPay.getText();
            btnOrderReturn = $(R.id.btn_return_order);
            btnOrderConfirm = $(R.id.btn_confirm);
            btnCheckLogistics = $(R.id.btn_check_logistics);

            text_total_discountsPrice = $(R.id.text_total_discountsPrice);
        }

        /**
         * Every view is set in both branches of each check because holders are recycled; skipping
         * the else branch would leave another order's text or visibility on screen.
         */
        public void setData(final OrderType data) {
            super.setData(data);

            // Concatenating with an empty string passes a String to setText; an int would be taken
            // by TextView as a resource id.
            textTotalNum.setText(data.getNumForOrderListShow() + "");
            if (data.getAllPriceForOrderListShow() != null)
                textTotalPrice.setText(data.getAllPriceForOrderListShow());
            else
                textTotalPrice.setText("");

            // A points value of exactly "0" hides the line, as does null; any other string, for
            // example "12.5", shows "积分可抵： ¥ 12.5".
            if (data.getAllCoinForOrderListShow() != null) {
                if (data.getAllCoinForOrderListShow().equals("0"))
                    text_total_discountsPrice.setVisibility(View.GONE);
                else {
                    text_total_discountsPrice.setVisibility(View.VISIBLE);
                    text_total_discountsPrice.setText("积分可抵： ¥ " + data.getAllCoinForOrderListShow());
                }
            } else
                text_total_discountsPrice.setVisibility(View.GONE);

            // Each visibility flag shows its button only when it equals 1; 0 or any other value
            // hides it.
            if (data.getIsShowRefundBtn() == 1)
                btnOrderReturn.setVisibility(View.VISIBLE);
            else
                btnOrderReturn.setVisibility(View.GONE);

            if (data.getIsCanPay() == 1)
                btnOrderPay.setVisibility(View.VISIBLE);
            else
                btnOrderPay.setVisibility(View.GONE);

            // A null or empty pay text restores defaultPayText, so a recycled button never keeps
            // an earlier order's custom label.
            if (data.getPayBtnShowString() != null && !data.getPayBtnShowString().isEmpty())
                btnOrderPay.setText(data.getPayBtnShowString());
            else
                btnOrderPay.setText(defaultPayText);

            if (data.getIsShowDeleteOrder() == 1) {
                btnDeleteOrder.setVisibility(View.VISIBLE);
            } else {
                btnDeleteOrder.setVisibility(View.GONE);
            }

            if (data.getIsShowCancleOrder() == 1) {
                btnCancelOrder.setVisibility(View.VISIBLE);
            } else {
                btnCancelOrder.setVisibility(View.GONE);
            }

            if (data.getIsShowReceiveOrder() == 1) {
                btnOrderConfirm.setVisibility(View.VISIBLE);
            } else {
                btnOrderConfirm.setVisibility(View.GONE);
            }

            if (data.getIsShowLogistics() == 1) {
                btnCheckLogistics.setVisibility(View.VISIBLE);
            } else {
                btnCheckLogistics.setVisibility(View.GONE);
            }

            if (data.getIsBuyAgain() == 1) {
                btnBuyAgain.setVisibility(View.VISIBLE);
            } else {
                btnBuyAgain.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so each closure captures the order now shown by
            // this holder, not the one it was first bound to.
            btnCheckLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that DoubleClickUtil reports as too fast are dropped, so one tap
                    // cannot open the logistics page twice.
                    if (DoubleClickUtil.isFastDoubleClick()) {//防止重复点击
                        return;
                    }
                    IntentUtils.toDepponExpress2(getContext(), data.getPurchaseOrderId());
                }
            });

            btnBuyAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {//防止重复点击
                        return;
                    }
                    // getAdapterPosition is read at click time, so the listener receives the row's
                    // current position even if rows moved after binding.
                    buyAgainOrderListener.buyAgainOrderItem(getAdapterPosition(), data.getPurchaseOrderId());
                }
            });


            btnOrderPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {//防止重复点击
                        return;
                    }
                    // Passes the order total with the id and position so the listener can open the
                    // payment choice for that amount.
                    choosePaymentPageListener.toPageOrderItem(getAdapterPosition(), data.getPurchaseOrderId(), data.getTotalAmount());
                }
            });

            btnOrderReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectOrderReturnList(getContext(), data.getPurchaseOrderId());
                }
            });

            btnOrderConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {//防止重复点击
                        return;
                    }
                    // Receipt confirmation goes through a dialog first; the listener runs only if
                    // the user taps the positive button.
                    showConFirmDialog(getAdapterPosition(), data.getPurchaseOrderId());
                }
            });

            btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {//防止重复点击
                        return;
                    }
                    showDeleteDialog(getAdapterPosition(), data.getPurchaseOrderId());
                }
            });

            btnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {//防止重复点击
                        return;
                    }
                    showCancelDialog(getAdapterPosition(), data.getPurchaseOrderId());
                }
            });

        }

        /**
         * Shows a cancelable yes/no dialog; only the positive button calls deleteOrderItem with
         * the position and id captured when the dialog opened, and the negative button just
         * dismisses.
         */
        private void showDeleteDialog(final int position, final long purchaseOrderId) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示")
                    .setMessage("您确定要删除该订单吗？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOrderListener.deleteOrderItem(position, purchaseOrderId);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();

        }

        private void showCancelDialog(final int position, final long purchaseOrderId) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示")
                    .setMessage("您确定要取消该订单吗？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOrderListener.deleteOrderItem(position, purchaseOrderId);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();

        }

        /**
         * Same dialog pattern as the delete dialog, but the positive button calls confirmOrderItem
         * on the confirm listener.
         */
        private void showConFirmDialog(final int position, final long purchaseOrderId) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示")
                    .setMessage("您确认收货吗？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmOrderListener.confirmOrderItem(position, purchaseOrderId);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();

        }

    }


    /*
     *订单标题布局
     */
    class TitleHolder extends BaseViewHolder<Order> {
        /**
         * Header row bound to an Order: order id, creation time and status text.
         */
        TextView textOrderShop;
        TextView textOrderId;
        TextView textOrderTime;
        TextView textOrderStatus;

        /**
         * Visibility is fixed here, once per holder, because setData never changes it: the shop
         * name stays hidden and the id and time stay shown.
         */
        public TitleHolder(ViewGroup parent, int res) {
            super(parent, res);
            textOrderShop = (TextView) $(R.id.text_head_order_shop);
            textOrderId = (TextView) $(R.id.text_head_order_id);
            textOrderTime = (TextView) $(R.id.text_head_order_time);
            textOrderStatus = (TextView) $(R.id.text_head_order_status);

            //不显示店铺名称
            textOrderShop.setVisibility(View.GONE);
            textOrderId.setVisibility(View.VISIBLE);
            textOrderTime.setVisibility(View.VISIBLE);
        }

        public void setData(final Order data) {
            super.setData(data);

            // The id is concatenated into a String so setText does not treat the number as a
            // resource id.
            textOrderId.setText(data.getPurchaseOrderId() + "");
            textOrderTime.setText(data.getCreatedTimestamp());
            textOrderStatus.setText(data.getStatusShow() + "");


            // Tapping the order id opens that order's detail page, guarded against fast double
            // taps.
            textOrderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {//防止重复点击
                        return;
                    }
                    IntentUtils.redirectOrderDetail(getContext(), data.getPurchaseOrderId());

                }
            });

            // Statuses that checkOrderType maps to "无效订单" (invalid order) or "交易关闭" (transaction
            // closed) are shown in grey; any other status uses the accent color.
            if (IntentUtils.checkOrderType(data.getStatus()).equals("无效订单") || IntentUtils.checkOrderType(data.getStatus()).equals("交易关闭")) {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.grey550));
            } else {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            }


        }
    }


    /*
     *户型标题布局
     */
    class BuildTitleHolder extends BaseViewHolder<OrderBuilding> {

        /**
         * Apartment-design title row bound to an OrderBuilding; buildLayout is the container that
         * is collapsed when there is no design name.
         */
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout buildLayout;

        public BuildTitleHolder(ViewGroup parent, int res) {
            super(parent, res);
            textGoodsBuilding = (TextView) $(R.id.text_goods_building);
            textGoodsTitle = (TextView) $(R.id.text_goods_title);
            textGoodsNum = (TextView) $(R.id.text_goods_num);
            textTotalPrice = (TextView) $(R.id.text_total_price);
            buildLayout = (LinearLayout) $(R.id.layout_build_title);
        }

        /**
         * The row's height is set through layout params rather than visibility: an empty or null
         * design name gives a zero-by-zero container, while a name gives full width and 30 dp
         * height.
         */
        public void setData(final OrderBuilding data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getModelHomeApartmentDesignName())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(), 30));
                buildLayout.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
                buildLayout.setLayoutParams(layoutParams);
            }

            textGoodsBuilding.setText(data.getModelHomeApartmentDesignName());
            // Count is shown with the "件" unit suffix, for example 3 becomes "3 件".
            textGoodsNum.setText(data.getNum() + " 件");
            // The original unit price is formatted by budgetToString and suffixed with "万".
            textTotalPrice.setText(StringUtils.budgetToString(data.getOrginalUnitPrice()) + "万");

        }
    }

    /*
     *单品套餐内部布局
     */
    class GroupTitleHolder extends BaseViewHolder<PurchaseOrderItem> {

        /**
         * Item-group title row bound to a PurchaseOrderItem; layoutGroupTitle is the container
         * that is collapsed for single items.
         */
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout layoutGroupTitle;

        public GroupTitleHolder(ViewGroup parent, int res) {
            super(parent, res);
            textGoodsBuilding = (TextView) $(R.id.text_goods_building);
            textGoodsTitle = (TextView) $(R.id.text_goods_title);
            textGoodsNum = (TextView) $(R.id.text_goods_num);
            textTotalPrice = (TextView) $(R.id.text_total_price);
            layoutGroupTitle = (LinearLayout) $(R.id.layout_group_title);
        }

        /**
         * Items named exactly "单品" (single item) get a zero-sized title row; any other name,
         * including null, gets a full-width 30 dp row.
         */
        public void setData(final PurchaseOrderItem data) {
            super.setData(data);

            if (data.getOrderItemName() != null && data.getOrderItemName().equals("单品")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
                layoutGroupTitle.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(), 30));
                layoutGroupTitle.setLayoutParams(layoutParams);
            }

            // The building text view exists in this layout but is always hidden for group titles.
            textGoodsBuilding.setVisibility(View.GONE);
            textGoodsTitle.setText(data.getOrderItemName());
            textGoodsNum.setText(data.getNum() + " 件");
            // The real unit price is cast to long before formatting, so any fractional part is
            // dropped before the "万" suffix is added.
            textTotalPrice.setText(StringUtils.budgetToString((long) data.getRealUnitPrice()) + "万");
        }
    }

    /*
     *商品内部布局
     */
    class ProductViewHolder extends BaseViewHolder<OrderItemProduct> {
        /**
         * Product row bound to an OrderItemProduct: thumbnail, name, spot-goods label with SKU,
         * unit price and remaining quantity.
         */
        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;

        TextView textReutrnState;

        public ProductViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imageSmallGoods = (ImageView) $(R.id.image_small_goods);
            textProductName = (TextView) $(R.id.text_product_name);
            textProductDetail = (TextView) $(R.id.text_product_detail);
            textProductPrice = (TextView) $(R.id.text_product_price);
            textProductNum = (TextView) $(R.id.text_product_num);
            textReutrnState = (TextView) $(R.id.text_return_state);
        }

        public void setData(final OrderItemProduct data) {
            super.setData(data);

            textProductName.setText(data.getProductName());
            String sku;
            // An empty or null SKU brief becomes an empty string so the detail line shows only the
            // spot-goods label and never the text "null".
            if (!TextUtils.isEmpty(data.getSkuBrief())) {
                sku = data.getSkuBrief();
            } else {
                sku = "";
            }
            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods()) + sku);

            // Accounts with the group-account flag or the see-settlement-price flag equal to 1 see
            // the real unit price; all other accounts see the product list price.
            if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
                textProductPrice.setText(AppUtil.doubleToString(data.getRealUnitPrice()));
            } else if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                textProductPrice.setText(AppUtil.doubleToString(data.getRealUnitPrice()));
            } else {
                textProductPrice.setText(AppUtil.doubleToString(data.getProductPrice()));
            }
            // Shown quantity subtracts rejected units, for example 5 bought and 2 rejected shows
            // "x3".
            textProductNum.setText("x" + (data.getProductNum() - data.getRejectedNum()));

            //设置商品图示
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                // Clearing the drawable stops a recycled row from keeping another product's
                // picture when this product has none.
                imageSmallGoods.setImageDrawable(null);
            }
            // The whole row opens the order detail page for the product's purchase order, with the
            // same fast double-tap guard as the other buttons.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {//防止重复点击
                        return;
                    }
                    IntentUtils.redirectOrderDetail(getContext(), data.getPurchaseOrderId());

                }
            });
        }
    }
}
