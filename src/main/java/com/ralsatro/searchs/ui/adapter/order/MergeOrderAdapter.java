/*
 * Shows orders for merged payment as a sectioned list: each Order is one section with a header
 * (id, time, status, selection checkbox), one row per product and a footer with the amount due.
 * Selection is kept twice, as each Order's selected flag and as orderIdList of purchase order ids
 * in string form. Every selection change, from a header tap, selectAll or unSelectAll, joins those
 * ids with commas, hands the string to the activity's getAppAchieveTotalPay and redraws every row
 * with notifyDataSetChanged. The sectioned base class drives layout through getSectionCount,
 * getItemCountForSection and the create and bind methods.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.ui.activity.personal.MergePaymentsListActivity;
import com.ralsatro.searchs.ui.adapter.listener.OnCheckListener;
import com.ralsatro.searchs.ui.adapter.viewholder.MergeFooterViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.MergeTitleViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.MergeViewHolder;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeOrderAdapter extends SectionedRecyclerViewAdapter<MergeTitleViewHolder, MergeViewHolder, MergeFooterViewHolder> {

    /**
     * Receives the comma-joined id string after each selection change.
     */
    public  MergePaymentsListActivity activity;

    private List<Order> orderList;
    private Context mContext;
    /**
     * Ids are stored as getPurchaseOrderId() + "", so removal by String equality only matches ids
     * built the same way; entries keep the order in which orders were selected.
     */
    public List<String> orderIdList = new ArrayList<>();


    private OnCheckListener onCheckedChange;

    //全选、取消全选listener
    public void setOnCheckedChange(OnCheckListener onCheckChange) {
        this.onCheckedChange = onCheckChange;
    }

    public MergeOrderAdapter(Context context, MergePaymentsListActivity activity) {
        mContext = context;
        this.activity = activity;
        // Starts empty, so the list shows no sections until updateList is called.
        orderList = new ArrayList<>();
    }

    public void initData() {

    }


    /**
     * Copies the given orders into the adapter's own list, so later changes to the caller's list
     * are not shown until the next call; orderIdList and each order's selected flag are left as
     * they are.
     */
    public void updateList(List<Order> productList) {
        orderList.clear();
        orderList.addAll(productList);
        initData();
        notifyDataSetChanged();
    }

    /**
     * 全选处理事件
     */

    public void selectAll() {
        // Clearing first means every order id appears once after the loop; with orders 101, 102
        // and 103 the activity receives "101,102,103".
        orderIdList.clear();
        for (int i = 0; i < orderList.size(); i++) {
            orderList.get(i).setSelected(true);
            orderIdList.add(orderList.get(i).getPurchaseOrderId() + "");
        }
        notifyDataSetChanged();
        activity.getAppAchieveTotalPay(String.join(",", orderIdList));
    }

    /**
     * 取消全选处理事件
     */


    public void unSelectAll() {
        // The activity is then sent an empty string, since String.join on an empty list returns
        // "".
        orderIdList.clear();
        for (int i = 0; i < orderList.size(); i++) {
            orderList.get(i).setSelected(false);
        }
        notifyDataSetChanged();
        activity.getAppAchieveTotalPay(String.join(",", orderIdList));

    }

    /**
     * 判断是否全选
     */
    public boolean checkIsAllSelected() {
        // Counts selected orders and compares the count with the list size; an empty list gives 0
        // == 0 and so counts as all selected.
        boolean flag = false;
        int count = 0;
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).isSelected()) {
                count++;
            }
        }
        if (orderList.size() == count) {
            flag = true;
        }
        return flag;
    }


    @Override
    protected int getSectionCount() {
        return orderList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each product of the order is one item row, so an order with three products gives three
        // rows between its header and footer.
        return orderList.get(section).getOrderItemProducts().size();
    }


    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer, which shows that order's amount due.
        return true;
    }

    @Override
    protected MergeTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.merge_header_layout, parent, false);
        return new MergeTitleViewHolder(view);
    }

    @Override
    protected MergeFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.merge_order_footer_layout, parent, false);
        return new MergeFooterViewHolder(view);
    }

    @Override
    protected MergeViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_product_item, parent, false);
        return new MergeViewHolder(view);
    }


    @Override
    protected void onBindSectionHeaderViewHolder(MergeTitleViewHolder holder, int section) {
        // The listeners below are created on each bind so they act on the order now shown in this
        // recycled holder.
        final Order order = orderList.get(section);
        holder.textOrderId.setText(order.getPurchaseOrderId() + "");
        holder.textOrderTime.setText(order.getCreatedTimestamp());
        holder.textOrderStatus.setText(order.getStatusShow() + "");
        // The status text from IntentUtils.checkOrderType picks the colour: the three listed end
        // states are grey, and any other status uses the accent colour.
        if (IntentUtils.checkOrderType(order.getStatus()).equals("无效订单") ||
                IntentUtils.checkOrderType(order.getStatus()).equals("交易关闭") ||
                IntentUtils.checkOrderType(order.getStatus()).equals("已完成")) {
            holder.textOrderStatus.setTextColor(mContext.getResources().getColor(R.color.grey550));
        } else {
            holder.textOrderStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

        }
        holder.checkboxMergeItem.setChecked(order.isSelected());
        holder.checkboxMergeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the model flag rather than the checkbox view, so the flag and
                // orderIdList change together; remove drops only the first matching id string.
                if (order.isSelected()) {
                    order.setSelected(false);
                    orderIdList.remove(order.getPurchaseOrderId() + "");

                } else {
                    order.setSelected(true);
                    orderIdList.add(order.getPurchaseOrderId() + "");

                }
                activity.getAppAchieveTotalPay(String.join(",", orderIdList));

                // Rebinding all rows makes the checkbox show the new flag; this runs after the
                // activity has been given the new id string.
                notifyDataSetChanged();
            }
        });
        // A tap anywhere on the header row toggles selection in the same way as the checkbox.
        holder.ll_merge_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.isSelected()) {
                    order.setSelected(false);
                    orderIdList.remove(order.getPurchaseOrderId() + "");

                } else {
                    order.setSelected(true);
                    orderIdList.add(order.getPurchaseOrderId() + "");

                }
                activity.getAppAchieveTotalPay(String.join(",", orderIdList));

                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(MergeFooterViewHolder holder, int section) {
        Order order = orderList.get(section);
        // When null, the total text is cleared.
        if (order.getNeedPayThisTimePriceShow() != null) {
            holder.textTotalPrice.setText(order.getNeedPayThisTimePriceShow());
        } else {
            holder.textTotalPrice.setText("");
        }
    }

    @Override
    protected void onBindItemViewHolder(MergeViewHolder holder, final int section, int position) {
        // The section index picks the order and the position picks the product within it.
        final OrderItemProduct orderItemProduct = orderList.get(section).getOrderItemProducts().get(position);
        holder.textProductName.setText(orderItemProduct.getProductName());
        String skuBriefStr = "";
        if (!TextUtils.isEmpty(orderItemProduct.getSkuBrief())) {
            skuBriefStr = orderItemProduct.getSkuBrief();
        }
        // The detail line is the spot-goods label from StringUtils.GoodType followed by the sku
        // brief, which is empty when missing.
        holder.textProductDetail.setText(StringUtils.GoodType(orderItemProduct.getSpotGoods()) + skuBriefStr);
        holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getRealUnitPrice()));
        if (!TextUtils.isEmpty(orderItemProduct.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(orderItemProduct.getProductPic())
                    , holder.imageSmallGoods, mContext);
        } else {
            // Clearing the image stops a recycled row from keeping a previous product's picture.
            holder.imageSmallGoods.setImageDrawable(null);
        }
        // Quantity shown is ordered minus rejected: 5 ordered and 2 rejected shows "x3".
        holder.textProductNum.setText("x" + (orderItemProduct.getProductNum() - orderItemProduct.getRejectedNum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that DoubleClickUtil reports as too fast are ignored, so a burst of taps
                // opens the product screen once.
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                //跳转到商品详情
                IntentUtils.redirectToProduct(mContext, orderItemProduct.getProductId(), -1L);
            }
        });
    }
}
