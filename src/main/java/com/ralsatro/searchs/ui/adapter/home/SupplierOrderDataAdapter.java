/*
 * Renders a flattened supplier order list in which each position holds one of five entity types,
 * and the item's runtime class chooses the row layout and holder. getViewType maps the class to a
 * type constant, OnCreateViewHolder builds the matching holder, and that holder's setData fills
 * its views from the entity. The adapter shows items in the order they were added and does no
 * grouping itself, so header, building, group, product and footer rows appear only as the caller
 * arranged them. Several holders read the current account from AppUtil to choose between
 * settlement and listed prices and to hide buttons. Deleting goes from the footer's button through
 * a confirmation dialog to the DeleteOrderListener given to the constructor.
 */
package com.ralsatro.searchs.ui.adapter.home;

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
import com.ralsatro.searchs.entity.order.PayBean;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.ui.adapter.listener.DeleteOrderListener;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

public class SupplierOrderDataAdapter extends RecyclerArrayAdapter<Object>{
    /**
     * Supplied by the constructor and called only from the positive button of the footer's delete
     * dialog, with the row position and order id; it is not null-checked here, so it must be set
     * before a delete can be confirmed.
     */
    private DeleteOrderListener deleteOrderListener;
    //0:无效类型，1：订单头，2：楼栋标题，3：组标题，4：订单商品，5：订单尾
    public static final int TYPE_INVALID = 0;
    /**
     * getViewType returns each of these constants for exactly one entity class, and each must have
     * a matching case in OnCreateViewHolder; TYPE_INVALID has none, so an unrecognised item ends
     * in an exception there.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_BUILD_TITLE = 2;
    public static final int TYPE_ITEM_TITLE = 3;
    public static final int TYPE_ITEM = 4;
    public static final int TYPE_FOOTER = 5;

    public SupplierOrderDataAdapter(Context context, DeleteOrderListener deleteOrderListener) {
        super(context);
        this.deleteOrderListener = deleteOrderListener;
    }

    @Override
    public int getViewType(int position) {
        // Tests the item's class one type at a time; a null item or an object of any other class
        // fails every instanceof test and falls through to TYPE_INVALID.
        if (getItem(position) instanceof Order){
            return TYPE_TITLE;
        }else if (getItem(position) instanceof OrderBuilding){
            return TYPE_BUILD_TITLE;
        }else if (getItem(position) instanceof PurchaseOrderItem){
            return TYPE_ITEM_TITLE;
        }else if (getItem(position) instanceof OrderItemProduct){
            return TYPE_ITEM;
        }else if (getItem(position) instanceof OrderType){
            return TYPE_FOOTER;
        }
        return TYPE_INVALID;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout passed to each holder must contain the view ids that holder looks up in its
        // constructor.
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleHolder(parent, R.layout.order_header_layout);
            case TYPE_BUILD_TITLE:
                return new BuildTitleHolder(parent,R.layout.order_build_title);
            case TYPE_ITEM_TITLE:
                return new GroupTitleHolder(parent,R.layout.order_group_title);
            case TYPE_ITEM:
                return new ProductViewHolder(parent,R.layout.order_product_item);
            case TYPE_FOOTER:
                return new FooterViewHolder(parent,R.layout.order_footer_layout);
            default:
                // Reached for TYPE_INVALID, so putting an item of an unsupported class into the
                // list makes row creation throw instead of showing an empty row.
                throw new InvalidParameterException();
        }
    }

    /**
     * 订单头部item holder
     */
    class TitleHolder extends BaseViewHolder<Order>{
        TextView textOrderId;
        TextView textOrderTime;
        TextView textOrderStatus;
        public TitleHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            textOrderId = $(R.id.text_head_order_id);
            textOrderTime = $(R.id.text_head_order_time);
            textOrderStatus = $(R.id.text_head_order_status);
        }

        @Override
        public void setData(Order order) {
            super.setData(order);
            // Appending an empty string turns the id into text, so it is shown as digits and not
            // handed to setText as a number.
            textOrderId.setText(order.getPurchaseOrderId() + "");
            textOrderTime.setText(order.getCreatedTimestamp());
            textOrderStatus.setText(IntentUtils.checkOrderType(order.getStatus()));
            // checkOrderType is called again for each comparison; when the label equals one of the
            // three strings listed here the status is drawn grey, and any other label uses the
            // accent colour.
            if (IntentUtils.checkOrderType(order.getStatus()).equals("无效订单") || IntentUtils.checkOrderType(order.getStatus()).equals("交易关闭") || IntentUtils.checkOrderType(order.getStatus()).equals("已完成")) {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.grey550));
            }else {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            }

        }
    }

    /**
     * 楼栋holder
     */
    class BuildTitleHolder extends BaseViewHolder<OrderBuilding>{
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout buildLayout;
        public BuildTitleHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            textGoodsBuilding = $(R.id.text_goods_building);
            textGoodsTitle = $(R.id.text_goods_title);
            textGoodsNum = $(R.id.text_goods_num);
            textTotalPrice = $(R.id.text_total_price);
            buildLayout = $(R.id.layout_build_title);
        }

        @Override
        public void setData(OrderBuilding building) {
            super.setData(building);

            // TextUtils.isEmpty treats null and "" alike, so a building without a design name
            // collapses its title row to zero size.
            if (TextUtils.isEmpty(building.getModelHomeApartmentDesignName())){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,0);
                buildLayout.setLayoutParams(params);
            }else {
                // Both branches set the layout params because holders are recycled; without the
                // reset, a row collapsed for one building would stay hidden for the next. The
                // height is 30dp converted to pixels for the current screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(),30f));
                buildLayout.setLayoutParams(params);
            }

            textGoodsBuilding.setText(building.getModelHomeApartmentDesignName());

            textGoodsNum.setText(building.getNum() + " 件");
            // budgetToString formats the building's original unit price, and the "万" unit is
            // appended after it.
            textTotalPrice.setText(StringUtils.budgetToString(building.getOrginalUnitPrice()) + "万");
        }
    }

    /**
     * 分组标题
     */
    class GroupTitleHolder extends BaseViewHolder<PurchaseOrderItem>{
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout layoutGroupTitle;
        public GroupTitleHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            textGoodsBuilding = $(R.id.text_goods_building);
            textGoodsTitle = $(R.id.text_goods_title);
            textGoodsNum = $(R.id.text_goods_num);
            textTotalPrice = $(R.id.text_total_price);
            layoutGroupTitle = $(R.id.layout_group_title);

        }

        @Override
        public void setData(PurchaseOrderItem item) {
            super.setData(item);

            // The null check runs before equals, so a missing name shows the full-height header
            // instead of throwing; only items named "单品" collapse their group title to zero size.
            if ((item.getOrderItemName() != null && item.getOrderItemName().equals("单品"))){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,0);
                layoutGroupTitle.setLayoutParams(params);
            }else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(),30f));
                layoutGroupTitle.setLayoutParams(params);
            }

            // This holder's layout uses the same text ids as the building row, and the
            // building-name field is always hidden here so only the group name, count and price
            // appear.
            textGoodsBuilding.setVisibility(View.GONE);
            textGoodsTitle.setText(item.getOrderItemName());

            textGoodsNum.setText(item.getNum() + " 件");
            // The cast to long drops any fractional part of the real unit price before formatting,
            // and "万" is then appended.
            textTotalPrice.setText(StringUtils.budgetToString((long)item.getRealUnitPrice()) + "万");
        }
    }

    /**
     * 订单item
     */
    class ProductViewHolder extends BaseViewHolder<OrderItemProduct>{
        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;
        TextView textReutrnState;

        public ProductViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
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
            // Starting from an empty string means a null or empty SKU summary adds nothing,
            // instead of the text "null" being appended to the goods type.
            String tempAttr = "";
            if (!TextUtils.isEmpty(data.getSkuBrief())){
                tempAttr = data.getSkuBrief();
            }
            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods())+tempAttr);
            // Accounts whose settlement-price flag is 1 see the real unit price; any other value
            // shows the listed product price.
            if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                textProductPrice.setText(AppUtil.doubleToString(data.getRealUnitPrice()));
            }else {
                textProductPrice.setText(AppUtil.doubleToString(data.getProductPrice()));
            }
            // The quantity is prefixed with "x", so a count of 3 reads "x3".
            textProductNum.setText("x" + data.getProductNum());

            // The image is only requested when a picture path exists; otherwise the view is
            // cleared so a recycled holder does not keep an earlier picture.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }

            // A new listener is set on every bind so the click uses this row's current product; a
            // listener kept from an earlier bind would open the product that used to occupy the
            // recycled view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap arriving within the helper's short interval is ignored, so the
                    // product page is opened once.
                    if(DoubleClickUtil.isFastDoubleClick()){
                        return;
                    }

                    IntentUtils.redirectToProduct(getContext(), data.getProductId(),-1L);
                }
            });

        }

    }

    /**
     * 订单尾
     */
    class FooterViewHolder extends BaseViewHolder<OrderType>{
        TextView textTotalNum;
        TextView textTotalPrice;
        RoundTextView btnDeleteOrder;
        RoundTextView btnCheckOrder;
        RoundTextView btnOrderPay;
        RoundTextView btnOrderReturn;
        RoundTextView btnOrderConfirm;
        public FooterViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            textTotalNum = $(R.id.text_total_num);
            textTotalPrice = $(R.id.text_total_price);
            btnDeleteOrder = $(R.id.btn_delete_order);
            btnCheckOrder = $(R.id.btn_check_order);
            btnOrderPay = $(R.id.btn_order_pay);
            btnOrderReturn = $(R.id.btn_return_order);
            btnOrderConfirm = $(R.id.btn_confirm);
        }

        @Override
        public void setData(final OrderType data) {
            super.setData(data);

            // Concatenation with an empty string makes the count text rather than a number passed
            // to setText.
            textTotalNum.setText(data.getProductNum()+"");
            if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                // Tax and fare are subtracted from the total shown; for example total 1000, tax 60
                // and fare 40 display 900. Accounts without the settlement flag use the amount
                // still to be paid as the starting figure instead.
                textTotalPrice.setText(AppUtil.doubleToString(data.getTotalAmount()-data.getTaxTotal()-data.getFare()));
            }else {
                textTotalPrice.setText(AppUtil.doubleToString(data.getNeedPayAmount()-data.getTaxTotal()-data.getFare()));
            }

            if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                //退货
                if (data.getStatus() == 2
                        || data.getStatus() == 50
                        || data.getStatus() == 55
                        || data.getStatus() == 56) {
                    btnOrderReturn.setVisibility(View.GONE);
                } else {
                    btnOrderReturn.setVisibility(View.GONE);
                }
            }

            //待付款
            if (data.getIsCanPay() == 1) {
                btnOrderPay.setVisibility(View.VISIBLE);
            } else {
                btnOrderPay.setVisibility(View.GONE);
            }

            //待支付（删除）
            if (data.getStatus() == 2) {
                btnDeleteOrder.setVisibility(View.VISIBLE);
            } else {
                btnDeleteOrder.setVisibility(View.GONE);
            }
            //申请售后

            if (data.getStatus() == 13 || data.getStatus() == 12
                    || data.getStatus() == 16 || data.getStatus() == 15
                    || data.getStatus() == 3 || data.getStatus() == 6 || data.getStatus() == 14
                    || data.getStatus() == 7 || data.getStatus() == 10) {
                btnOrderReturn.setVisibility(View.GONE);
            } else {
                btnOrderReturn.setVisibility(View.GONE);
            }

            //订单确认
            if (data.getStatus() == 13 || data.getStatus() == 12
                    || data.getStatus() == 16 || data.getStatus() == 15
                    || data.getStatus() == 3 || data.getStatus() == 6
                    || data.getStatus() == 14) {
                btnOrderConfirm.setVisibility(View.VISIBLE);
            } else {
                btnOrderConfirm.setVisibility(View.GONE);
            }

            //售后人员
            if (AppUtil.getAccount().getType() == 401) {
                btnOrderConfirm.setVisibility(View.GONE);
                btnOrderReturn.setVisibility(View.GONE);
            }

            // Listeners are set on every bind, so each button acts on the order currently bound to
            // this recycled footer.
            btnCheckOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(DoubleClickUtil.isFastDoubleClick()){
                        return;
                    }
                    IntentUtils.redirectOrderDetail(getContext(),data.getPurchaseOrderId());
                }
            });

            btnOrderPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(DoubleClickUtil.isFastDoubleClick()){
                        return;
                    }
                    // The payment request carries the order id and the order's total amount; the
                    // last two arguments to redirectPayOrder are passed as fixed values.
                    PayBean payBean = new PayBean(data.getPurchaseOrderId(), data.getTotalAmount());
                    IntentUtils.redirectPayOrder(getContext(), payBean,1,0);
                }
            });

            // The return and confirm buttons both open the order detail page for this order.
            btnOrderReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectOrderDetail(getContext(),data.getPurchaseOrderId());
                }
            });

            btnOrderConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectOrderDetail(getContext(),data.getPurchaseOrderId());
                }
            });

            btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(DoubleClickUtil.isFastDoubleClick()){
                        return;
                    }
                    // The position is read when the button is clicked, not when the row was bound,
                    // so it matches the row's place in the list after earlier inserts or removals.
                    showDeleteDialog(getAdapterPosition(),data.getPurchaseOrderId());
                }
            });
        }

        /**
         * 删除确认框
         */
        private void showDeleteDialog(final int position, final long purchaseOrderId) {
            // The dialog can be dismissed by back or by tapping outside, and the negative button
            // has no listener, so both paths just close it. Only the positive button reaches the
            // listener, and this adapter does not remove the row itself.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示").setMessage("您确定要取消该订单吗？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOrderListener.deleteOrderItem(position,purchaseOrderId);
                        }
                    }).setNegativeButton("取消", null)
                    .show();
        }
    }


}
