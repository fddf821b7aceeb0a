/*
 * Shows an order's contents in a sectioned RecyclerView. Each PurchaseOrderItem becomes a section
 * header with its name, count and price, and each of its OrderItemProducts becomes a row. The base
 * class sizes the list from getSectionCount and getItemCountForSection, then calls the create and
 * bind methods. onBindItemViewHolder sets prices, return, take-over and evaluation states from the
 * current account, the status passed to setStatus and each product's counts. Row buttons and text
 * edits report back through OrderDetailBtnClickListener and ModifyCartListener, which must be set
 * before those views are used; quantity edits also change the product object in place.
 */
package com.ralsatro.searchs.ui.adapter.order;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.HideInputUtils;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.ui.adapter.listener.ModifyCartListener;
import com.ralsatro.searchs.ui.adapter.listener.OrderDetailBtnClickListener;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * Section headers and the unused footer type share GoodsTitleViewHolder, and rows use
 * OrderItemViewHolder.
 */
public class OrderDetailAdapter extends SectionedRecyclerViewAdapter<GoodsTitleViewHolder,
        OrderItemViewHolder, GoodsTitleViewHolder> {

    private Context mContext;
    /**
     * One entry per section, in display order. It must not be null, because getSectionCount calls
     * size on it.
     */
    private List<PurchaseOrderItem> purchaseOrderItems;

    /**
     * Shared scratch field. getItemCountForSection and onBindItemViewHolder both overwrite it, so
     * it holds whichever section was touched last and is only read right after it is assigned.
     */
    private List<OrderItemProduct> orderItemProducts;

    private boolean isFromCart;
    /**
     * Order status from setStatus. The starting value 0 is in neither status list in
     * onBindItemViewHolder, so the return label and take-over rules stay off until a status is
     * set.
     */
    private Integer type = 0;

    private ModifyCartListener modifyCartListener;
    private OrderDetailBtnClickListener orderDetailBtnClickListener;
    //是否可编辑备注
    private boolean isEditRemark;
    //样板房户型设计ID，大于0时隐藏价格且不跳转商品详情
    private Long modelHomeApartmentDesignId;

    /**
     * A null modelHomeApartmentDesignId is treated like a value of 0 or less in both places that
     * read it, so prices show and tapping a row opens the product page.
     */
    public OrderDetailAdapter(List<PurchaseOrderItem> purchaseOrderItems,
                              Context mContext, boolean isFromCart,Long modelHomeApartmentDesignId,boolean isEditRemark) {
        this.purchaseOrderItems = purchaseOrderItems;
        this.mContext = mContext;
        this.isFromCart = isFromCart;
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
        this.isEditRemark = isEditRemark;
    }

    public void setOrderDetailBtnClickListener(OrderDetailBtnClickListener orderDetailBtnClickListener) {
        this.orderDetailBtnClickListener = orderDetailBtnClickListener;
    }

    public void setModifyCartListener(ModifyCartListener modifyCartListener) {
        this.modifyCartListener = modifyCartListener;
    }

    /**
     * Stores the given list reference itself and redraws every section, because
     * notifyDataSetChanged carries no detail about what changed.
     */
    public void updateList(List<PurchaseOrderItem> purchaseOrderItems) {
        this.purchaseOrderItems = purchaseOrderItems;
        notifyDataSetChanged();
    }

    protected LayoutInflater getLayoutInflater() {
        // Builds an inflater from mContext on each call; it is used only when a holder is created.
        return LayoutInflater.from(mContext);
    }

    @Override
    protected int getSectionCount() {
        return purchaseOrderItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Besides returning the count, this overwrites the shared orderItemProducts field with
        // this section's list.
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        return orderItemProducts.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section ever has a footer, so the base class never asks for a footer holder. That is
        // why the footer create and bind methods do nothing.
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

    @Override
    protected void onBindSectionHeaderViewHolder(GoodsTitleViewHolder holder, int section) {
        PurchaseOrderItem purchaseOrderItem = purchaseOrderItems.get(section);

        holder.textGoodsTitle.setText(purchaseOrderItem.getOrderItemName());

        // For example, num 3 shows "3 件", and the price is the currency string from resources
        // followed by AppUtil.doubleToString of the real unit price.
        holder.textGoodsNum.setText(purchaseOrderItem.getNum() + " 件");
        holder.textTotalPrice.setText(mContext.getResources().getString(R.string.rmb_text_string)
                + AppUtil.doubleToString(purchaseOrderItem.getRealUnitPrice() ));
    }

    private int buildingNum;
    /**
     * Running totals filled by getNumAndPriceFromBuilding.
     */
    private long buildingPrice;

    /**
     * Two passes over all sections. The first marks only the first item whose design name matches,
     * so it can show the building title. The second adds num and real unit price from every
     * matching item. For example, two items named "A" with nums 2 and 3 give buildingNum 5. Both
     * totals are reset to 0 on each call, and a null name throws at equals.
     */
    private void getNumAndPriceFromBuilding(String name){
        buildingNum = 0;
        buildingPrice = 0;
        for (int i = 0;i<purchaseOrderItems.size();i++){
            if (name.equals(purchaseOrderItems.get(i).getModelHomeApartmentDesignName())){
                purchaseOrderItems.get(i).setShowBuildTitle(true);
                break;
            }
        }
        for (int i = 0;i<purchaseOrderItems.size();i++){
            if (name.equals(purchaseOrderItems.get(i).getModelHomeApartmentDesignName())){
                buildingNum += purchaseOrderItems.get(i).getNum();
                buildingPrice += purchaseOrderItems.get(i).getRealUnitPrice();
            }
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(GoodsTitleViewHolder holder, int section) {

    }

    public void setStatus(int status) {
        // Stores the status and redraws every row, because return labels and the take-over button
        // depend on it.
        type = status;
        notifyDataSetChanged();
    }
    /**
     * 是否显示退货按钮：0不显示，1显示
     */
    private int canRefundBtnShow;
    public void setCanRefundBtnShow(int canRefundBtnShow) {
        // Only stored; rows read it the next time they are bound.
        this.canRefundBtnShow = canRefundBtnShow;
    }
    @Override
    protected void onBindItemViewHolder(OrderItemViewHolder holder, final int section, int position) {

        // The section's list is read again here because the shared field may still hold another
        // section's list from an earlier count or bind.
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        final OrderItemProduct orderItemProduct = orderItemProducts.get(position);
        holder.textProductName.setText(orderItemProduct.getProductName());
        String skuBrief = "";
        if (!TextUtils.isEmpty(orderItemProduct.getSkuBrief())) {
            skuBrief = orderItemProduct.getSkuBrief();
        }
        holder.textProductDetail.setText(StringUtils.GoodType(orderItemProduct.getSpotGoods()) + skuBrief);


        // Enterprise accounts, and other accounts with settlement-price viewing set to 1, see the
        // real unit price. All other accounts see the list product price.
        if (AppUtil.getAccount().getIsBlocCommonAccount()==1){//企业用户
            holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getRealUnitPrice()));
        }else {
            //普通用户
            if (AppUtil.getAccount().getSeeSettlementPrice() == 1){
                holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getRealUnitPrice()));
            }else {
                holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getProductPrice()));
            }
        }
        // Shown quantity is net of rejected units. For example, 10 ordered with 2 rejected shows
        // "x8" and puts 8 in the editor. The +/- and typed edits store back n plus rejectedNum, so
        // this display stays net.
        holder.textProductNum.setText("x"+(orderItemProduct.getProductNum()-orderItemProduct.getRejectedNum()));
        holder.textEditNum.setText(""+(orderItemProduct.getProductNum()-orderItemProduct.getRejectedNum()));
        // A positive design ID hides the price block, and the row click further down skips the
        // product page for the same condition.
        if (modelHomeApartmentDesignId!=null && modelHomeApartmentDesignId>0){
            holder.layout_price.setVisibility(View.GONE);
        }else {
            holder.layout_price.setVisibility(View.VISIBLE);
        }

        if (isFromCart) {
            // The editable quantity control appears only when the section holds exactly one
            // product. With more products the plain "x" count shows instead.
            if (orderItemProducts.size() == 1) {
                holder.textProductNum.setVisibility(View.GONE);
                holder.itemEditNum.setVisibility(View.VISIBLE);
            } else {
                holder.textProductNum.setVisibility(View.VISIBLE);
                holder.itemEditNum.setVisibility(View.GONE);
            }
        }
        if (isFromCart) {
            holder.layoutBottom.setVisibility(View.GONE);
        } else {
            holder.layoutBottom.setVisibility(View.GONE);
        }

        if (type == 2) {
            holder.btnDelOrder.setVisibility(View.GONE);
        } else {
            holder.btnDelOrder.setVisibility(View.GONE);
        }
        // Cleared first because holders are recycled. Without this, a row outside the status list
        // below would keep the previous row's label.
        holder.textReturnState.setText("");
        // Only these order statuses get the return-state label.
        if (type == 3 || type == 6 || type == 7 || type == 10 || type == 12 || type == 13 || type == 14 || type == 15 || type == 16 || type == 23) {
            if (orderItemProduct.getConsignStatus() == 5 || orderItemProduct.getRejectedNum() + orderItemProduct.getTempCancelNum() >= orderItemProduct.getProductNum()) {
                holder.btnReturn.setVisibility(View.GONE);
            } else {
                holder.btnReturn.setVisibility(View.GONE);
            }
            // Status 5 leaves the return label empty. Otherwise a temp cancel count above 0
            // shows "退货中" before a rejected count is considered.
            if (orderItemProduct.getConsignStatus() != 5) {
                if (orderItemProduct.getTempCancelNum() > 0) {
                    holder.textReturnState.setText("退货中");
                } else if (orderItemProduct.getRejectedNum() > 0) {
                    holder.textReturnState.setText("已退货");
                }
            }
        }
        // This account type never sees the return button, whatever the status.
        if (AppUtil.getAccount().getType() == 401) {
            holder.btnReturn.setVisibility(View.GONE);
        }

        // Only these statuses decide the take-over button, and only consign status 3 shows it.
        // Under other statuses its visibility is left as it was.
        if (type == 6 || type == 12 || type == 13 || type == 14 || type == 15 || type == 16 || type == 23) {
            if (orderItemProduct.getConsignStatus() == 3) {
                //签收
                holder.btnTakeover.setVisibility(View.VISIBLE);
            } else {
                holder.btnTakeover.setVisibility(View.GONE);
            }
        }
        // Applied last, so this account type hides the take-over button even when consign status 3
        // showed it.
        if (AppUtil.getAccount().getType() == 401) {
            holder.btnTakeover.setVisibility(View.GONE);
        }


        // The refund row needs both the adapter-wide flag set to 1 and a product whose refund
        // process is not 1.
        if (canRefundBtnShow == 1 && orderItemProduct.getRefundProcess() != 1) {
            holder.ll_refund.setVisibility(View.VISIBLE);
        } else {
            holder.ll_refund.setVisibility(View.GONE);
        }

        // Only consign status 4 can show the evaluate button. isComment 1 styles it as an outlined
        // "去评价" button, and isComment 2 styles it grey as "已评价" with a link to the review.
        if (orderItemProduct.getConsignStatus() == 4) {
            if (orderItemProduct.getIsComment() == 1) {
                holder.btnEvaluate.setVisibility(View.VISIBLE);
                holder.btnEvaluate.setText("去评价");
                holder.btnEvaluate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.btnEvaluate.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.btnEvaluate.getDelegate().setStrokeWidth(1);
                holder.btnEvaluate.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.white));

                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if (orderItemProduct.getIsComment() == 2) {
                //已评价，跳转到查看评价
                holder.btnEvaluate.setVisibility(View.VISIBLE);
                holder.btnEvaluate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.grey100));
                holder.btnEvaluate.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.grey700));
                holder.btnEvaluate.getDelegate().setStrokeWidth(0);

                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.grey400));
                holder.btnEvaluate.setText("已评价");
                holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the review page titled "评价详情", built from the product ID, the
                        // order item product ID and the current member ID.
                        IntentUtils.redirectWebView(mContext,StringUtils.splitWebUrl(orderItemProduct.getProductId(),
                                orderItemProduct.getOrderItemProductId(),HomeApp.memberId),"评价详情",true,3,false);
                    }
                });


            }

        } else {
            holder.btnEvaluate.setVisibility(View.GONE);
        }
        // Cleared for recycled rows. If both counts are above 0, the rejected text is set second
        // and replaces the in-return text. For example, temp cancel 1 and rejected 2 shows
        // "已退货:2".
        holder.textReturning.setText("");
        //"退货中"
        if (orderItemProduct.getTempCancelNum() > 0) {
            holder.textReturning.setText("退货中:" + orderItemProduct.getTempCancelNum());
        }
        //"已退货"
        if (orderItemProduct.getRejectedNum() > 0) {
            holder.textReturning.setText("已退货:" + orderItemProduct.getRejectedNum());
        }

        //订单图片
        if (!TextUtils.isEmpty(orderItemProduct.getProductPic())) {
            // A small-image URL is derived from the stored picture path. Without a path the
            // drawable is cleared so a recycled row doesn't show another product's picture.
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(orderItemProduct.getProductPic()), holder.imageSmallGoods, mContext);
        } else {
            holder.imageSmallGoods.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the product page only when no positive design ID was given; -1L is passed
                // as the extra argument.
                if (modelHomeApartmentDesignId==null ||modelHomeApartmentDesignId<=0){
                    IntentUtils.redirectToProduct(mContext,orderItemProduct.getProductId(),-1L);
                }
            }
        });

        holder.btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the return request for this order item product; the final argument is
                // true.
                IntentUtils.redirectToApplyReturn(mContext, orderItemProduct.getOrderItemProductId(), true);
            }
        });
        holder.btnDelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete, take-over and refund buttons each hand the order item product ID to
                // orderDetailBtnClickListener, which must have been set.
                orderDetailBtnClickListener.deleteSingleOrderProduct(orderItemProduct.getOrderItemProductId());
            }
        });

        holder.btnTakeover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDetailBtnClickListener.confirmTakeOver(orderItemProduct.getOrderItemProductId());
            }
        });

        holder.tv_refund_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDetailBtnClickListener.refundOrderProduct(orderItemProduct.getOrderItemProductId());
            }
        });

        // Matches the text set for isComment 1 above, so only the "去评价" state opens the evaluation
        // form. The "已评价" state keeps its review-page listener.
        if (holder.btnEvaluate.getText().equals("去评价")){
            holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToCommitEvaluate(mContext, orderItemProduct.getOrderItemProductId());
                }
            });
        }

        holder.btnNumMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity changes are ignored when supplierModify is 1.
                if (orderItemProduct.getSupplierModify() != 1) {
                    int n = orderItemProduct.getProductNum() - orderItemProduct.getRejectedNum();
                    // Decreases only while the net count is above beginOrderNum. A flag of 1 steps
                    // by 1, any other value steps by beginOrderNum. For example, net 12 with
                    // beginOrderNum 5 and flag 0 goes to 7, and net 5 shows the warning toast.
                    if (n > orderItemProduct.getBeginOrderNum()) {
                        if (orderItemProduct.getIsNeedMOQMultiple() == 1) {
                            //不需要MOQ的倍数采购
                            n--;
                        } else {
                            n -= orderItemProduct.getBeginOrderNum();
                        }
                        modifyCartListener.changeItemNum(orderItemProduct.getOrderItemProductId(), n);
                        // Updates the product in memory so the next tap starts from the new count.
                        // Rejected units are added back because getProductNum is the gross count.
                        orderItemProduct.setProductNum(n + orderItemProduct.getRejectedNum());

                    } else {
                        MyToast.showShortToast(mContext.getString(R.string.num_minus_warn));
                    }
                }
            }
        });

        holder.btnNumPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderItemProduct.getSupplierModify() != 1) {
                    // No upper bound is checked. With flag 1 the count goes up by 1, otherwise by
                    // beginOrderNum; for example, 7 becomes 12 with beginOrderNum 5.
                    int n = orderItemProduct.getProductNum() - orderItemProduct.getRejectedNum();
                    if (orderItemProduct.getIsNeedMOQMultiple() == 1) {
                        //不需要MOQ的倍数采购
                        n++;
                    } else {
                        n += orderItemProduct.getBeginOrderNum();
                    }
                    modifyCartListener.changeItemNum(orderItemProduct.getOrderItemProductId(), n);
                    orderItemProduct.setProductNum(n + orderItemProduct.getRejectedNum());
                }
            }
        });
        // The watcher from this holder's previous bind is kept in the view tag. It is removed
        // before setText so filling in this row's remark doesn't fire the old watcher and write
        // the text into a different product.
        Object oldRemarkWatcher = holder.et_product_remark.getTag();
        if (oldRemarkWatcher instanceof TextWatcher) {
            holder.et_product_remark.removeTextChangedListener((TextWatcher) oldRemarkWatcher);
        }
        if (isEditRemark){
            // Editable mode shows a single-line field on the grey background and starts with the
            // stored remark, using "" when it is null.
            holder.ll_product_remark.setBackgroundResource(R.drawable.bg_grey150_write_2);
            holder.et_product_remark.setEnabled(true);
            holder.et_product_remark.setSingleLine(true);
            holder.et_product_remark.setText(orderItemProduct.getRemark() == null ? "" : orderItemProduct.getRemark());
        }else {
            holder.ll_product_remark.setBackground(null);
            holder.et_product_remark.setEnabled(false);
            holder.et_product_remark.setSingleLine(false);
            // In read-only mode an empty remark hides the row, and a present one is shown with the
            // "备注：" prefix. Editable mode fills the text from the remark without the prefix.
            if (orderItemProduct.getRemark()==null||orderItemProduct.getRemark().isEmpty()){
                holder.ll_product_remark.setVisibility(View.GONE);
            }else {
                holder.et_product_remark.setText("备注："+orderItemProduct.getRemark());
                holder.ll_product_remark.setVisibility(View.VISIBLE);
            }
        }
        holder.et_product_remark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the DONE action is consumed. A non-empty trimmed remark closes the
                // keyboard, moves focus to the quantity box and is sent. An empty remark sends
                // nothing but is still consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String s = holder.et_product_remark.getText().toString().trim();
                    if (!s.isEmpty()) {
                        //隐藏软键盘
                        HideInputUtils.closeKeyBoard(holder.textEditNum, mContext);
                        holder.itemEditNum.setFocusable(true);
                        holder.itemEditNum.setFocusableInTouchMode(true);
                        holder.itemEditNum.requestFocus();
                        holder.itemEditNum.requestFocusFromTouch();
                        modifyCartListener.editProductRemark(orderItemProduct.getOrderItemProductId(), s);
                    }
                    return true;
                }

                return false;
            }
        });
        //增加监听
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = holder.et_product_remark.getText().toString().trim();
                if (!s.isEmpty() && modifyCartListener != null) {
                    orderItemProduct.setRemark(s);
                    modifyCartListener.editProductRemark(orderItemProduct.getOrderItemProductId(), s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.et_product_remark.addTextChangedListener(remarkWatcher);
        // Keeping the watcher in the tag lets the next bind of this holder find and remove it.
        holder.et_product_remark.setTag(remarkWatcher);
        holder.textEditNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty input only shows a toast. Otherwise the number must be a multiple of
                // getIsNeedMOQMultiple (beginOrderNum when that is 0) before it is sent and stored.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String s = holder.textEditNum.getText().toString().trim();
                    if (s.isEmpty()) {
                        MyToast.showShortToast("不能为0!");
                    } else {
                        // A non-numeric entry that passes the empty check makes parseInt throw
                        // NumberFormatException.
                        int n = Integer.parseInt(s);
                        // The flag is used as the divisor here. For example, with a value of 3,
                        // typing 6 is accepted and typing 7 shows "must be a multiple of 3". With
                        // a value of 1, any number passes. A value of 0 uses beginOrderNum, as the
                        // +/- steps do.
                        long multiple = orderItemProduct.getIsNeedMOQMultiple() != 0 ? orderItemProduct.getIsNeedMOQMultiple() : orderItemProduct.getBeginOrderNum();
                        if (multiple == 0 || n % multiple == 0) {
                            //隐藏软键盘
                            HideInputUtils.closeKeyBoard(holder.textEditNum, mContext);
                            holder.itemEditNum.setFocusable(true);
                            holder.itemEditNum.setFocusableInTouchMode(true);
                            holder.itemEditNum.requestFocus();
                            holder.itemEditNum.requestFocusFromTouch();
                            // As with the +/- buttons, the net count is sent and the gross count,
                            // n plus rejectedNum, is stored.
                            modifyCartListener.changeItemNum(orderItemProduct.getOrderItemProductId(), n);
                            orderItemProduct.setProductNum(n + orderItemProduct.getRejectedNum());
                        } else {
                            MyToast.showShortToast("购买数量必须为" + multiple + "的倍数!");
                        }
                    }
                    // DONE is reported as handled even after a warning toast; any other action
                    // returns false and keeps its default handling.
                    return true;
                }

                return false;
            }
        });
    }


    /**
     * 判断keyboard是否显示
     *
     * @param act  Activity 活动
     * @param view View     视图
     * @return true 显示 false 隐藏
     */
    public static boolean IsKeyBoardOpen(Context act, View view) {
        // The result is just InputMethodManager.isActive() for this context's input method
        // service.
        InputMethodManager imm = ((InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE));
        boolean flag;
        // 获取软键盘的显示状态
        if (!imm.isActive()) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

}
