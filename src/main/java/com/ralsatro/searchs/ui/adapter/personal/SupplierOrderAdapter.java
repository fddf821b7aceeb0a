/*
 * Shows supplier purchase orders as a sectioned list. Each SupplierInfo in supplierList becomes
 * one section: a header with order id, pay time and status, one row per product, and a footer with
 * totals and action buttons. updateList replaces or extends supplierList and redraws everything.
 * The footer buttons open confirm dialogs. Confirming hands the order to the DeliveryBtnListener
 * or ReceivingOrderBtnListener given to the constructor, then changes flags on the cached
 * SupplierInfo, so the footer shows different buttons the next time it is bound.
 */
package com.ralsatro.searchs.ui.adapter.personal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.OrderItemProductsData;
import com.ralsatro.searchs.entity.personal.SupplierInfo;
import com.ralsatro.searchs.ui.adapter.listener.DeliveryBtnListener;
import com.ralsatro.searchs.ui.adapter.listener.ReceivingOrderBtnListener;
import com.ralsatro.searchs.ui.adapter.viewholder.SupplierFootViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.SupplierTitleViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.SupplierViewHolder;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商订单
 */
public class SupplierOrderAdapter extends SectionedRecyclerViewAdapter<SupplierTitleViewHolder, SupplierViewHolder, SupplierFootViewHolder> {
    /**
     * Backing data; the section index used by every bind and dialog method is an index into this
     * list.
     */
    private List<SupplierInfo> supplierList = new ArrayList<>();
    private Context mContext;
    private DeliveryBtnListener deliveryBtnListener;
    private ReceivingOrderBtnListener receivingOrderBtnListener;
    /**
     * Replaced on every updateList call and read only by the footer bind, where the delivery
     * button needs it to be 0.
     */
    private int isNeedDepponConsign;

    public SupplierOrderAdapter(Context context, DeliveryBtnListener deliveryBtnListener, ReceivingOrderBtnListener receivingOrderBtnListener) {
        super();
        mContext = context;
        this.deliveryBtnListener = deliveryBtnListener;
        this.receivingOrderBtnListener = receivingOrderBtnListener;
    }

    /**
     * A refreshType of 1 or 2 drops the current sections, so the list then holds only listData.
     * Any other value keeps them and appends listData after them, e.g. 3 existing sections plus 2
     * new ones gives 5. isNeedDepponConsign is overwritten either way.
     */
    public void updateList(List<SupplierInfo> listData, int refreshType, int isNeedDepponConsign) {
        // 1 和 2 时先清空旧数据
        if (refreshType == 1 || refreshType == 2) {
            supplierList.clear();
        }
        this.isNeedDepponConsign = isNeedDepponConsign;
        supplierList.addAll(listData);
        // The whole list is redrawn because the section layout, and with it every flat adapter
        // position, can change.
        notifyDataSetChanged();
        Log.d("供", "------supplierList.size----->" + supplierList.size());
    }

    @Override
    protected int getSectionCount() {
        return supplierList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Product rows per section come from that supplier's product list; an empty list leaves
        // only the header and footer.
        return supplierList.get(section).getProductsList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer, so every order shows its totals and buttons.
        return true;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected SupplierTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_header_layout, parent, false);
        return new SupplierTitleViewHolder(view);
    }

    @Override
    protected SupplierFootViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.supplier_order_footer_layout, parent, false);
        return new SupplierFootViewHolder(view);
    }

    @Override
    protected SupplierViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.order_product_item, parent, false);
        return new SupplierViewHolder(itemView);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(SupplierTitleViewHolder holder, int section) {
        final SupplierInfo info = supplierList.get(section);
        holder.textOrderId.setText(info.getPurchaseOrderId() + "");
        holder.textOrderTime.setText(DateUtils.timestampToMin(info.getPayupTimestamp()) + "");
        holder.textOrderStatus.setText(info.getTransferStatusString());
        // The status text is drawn in colorAccent whatever the status value is.
        holder.textOrderStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        Log.d("供货商", "---PayupTimestamp()--->" + info.getPayupTimestamp());
    }

    @Override
    protected void onBindSectionFooterViewHolder(SupplierFootViewHolder holder, final int section) {
        // Holders are recycled across sections, so the listeners are set again on every bind to
        // capture this section's index and SupplierInfo.
        final SupplierInfo info = supplierList.get(section);
        holder.textTotalNum.setText(info.getProductNum() + "");
        holder.textTotalPrice.setText(AppUtil.doubleToString2(info.getStockPriceTotal()));
        //查看详情
        holder.btnCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that isFastDoubleClick flags as a repeat is ignored, here and in the other
                // click handlers, so one tap opens one screen or dialog.
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                //跳到发货详情
                IntentUtils.redirectScheduleOrderDetail(mContext, info.getPurchaseOrderId());
            }
        });
        // The delivery button needs isNeedDepponConsign 0 and getTransferShow() 1; the receive
        // button needs getTransferShow() 1 and getIsReceiveOrder() other than 1. Example:
        // transferShow 1, isReceiveOrder 0 and flag 0 shows both, flag 1 shows only receive, and
        // transferShow 0 hides both. Both branches set visibility so a recycled footer keeps
        // nothing from another order.
        if (isNeedDepponConsign == 0 && info.getTransferShow() == 1) {
            holder.btnDeleteOrder.setVisibility(View.VISIBLE);
        } else {
            holder.btnDeleteOrder.setVisibility(View.GONE);
        }
        if (info.getTransferShow() == 1 && info.getIsReceiveOrder() != 1) {
            holder.btnReceivingOrder.setVisibility(View.VISIBLE);
        } else {
            holder.btnReceivingOrder.setVisibility(View.GONE);
        }
        //发货
        holder.btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                showDeliveryDialog(mContext, section, info.getPurchaseOrderId());
            }
        });
        //接单
        holder.btnReceivingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                showRecvingOrderDialog(section, info.getPurchaseOrderId());
            }
        });
    }

    @Override
    protected void onBindItemViewHolder(SupplierViewHolder holder, int section, int position) {
        // position is the row index inside the section, not the flat adapter position.
        final OrderItemProductsData products = supplierList.get(section).getProductsList().get(position);
        //商品名称
        holder.textProductName.setText(products.getProductName());
        //商品价格
        holder.textProductPrice.setText(AppUtil.doubleToString2(products.getRealStockPrice()));
        //商品数量
        holder.textProductNum.setText("x" + products.getProductNum());
        //商品头像 小图
        if (!TextUtils.isEmpty(products.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(products.getProductPic()), holder.imageSmallGoods, mContext);
        } else {
            // Clearing the drawable when there is no picture stops a recycled row from keeping an
            // earlier product's image.
            holder.imageSmallGoods.setImageDrawable(null);
        }
        //商品详情 点击事件 进入商品详情页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                IntentUtils.redirectToProduct(mContext, products.getProductId(), -1L);
            }
        });
    }

    /**
     * position is a section index. Confirm calls the listener first, then marks the cached order
     * as received, so the receive button is hidden the next time this footer is bound. Cancel or
     * back closes the dialog with no change.
     */
    private void showRecvingOrderDialog(final int position, final long purchaseOrderId) {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("您确定接单吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        receivingOrderBtnListener.recevingOrderItem(position, purchaseOrderId);
                        supplierList.get(position).setIsReceiveOrder(1);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 发货单
     */
    public void showDeliveryDialog(Context context, final int pos, final long purchaseOrderId) {
        // Builds a plain Dialog from dialog_delivery that asks for the logistics company and
        // tracking number.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delivery, null);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the two EditTexts receive the soft keyboard, and
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard when the window gains focus.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final EditText et_delivery_company = (EditText) view.findViewById(R.id.et_delivery_company);
        final EditText et_delivery_order = (EditText) view.findViewById(R.id.et_delivery_order);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_delivery_cancel);
        TextView tvOK = (TextView) view.findViewById(R.id.tv_delivery_ok);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so text of only spaces counts as empty. The company is
                // checked first, so with both fields empty only the company toast appears and the
                // dialog stays open.
                String companyStr = et_delivery_company.getText().toString().trim();
                String orderStr = et_delivery_order.getText().toString().trim();
                if ((companyStr.isEmpty())) {
                    MyToast.showShortToast("请填写物流公司");
                } else if (orderStr.isEmpty()) {
                    MyToast.showShortToast("请填写物流单号");
                } else {
                    // After the listener gets the section index, order id and both strings,
                    // transferShow is set to 0, which hides both footer buttons when this footer
                    // is next bound. The dialog closes only on this path.
                    deliveryBtnListener.deliveryItem(pos, purchaseOrderId, companyStr, orderStr);
                    supplierList.get(pos).setTransferShow(0);
                    dialog.cancel();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
    }
}
