/*
 * Shows a purchase order's contents as a sectioned list. Each PurchaseOrderItem becomes a section
 * whose header shows its name, piece count and stock price total, and each of its
 * OrderItemProducts becomes a row. The order status in type, set through setStatus, works with
 * each product's consign status and counts and with the account type to decide which return labels
 * and action buttons a row shows. Rows open the product, return, evaluate and review pages
 * themselves through IntentUtils. Deletion and receipt confirmation go to the
 * OrderDetailBtnClickListener instead, and no section has a footer.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.ui.adapter.listener.OrderDetailBtnClickListener;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * @function：展示订单详情的适配器
 */
public class ScheduleOrderDetailAdapter extends SectionedRecyclerViewAdapter<GoodsTitleViewHolder, OrderItemViewHolder, GoodsTitleViewHolder> {

    /**
     * Receives delete and confirm-receipt taps from rows. The row handlers call it without a null
     * check, so it must be set before either button can be tapped.
     */
    private OrderDetailBtnClickListener orderDetailBtnClickListener;

    public void setOrderDetailBtnClickListener(OrderDetailBtnClickListener orderDetailBtnClickListener) {
        this.orderDetailBtnClickListener = orderDetailBtnClickListener;
    }

    /**
     * Swaps in the new list reference without copying it. notifyDataSetChanged then makes the list
     * recount sections and rows and rebind them all.
     */
    public void updateList(List<PurchaseOrderItem> data) {
        this.purchaseOrderItems = data;
        notifyDataSetChanged();
    }

    /**
     * Sections come from this list in order. It must be non-null, because getSectionCount calls
     * size on it.
     */
    private List<PurchaseOrderItem> purchaseOrderItems;
    private Context mContext;
    /**
     * Scratch field that getItemCountForSection and onBindItemViewHolder both overwrite with the
     * product list of the section they handle. Neither reads an earlier value, so it carries no
     * state from one call to the next.
     */
    private List<OrderItemProduct> orderItemProducts;
    /**
     * Order status code, starting at 0 and changed by setStatus. The status lists in
     * onBindItemViewHolder are matched against it, with the Integer unboxed at each == comparison.
     */
    private Integer type = 0;
    private boolean isFromCart;

    public ScheduleOrderDetailAdapter(List<PurchaseOrderItem> purchaseOrderItems, Context context, boolean isFromCart) {
        this.purchaseOrderItems = purchaseOrderItems;
        this.mContext = context;
        this.isFromCart = isFromCart;
    }

    /**
     * Changing the status rebinds every row, so the return labels and the receipt and return
     * buttons are worked out again for the new status.
     */
    public void setStatus(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    /**
     * One section per purchase order item; an empty list shows nothing.
     */
    @Override
    protected int getSectionCount() {
        return purchaseOrderItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Stores this section's product list in the shared field as a side effect before returning
        // its size as the row count.
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        return orderItemProducts.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected GoodsTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_products_title, parent, false);
        return new GoodsTitleViewHolder(view);
    }

    @Override
    protected GoodsTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected OrderItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_detail_item, parent, false);
        return new OrderItemViewHolder(view);
    }

    private int buildingNum; //获取同户型共同的数量
    private long buildingPrice; //获取同户型共同的价格

    @Override
    protected void onBindSectionHeaderViewHolder(GoodsTitleViewHolder holder, final int section) {

        final PurchaseOrderItem purchaseOrderItem = purchaseOrderItems.get(section);
        holder.textGoodsTitle.setText(purchaseOrderItem.getOrderItemName());
        holder.textGoodsNum.setText(purchaseOrderItem.getNum() + " 件");
        holder.textTotalPrice.setText(mContext.getResources().getString(R.string.rmb_text_string) + AppUtil.doubleToString2(purchaseOrderItem.getStockPriceTotal()));
        Log.d("lov", "--getStockPriceTotal--->" + AppUtil.doubleToString2(purchaseOrderItem.getStockPriceTotal()));

    }

    @Override
    protected void onBindItemViewHolder(OrderItemViewHolder holder, final int section, final int position) {
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        final OrderItemProduct orderItemProduct = orderItemProducts.get(position);

        holder.textProductName.setText(orderItemProduct.getProductName());
        String productSkuBrief;
        // A missing SKU brief becomes an empty string. The detail line is then just the goods-type
        // text from StringUtils.GoodType, with no "null" appended by string concatenation.
        if (!TextUtils.isEmpty(orderItemProduct.getSkuBrief())) {
            productSkuBrief = orderItemProduct.getSkuBrief();
        } else {
            productSkuBrief = "";
        }

        holder.textProductDetail.setText(StringUtils.GoodType(orderItemProduct.getSpotGoods()) + productSkuBrief);
        holder.textProductPrice.setText(AppUtil.doubleToString2(orderItemProduct.getRealStockPrice()));
        Log.d("lov", "--getRealStockPrice--->" + AppUtil.doubleToString2(orderItemProduct.getRealStockPrice()));

        // The quantity shows with an x prefix: productNum 3 gives "x3".
        holder.textProductNum.setText("x" + orderItemProduct.getProductNum());

        //底部布局判断
        if (isFromCart) {//如果是购物车跳进来的
            holder.layoutBottom.setVisibility(View.GONE);
        } else {//如果是订单列表跳进来的
            holder.layoutBottom.setVisibility(View.GONE);
        }

        if (type==2){
            holder.btnDelOrder.setVisibility(View.GONE);
        }else {
            holder.btnDelOrder.setVisibility(View.GONE);
        }


        // Clears the label first so a recycled holder does not keep the previous row's text. For
        // statuses outside the list below, the label stays empty.
        holder.textReturnState.setText("");
        if (type == 3 || type == 6
                || type == 7
                || type == 10
                || type == 12
                || type == 13
                || type == 14
                || type == 15
                || type == 16
                || type == 23) {

            if (orderItemProduct.getConsignStatus() == 5 || ((orderItemProduct.getRejectedNum() + orderItemProduct.getTempCancelNum()) >= orderItemProduct.getProductNum())) {
                holder.btnReturn.setVisibility(View.GONE);
            } else {
                holder.btnReturn.setVisibility(View.GONE);
            }

            // Consign status 5 gets no label. When both counts are above zero, "in return" takes
            // precedence over "returned". If no branch matches, the label stays empty.
            if (orderItemProduct.getConsignStatus() != 5) {
                if (orderItemProduct.getTempCancelNum() > 0) {
                    holder.textReturnState.setText("退货中");
                } else if (orderItemProduct.getRejectedNum() > 0) {
                    holder.textReturnState.setText("已退货");
                }
            }

        }

        // This check runs after the status block, so for account type 401 the return button is
        // hidden whatever that block set.
        if (AppUtil.getAccount().getType() == 401) {
            holder.btnReturn.setVisibility(View.GONE);
        }

        // Receipt confirmation uses a narrower status set than the return labels, since 3, 7 and
        // 10 are left out. Within this set, the button is shown only when the consign status is 3.
        if (type == 6
                || type == 12
                || type == 13
                || type == 14
                || type == 15
                || type == 16
                || type == 23
                ) {
            if (orderItemProduct.getConsignStatus() == 3) {//判断是否需要显示[确认收货]按钮
                holder.btnTakeover.setVisibility(View.VISIBLE);
            } else holder.btnTakeover.setVisibility(View.GONE);
        }

        // Also placed after the status block, so for account type 401 it overrides any visible
        // receipt button.
        if (AppUtil.getAccount().getType() == 401) {
            holder.btnTakeover.setVisibility(View.GONE);
        }

        // The evaluate button is hidden unless consign status is 4. isComment 1 gives an
        // accent-coloured "去评价" button. isComment 2 gives a grey "已评价" button that opens the
        // review page in a web view.
        if (orderItemProduct.getConsignStatus() == 4) {//商品已完成,才可以评价
            if (orderItemProduct.getIsComment() == 1) {
                holder.btnEvaluate.setVisibility(View.VISIBLE);
                holder.btnEvaluate.setText("去评价");
                holder.btnEvaluate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));//按钮背景色
                holder.btnEvaluate.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.colorAccent));//按下时背景色
                holder.btnEvaluate.getDelegate().setStrokeWidth(1);//边框
                holder.btnEvaluate.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if (orderItemProduct.getIsComment() == 2) {
                holder.btnEvaluate.setVisibility(View.VISIBLE);
                holder.btnEvaluate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.grey100));
                holder.btnEvaluate.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.grey700));
                holder.btnEvaluate.getDelegate().setStrokeWidth(0);
                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.grey400));
                holder.btnEvaluate.setText("已评价");
                holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectWebView(mContext, StringUtils.splitWebUrl(orderItemProduct.getProductId(), orderItemProduct.getOrderItemProductId(), HomeApp.memberId), "评价详情", true, 3, false);
                    }
                });
            }
        } else {
            holder.btnEvaluate.setVisibility(View.GONE);
        }

        //退货数量显示时的总量更改
        holder.textReturning.setText("");
        // Unlike textReturnState, the rejected count wins here. With tempCancelNum 2 and
        // rejectedNum 1, the second setText replaces the first and the text ends as "已退货:1".
        if (orderItemProduct.getTempCancelNum() > 0) {
            holder.textReturning.setText("退货中:" + orderItemProduct.getTempCancelNum());
        }
        if (orderItemProduct.getRejectedNum() > 0) {
            holder.textReturning.setText("已退货:" + orderItemProduct.getRejectedNum());
        }
        //商品需求备注的显示
        holder.et_product_remark.setEnabled(false);//设不能为输入框
        holder.et_product_remark.setSingleLine(false);//允许多行显示
        holder.ll_product_remark.setBackground(null);//背景颜色设为透明色
        // A null or empty remark hides the whole remark row. Otherwise the disabled, multi-line
        // field shows the remark after the 备注： prefix.
        if (orderItemProduct.getRemark() == null || orderItemProduct.getRemark().isEmpty()) {
            holder.ll_product_remark.setVisibility(View.GONE);
        } else {
            holder.ll_product_remark.setVisibility(View.VISIBLE);
            holder.et_product_remark.setText("备注：" + orderItemProduct.getRemark());
        }

        //图片地址为空时不加载
        if (!TextUtils.isEmpty(orderItemProduct.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(orderItemProduct.getProductPic()), holder.imageSmallGoods, mContext);
        } else {
            holder.imageSmallGoods.setImageDrawable(null);
        }

        //各种监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.redirectToProduct(mContext, orderItemProduct.getProductId(), -1);//进入商品详情页面
            }
        });


        //申请退货
        holder.btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order item product id and true to the apply-return page.
                IntentUtils.redirectToApplyReturn(mContext, orderItemProduct.getOrderItemProductId(), true);

            }
        });

        //删除单个订单商品
        holder.btnDelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over only the order item product id; what deletion does is left to the
                // listener.
                orderDetailBtnClickListener.deleteSingleOrderProduct(orderItemProduct.getOrderItemProductId());
            }
        });
        //点击确认收货
        holder.btnTakeover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receipt confirmation likewise passes only the order item product id to the
                // listener.
                orderDetailBtnClickListener.confirmTakeOver(orderItemProduct.getOrderItemProductId());
            }
        });
        //点击评价
        if (holder.btnEvaluate.getText().equals("去评价")) {
            // Only the "去评价" state gets the commit-evaluate listener here. The check reads the
            // text the consign-status block has just set, while the "已评价" listener was attached
            // inside that block.
            holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToCommitEvaluate(mContext, orderItemProduct.getOrderItemProductId());
                }
            });
        }
    }

    private void getNumAndPriceFromBuilding(String buildingName) {
        buildingNum = 0;
        buildingPrice = 0;
        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            if (buildingName.equals(purchaseOrderItems.get(i).getModelHomeApartmentDesignName())) {
                purchaseOrderItems.get(i).setShowBuildTitle(true);
                break;
            }
        }

        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            if (buildingName.equals(purchaseOrderItems.get(i).getModelHomeApartmentDesignName())) {
                buildingNum += purchaseOrderItems.get(i).getNum();
                buildingPrice += purchaseOrderItems.get(i).getRealUnitPrice();
            }
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(GoodsTitleViewHolder holder, int section) {
        //footer

    }

}
