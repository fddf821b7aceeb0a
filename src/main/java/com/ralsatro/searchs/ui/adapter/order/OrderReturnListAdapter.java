/*
 * Shows a refundable order as a sectioned list. Each PurchaseOrderItem becomes a section whose
 * header shows its name, count and price, and each of its OrderItemProducts becomes a row under
 * it. The host builds the adapter with the item list, then calls updateList with fresh items and
 * the purchase order id, which the refund buttons later pass to the return screen. Row binding
 * reads the logged-in account from AppUtil to choose which price to show. A tap on a row opens the
 * product page, and a tap on its refund button opens the return screen. Sections have no footers.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.ui.adapter.listener.OrderReturnBtnClickListener;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class OrderReturnListAdapter extends SectionedRecyclerViewAdapter<GoodsTitleViewHolder,
        OrderItemViewHolder, GoodsTitleViewHolder> {


    private Context mContext;

    private Integer type = 0;

    private List<PurchaseOrderItem> purchaseOrderItems;
    /**
     * Scratch reference that getItemCountForSection and onBindItemViewHolder both overwrite, so it
     * only holds the product list of whichever section was touched last; read it only right after
     * setting it.
     */
    private List<OrderItemProduct> orderItemProducts;
    private OrderReturnBtnClickListener returnBtnClickListener;
    /**
     * Purchase order id that every refund click hands to the return screen; it stays 0 until
     * updateList is called.
     */
    private long purchaseOrderId;
    private int canRefundBtnShow;

    public OrderReturnListAdapter(List<PurchaseOrderItem> purchaseOrderItems, Context context) {
        this.purchaseOrderItems = purchaseOrderItems;
        mContext = context;
    }

    public void setOrderReturnBtnClickListener(OrderReturnBtnClickListener listener) {
        this.returnBtnClickListener = listener;
    }

    /**
     * Replaces the section list and the purchase order id together, then redraws everything, so
     * refund clicks bound afterwards carry the new id.
     */
    public void updateList(List<PurchaseOrderItem> list, long id) {
        purchaseOrderItems = list;
        purchaseOrderId = id;
        notifyDataSetChanged();
    }

    /**
     * Stores the status and redraws every row.
     */
    public void setStatus(int status) {
        type = status;
        notifyDataSetChanged();
    }


    /**
     * Only stores the value; unlike setStatus and updateList it does not trigger a redraw.
     */
    public void setCanRefundBtnShow(int show) {
        canRefundBtnShow = show;
    }


    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected int getSectionCount() {
        // One section per purchase order item, so an empty list gives an empty adapter.
        return purchaseOrderItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section's row count is the size of that item's product list, e.g. an item with 3
        // products gives 3 rows under its header.
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        return orderItemProducts.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are off for every section, and the footer holder methods below return null and
        // bind nothing to match.
        return false;
    }

    @Override
    protected GoodsTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_return_list_title, parent, false);
        return new GoodsTitleViewHolder(view);
    }

    @Override
    protected GoodsTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected OrderItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_return_list_item, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(GoodsTitleViewHolder holder, int section) {
        final PurchaseOrderItem orderItem = purchaseOrderItems.get(section);
        holder.textGoodsTitle.setText(orderItem.getOrderItemName());
        // The count is the item's num followed by a unit character, and the price is a currency
        // prefix from resources plus the real unit price formatted by AppUtil.doubleToString.
        holder.textGoodsNum.setText(orderItem.getNum() + " 件");
        holder.textTotalPrice.setText(mContext.getResources().getString(R.string.rmb_text_string)+AppUtil.doubleToString(orderItem.getRealUnitPrice()));
    }

    @Override
    protected void onBindSectionFooterViewHolder(GoodsTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(final OrderItemViewHolder holder, int section, int itemPosition) {
        // Reloads the section's product list rather than trusting the field, because
        // getItemCountForSection may have pointed it at another section.
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        final OrderItemProduct orderItemProduct = orderItemProducts.get(itemPosition);
        holder.textProductName.setText(orderItemProduct.getProductName());

        // A missing or empty SKU brief stays "", so the detail line then shows only the goods type
        // text.
        String sku = "";
        if (!TextUtils.isEmpty(orderItemProduct.getSkuBrief()))
            sku = orderItemProduct.getSkuBrief();
        holder.textProductDetail.setText(StringUtils.GoodType(orderItemProduct.getSpotGoods()) + sku);

        // An account whose getIsBlocCommonAccount() is 1 sees the real unit price. Otherwise a
        // getSeeSettlementPrice() of 1 also gives the real unit price, and any other value falls
        // back to the product price.
        if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
            holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getRealUnitPrice()));
        } else {
            if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getRealUnitPrice()));
            } else {
                holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getProductPrice()));
            }
        }

        // Shows the quantity still held after returns, e.g. 5 bought with 2 rejected shows "x3".
        holder.textProductNum.setText("x" + (orderItemProduct.getProductNum() - orderItemProduct.getRejectedNum()));

        //退款显示
        if (orderItemProduct.getIsShowRejectBtn() == 1) {
            holder.tv_refund_order.setVisibility(View.VISIBLE);
        } else {
            holder.tv_refund_order.setVisibility(View.GONE);
        }
        //判断是否已退单
        if (orderItemProduct.getShowRejectStatus().isEmpty()) {
            holder.tv_refund_orderState.setVisibility(View.GONE);
        } else {
            holder.tv_refund_orderState.setVisibility(View.VISIBLE);
            holder.tv_refund_orderState.setText("" + orderItemProduct.getShowRejectStatus());
        }

        // With no picture path nothing is loaded and the image is cleared, so a recycled row does
        // not keep the image it showed before.
        if (!TextUtils.isEmpty(orderItemProduct.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(orderItemProduct.getProductPic()), holder.imageSmallGoods, mContext);
        } else {
            holder.imageSmallGoods.setImageDrawable(null);
        }

        // A tap on the row opens the product page for this product, passing -1L as the second id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.redirectToProduct(mContext, orderItemProduct.getProductId(), -1L);
            }
        });
        //退款
        holder.tv_refund_order.setOnClickListener(new View.OnClickListener() {
            // A refund tap sends the adapter-wide purchaseOrderId, this product's order item
            // product id and its most rejectable number to the return screen.
            @Override
            public void onClick(View v) {
                //退款
                IntentUtils.redirectToReturnActivity(mContext, purchaseOrderId, orderItemProduct.getOrderItemProductId(), orderItemProduct.getMostRejectNum());
            }
        });

        // The remark sits in a disabled, background-free, multi-line field, so it reads as
        // wrapping text that cannot be edited.
        holder.ll_product_remark.setBackground(null);
        holder.et_product_remark.setEnabled(false);
        holder.et_product_remark.setSingleLine(false);
        // A null or empty remark hides the whole remark block. Otherwise the text gets a fixed
        // prefix and the block is shown, so a recycled row never keeps an old remark.
        if (orderItemProduct.getRemark() == null || orderItemProduct.getRemark().isEmpty()) {
            holder.ll_product_remark.setVisibility(View.GONE);
        } else {
            holder.et_product_remark.setText("备注：" + orderItemProduct.getRemark());
            holder.ll_product_remark.setVisibility(View.VISIBLE);

        }
    }
}
