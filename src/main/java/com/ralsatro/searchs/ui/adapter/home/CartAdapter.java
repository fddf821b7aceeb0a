/*
 * Shows a shopping cart as a sectioned RecyclerView list: each PurchaseOrder is a section with a
 * header row, and each of its PurchaseProduct entries is an item row; sections have no footers.
 * Selection is kept in three places that have to agree: each product's isSelected flag, each
 * order's selected flag, and the selectedProducts set that the total and count calculations read.
 * updateList copies in new orders and calls initData, which rebuilds the set from the server-side
 * selection flags and then refreshes the list. Header and row click handlers change selection or
 * quantity and report it through OnCartCheckListener or ModifyCartListener. Prices are recomputed
 * only when calculateTotalPrice or calculateTotalDiscountsPrice is called.
 */
package com.ralsatro.searchs.ui.adapter.home;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsatro.bdsdk.utils.HideInputUtils;
import com.ralsatro.bdsdk.utils.StringUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.cart.PurchaseOrder;
import com.ralsatro.searchs.entity.cart.PurchaseProduct;
import com.ralsatro.searchs.ui.activity.product.ProductDetailActivity;
import com.ralsatro.searchs.ui.adapter.listener.DeleteCombinationListener;
import com.ralsatro.searchs.ui.adapter.listener.ModifyCartListener;
import com.ralsatro.searchs.ui.adapter.listener.OnCartCheckListener;
import com.ralsatro.searchs.ui.adapter.viewholder.CartTitleViewHolder;
import com.ralsatro.searchs.ui.adapter.viewholder.CartViewHolder;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The generic arguments are the header holder, the item holder and the footer holder; the footer
 * slot reuses CartTitleViewHolder, but hasFooterInSection returns false for every section.
 */
public class CartAdapter extends SectionedRecyclerViewAdapter<CartTitleViewHolder,
        CartViewHolder, CartTitleViewHolder> {
    /**
     * 购物车内容
     */
    private List<PurchaseOrder> purchaseOrders;


    /**
     * 选中的商品数量
     */
    private int totalNum = 0;

    /**
     * 选中的商品总价
     */
    private int totalPrice = 0;

    /**
     * 选中商品的会员优惠金额
     */
    private int totalDiscountsPrice = 0;

    private Context mContext;
    private OnCartCheckListener onCartCheckListener;
    private boolean isEditMode;
    private boolean isFromActivity;
    private ModifyCartListener modifyCartListener;
    private DeleteCombinationListener combinationListener;
    /**
     * Starts at 0 and is re-read from the current account on each initData call.
     */
    private int isBlocCommonAccount = 0;
    /**
     * 选中的项
     */
    private Set<PurchaseProduct> selectedProducts;


    /**
     * 样板间户型的商品小计
     */
    private int buildingNum;
    /**
     * Scratch results of getNumAndPriceFromBuilding, overwritten each time a section header is
     * bound, so they only hold the subtotal for the header currently being bound.
     */
    private long buildingPrice;

    /**
     * The order list starts empty and selectedProducts is not created here, so initData or
     * updateList must run before any method that reads or changes the selected set.
     */
    public CartAdapter(Context context, boolean isEditMode, boolean isFromActivity) {
        mContext = context;
        purchaseOrders = new ArrayList<>();
        this.isEditMode = isEditMode;
        this.isFromActivity = isFromActivity;
    }


    public void setModifyCartListener(ModifyCartListener modifyCartListener) {
        this.modifyCartListener = modifyCartListener;
    }

    public void setCombinationListener(DeleteCombinationListener combinationListener) {
        this.combinationListener = combinationListener;
    }

    /**
     * Replaces the selected set with a new empty HashSet and refills it from the order data only
     * when there are orders, so earlier selections are dropped on each call.
     */
    public void initData() {
        isBlocCommonAccount = AppUtil.getAccount().getIsBlocCommonAccount();
        selectedProducts = new HashSet<>();
        if (purchaseOrders.size() > 0) {
            initSelectState();
        }
        setSelectedProducts(selectedProducts);
    }

    /**
     * Orders are copied into the adapter's own list before initData runs, because initSelectState
     * walks that list to rebuild the selection.
     */
    public void updateList(List<PurchaseOrder> purchaseOrderList, int totalNum) {
        purchaseOrders.clear();
        purchaseOrders.addAll(purchaseOrderList);
        initData();
        notifyDataSetChanged();
    }


    /**
     * A product is preselected only when its status is 1 and the server's selected flag is 1. An
     * order is marked selected as soon as any one of its products qualifies, not only when all of
     * them do, and totalNum is then set to the summed quantity of the selected products.
     */
    public void initSelectState() {
        for (int i = 0; i < purchaseOrders.size(); i++) {
            for (PurchaseProduct product : purchaseOrders.get(i).getOrderItemProducts()) {
                if (product.getItemProductStatus() == 1 && product.getSelected() == 1) {
                    product.setIsSelected(true);
                    selectedProducts.add(product);
                    purchaseOrders.get(i).setSelected(true);
                }
            }
        }

        setTotalNum(calculateTotalNum());
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Only products with status 1 go into the set, but every order is marked selected even
        // when none of its products are valid. For example, an order with one status-1 product and
        // one status-0 product adds one product to the set and still gets its selected flag.
        for (int i = 0; i < purchaseOrders.size(); i++) {
            for (PurchaseProduct product : purchaseOrders.get(i).getOrderItemProducts()) {
                if (product.getItemProductStatus() == 1) {
                    product.setIsSelected(true);
                    selectedProducts.add(product);
                }
            }
            purchaseOrders.get(i).setSelected(true);
        }

        setTotalNum(calculateTotalNum());
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unSelectAll() {
        // Clears the flags on all products, including those with a status other than 1, and resets
        // the stored count and price to 0 before emptying the set.
        totalNum = 0;
        totalPrice = 0;
        setTotalNum(totalNum);
        setTotalPrice(totalPrice);
        for (int i = 0; i < purchaseOrders.size(); i++) {
            for (PurchaseProduct product : purchaseOrders.get(i).getOrderItemProducts()) {
                product.setIsSelected(false);
            }
            purchaseOrders.get(i).setSelected(false);
        }
        selectedProducts.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds unit price times quantity for each selected status-1 product. Activity products (type
     * 2) count only when their real unit price is positive: price 50 with quantity 3 adds 150, and
     * price 0 adds nothing. Other products use the voucher price when it is positive, so 80 with
     * quantity 2 adds 160. Otherwise the account's settlement flag chooses between the real unit
     * price and the product price. The account is read again for each product.
     */
    public int calculateTotalPrice() {
        totalPrice = 0;

        for (PurchaseProduct purchaseProduct : selectedProducts) {
            if (purchaseProduct.getItemProductStatus() == 1) {
                if (purchaseProduct.getProductType() == 2) {//活动商品
                    if (purchaseProduct.getRealUnitPrice() > 0) {
                        totalPrice += purchaseProduct.getRealUnitPrice() * purchaseProduct.getProductNum();
                    }
                } else if (purchaseProduct.getVoucherDiscountPrice() > 0) {
                    totalPrice += purchaseProduct.getVoucherDiscountPrice() * purchaseProduct.getProductNum();
                } else if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {//显示结算价
                    totalPrice += purchaseProduct.getRealUnitPrice() * purchaseProduct.getProductNum();
                } else {//显示原价
                    totalPrice += purchaseProduct.getProductPrice() * purchaseProduct.getProductNum();
                }
            }
        }
        setTotalPrice(totalPrice);
        return totalPrice;
    }

    /**
     * Sums (base price minus voucher price) times quantity, where the base is the real unit price
     * when the account shows settlement prices and the product price otherwise. For example, base
     * 100, voucher 80 and quantity 2 add 40.
     */
    public int calculateTotalDiscountsPrice() {
        totalDiscountsPrice = 0;
        for (PurchaseProduct purchaseProduct : selectedProducts) {
            if (purchaseProduct.getItemProductStatus() == 1) {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {//显示结算价
                    totalDiscountsPrice += (purchaseProduct.getRealUnitPrice() - purchaseProduct.getVoucherDiscountPrice())
                            * purchaseProduct.getProductNum();
                } else {//显示原价
                    totalDiscountsPrice += (purchaseProduct.getProductPrice() - purchaseProduct.getVoucherDiscountPrice())
                            * purchaseProduct.getProductNum();
                }
            }
        }
        setTotalDiscountsPrice(totalDiscountsPrice);
        return totalDiscountsPrice;
    }

    /**
     * An empty set returns false. HashSet iteration order is not defined, so when the set mixes
     * products with and without a voucher price, the result depends on that order.
     */
    public boolean isDiscountsPrice() {
        boolean isMemberDiscount = false;

        // 结果由最后遍历到的商品决定
        for (PurchaseProduct purchaseProduct : selectedProducts) {
            if (purchaseProduct.getVoucherDiscountPrice() > 0) {
                isMemberDiscount = true;
            } else {
                isMemberDiscount = false;
            }
        }

        return isMemberDiscount;
    }

    /**
     * Counts quantities, not rows: two valid selected products with quantities 3 and 5 give 8. A
     * null or empty set gives 0.
     */
    public int calculateTotalNum() {
        if (selectedProducts != null && selectedProducts.size() > 0) {
            totalNum = 0;
            for (PurchaseProduct purchaseProduct : selectedProducts) {
                if (purchaseProduct.getItemProductStatus() == 1) {
                    totalNum += purchaseProduct.getProductNum();
                }
            }
        } else {
            totalNum = 0;
        }
        setTotalNum(totalNum);
        return totalNum;
    }

    /**
     * 统计有效商品的条目数
     */
    private int getTotalNum() {
        // Counts status-1 rows across all orders, ignoring quantities, and writes that count into
        // the shared totalNum field. The field therefore holds a row count, not the selected
        // quantity, until calculateTotalNum runs again.
        totalNum = 0;
        for (int i = 0; i < purchaseOrders.size(); i++) {
            for (PurchaseProduct purchaseProduct : purchaseOrders.get(i).getOrderItemProducts()) {
                if (purchaseProduct.getItemProductStatus() == 1) {
                    totalNum++;
                }
            }
        }
        setTotalNum(totalNum);
        return totalNum;
    }


    /**
     * 判断商品的全选状态
     */
    public boolean checkIsAllSelected() {
        // Compares the number of selected entries with the number of status-1 rows; three valid
        // rows with three selected products give true. Calling it also overwrites totalNum through
        // getTotalNum.
        return selectedProducts.size() == getTotalNum();
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalDiscountsPrice(int totalDiscountsPrice) {
        this.totalDiscountsPrice = totalDiscountsPrice;
    }


    /**
     * Returns the adapter's own set rather than a copy, so changes the caller makes affect later
     * totals and selection checks.
     */
    public Set<PurchaseProduct> getSelectedProducts() {

        return selectedProducts;
    }

    public void setSelectedProducts(Set<PurchaseProduct> selectedProducts) {
        this.selectedProducts = selectedProducts;
    }

    public void setOnCartCheckedChange(OnCartCheckListener onCartCheckListener) {
        this.onCartCheckListener = onCartCheckListener;
    }





    @Override
    protected int getSectionCount() {
        // One section per order, in list order.
        return purchaseOrders.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Every product of the order gets a row, including products whose status is not 1; those
        // rows are shown greyed out instead of being left out.
        return purchaseOrders.get(section).getOrderItemProducts().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are off for all sections, which is why the footer create and bind methods below
        // do nothing.
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CartTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int headerType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = getLayoutInflater().inflate(
                R.layout.cart_title_item, parent, false);
        return new CartTitleViewHolder(v);
    }

    @Override
    protected CartTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int footerType) {
        return null;
    }

    @Override
    protected CartViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = getLayoutInflater().inflate(
                R.layout.cart_product_list, parent, false);
        return new CartViewHolder(v);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final CartTitleViewHolder holder
            , final int sectionIndex) {
        // Header rows can show a subtotal block for a model-home design name in addition to the
        // order's own name, count and price.
        final PurchaseOrder purchaseOrder = purchaseOrders.get(sectionIndex);

        // 样板间户型小计
        if (!TextUtils.isEmpty(purchaseOrder.getModelHomeApartmentDesignName())) {
            holder.layoutBuilding.setVisibility(View.VISIBLE);
            // Besides computing the subtotal, this sets the show-title flag on the first order in
            // the list that has the same design name. That section shows the block, and other
            // sections with the name show it only if their own flag is already set.
            getNumAndPriceFromBuilding(purchaseOrder.getModelHomeApartmentDesignName());

            if (purchaseOrder.isShowBuildTitle()) {
                holder.layoutBuilding.setVisibility(View.VISIBLE);
                holder.textBuildingName.setText(purchaseOrder.getModelHomeApartmentDesignName());
                holder.textBuildingNum.setText(buildingNum + "件");
                holder.textBuildingPrice.setText(StringUtils.budgetToString(buildingPrice) + "万");
            } else {
                holder.layoutBuilding.setVisibility(View.GONE);
            }
        } else {
            holder.layoutBuilding.setVisibility(View.GONE);
        }

        // A zero-by-zero layout size collapses the spacer view in the header.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        holder.layoutSpace.setLayoutParams(params);


        holder.textCartTitle.setText(purchaseOrder.getOrderItemName());
        holder.textCartNum.setText(purchaseOrder.getNum() + " 件");
        holder.textTotalPrice.setText(mContext.getResources().getString(R.string.rmb_text_string)
                + purchaseOrder.getRealUnitPrice());
        holder.textCartTitle.setText(purchaseOrder.getOrderItemName());

        // The checkbox is set from the order's flag on every bind, so a recycled holder does not
        // keep the previous section's state.
        holder.checkboxCartItem.setChecked(purchaseOrder.isSelected());

        // The header click handler is attached only when a check listener has been registered.
        if (onCartCheckListener != null) {
            holder.checkboxCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkGroup updates the products and the set and requests a refresh before
                    // the order flag is flipped. The rebind happens on a later layout pass, so the
                    // header still shows the new flag.
                    if (purchaseOrder.isSelected()) {
                        checkGroup(sectionIndex, false);
                        purchaseOrder.setSelected(false);
                    } else {
                        checkGroup(sectionIndex, true);
                        purchaseOrder.setSelected(true);
                    }

                    // Reports the order's new state along with its order item id.
                    onCartCheckListener.onCartCheckedChange(purchaseOrder.isSelected(), purchaseOrder.getPurchaseOrderItemId());
                }
            });
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(CartTitleViewHolder holder, int sectionIndex) {

    }

    @Override
    protected void onBindItemViewHolder(final CartViewHolder holder, final int sectionIndex, final int itemIndex) {
        final PurchaseOrder purchaseOrder = purchaseOrders.get(sectionIndex);
        final PurchaseProduct purchaseProduct =
                purchaseOrders.get(sectionIndex).getOrderItemProducts().get(itemIndex);
        // The quantity is captured at bind time for display; the plus and minus handlers read the
        // current quantity again when clicked.
        final int productNum = purchaseProduct.getProductNum();

        ((SwipeMenuLayout) holder.itemView).setIos(true);

        holder.textProductName.setText(purchaseProduct.getProductName());

        // A minutia id of zero or less hides the spec row; otherwise the row shows the goods-type
        // text followed by the SKU brief.
        if (purchaseProduct.getProductMinutiaId() <= 0L) {
            holder.itemEditMinutia.setVisibility(View.GONE);
        } else {
            holder.itemEditMinutia.setVisibility(View.VISIBLE);
            holder.textEditMinutia.setText(StringUtils.GoodType(purchaseProduct.getSpotGoods()) + " " + purchaseProduct.getSkuBrief());

        }

        // Displayed price priority: the price including installation when it is positive,
        // otherwise the real unit price when the account shows settlement prices, otherwise the
        // product price.
        if (purchaseProduct.getRealUnitPriceAndInstal() > 0) {

            holder.textProductPrice.setText("" + purchaseProduct.getRealUnitPriceAndInstal());

        } else if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {//显示结算价

            holder.textProductPrice.setText("" + purchaseProduct.getRealUnitPrice());

        } else {

            holder.textProductPrice.setText("" + purchaseProduct.getProductPrice());

        }

        // The extra price line shows a promotion price for activity products with a positive real
        // unit price, or a member price when the voucher price is positive. It uses the same order
        // of cases as calculateTotalPrice.
        if (purchaseProduct.getProductType() == 2) {//活动商品

            if (purchaseProduct.getRealUnitPrice() > 0) {
                holder.ll_discounted_price.setVisibility(View.VISIBLE);
                holder.tv_discounted_priceName.setText("促销价");
                holder.tv_discounted_price.setText("" + purchaseProduct.getRealUnitPrice());
            } else {
                holder.ll_discounted_price.setVisibility(View.GONE);
            }
        } else if (purchaseProduct.getVoucherDiscountPrice() > 0) {
            holder.ll_discounted_price.setVisibility(View.VISIBLE);
            holder.tv_discounted_priceName.setText("会员价");
            holder.tv_discounted_price.setText("" + purchaseProduct.getVoucherDiscountPrice());
        } else {
            holder.ll_discounted_price.setVisibility(View.GONE);
        }

        holder.textEditNum.setText("" + productNum);
        // Closes the soft keyboard for the quantity text and then requests focus on its container.
        HideInputUtils.closeKeyBoard(holder.textEditNum, mContext);
        holder.itemEditNum.setFocusable(true);
        holder.itemEditNum.setFocusableInTouchMode(true);
        holder.itemEditNum.requestFocus();
        holder.itemEditNum.requestFocusFromTouch();

        // A MOQ-multiple value of 2 disables the quantity text. Otherwise, tapping it opens the
        // quantity dialog, but only when supplierModify is not 1.
        if (purchaseProduct.getIsNeedMOQMultiple() == 2) {
            holder.textEditNum.setEnabled(false);
        } else {
            holder.textEditNum.setEnabled(true);
            if (purchaseProduct.getIsNeedMOQMultiple() == 2) {
                holder.textEditNum.setEnabled(false);
            } else {

                holder.textEditNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (purchaseProduct.getSupplierModify() != 1) {
                            DialogUtils.changeNumPopWindow(mContext, purchaseProduct, isFromActivity);
                        }
                    }
                });
            }
        }
        // An empty picture clears the image, so a recycled holder does not keep the previous
        // product's picture.
        if (!TextUtils.isEmpty(purchaseProduct.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(purchaseProduct.getProductPic())
                    , holder.imageSmallProduct, mContext);
        } else {
            holder.imageSmallProduct.setImageDrawable(null);
        }

        // The price-adjustment label is shown only when the adjustment flag is 1; its click
        // handler is attached either way.
        if (purchaseProduct.getIsPriceAdjustment() == 1) {
            holder.tv_cart_adjust.setVisibility(View.VISIBLE);
        } else {
            holder.tv_cart_adjust.setVisibility(View.GONE);
        }

        holder.tv_cart_adjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showCartAdjustPopWindow(mContext, purchaseProduct, isFromActivity);
            }
        });

        // With MOQ-multiple 1 the step is 1; otherwise the step is the begin-order quantity. For
        // example, begin quantity 5 and quantity 15 go to 10, while quantity 5 shows the warning
        // toast. modifyCartListener is called without a null check, so it must be set before rows
        // are tapped. The row is not rebound here.
        holder.btnNumMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purchaseProduct.getSupplierModify() != 1) {
                    int productNum = purchaseProduct.getProductNum();

                    if (productNum > purchaseProduct.getBeginOrderNum()) {

                        if (purchaseProduct.getIsNeedMOQMultiple() == 1) {
                            productNum = productNum - 1;
                        } else {
                            productNum = productNum - purchaseProduct.getBeginOrderNum();
                        }

                        modifyCartListener.changeItemNum(purchaseProduct.getOrderItemProductId(), productNum);

                        purchaseProduct.setProductNum(productNum);

                    } else {
                        MyToast.showShortToast(mContext.getString(R.string.num_minus_warn));
                    }
                }
            }
        });

        // Uses the same step rule as minus (1, or the begin-order quantity) but has no upper
        // bound. The listener is notified before the local quantity is updated.
        holder.btnNumPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purchaseProduct.getSupplierModify() != 1) {
                    int productNum = purchaseProduct.getProductNum();

                    if (purchaseProduct.getIsNeedMOQMultiple() == 1) {
                        productNum = productNum + 1;
                    } else {
                        productNum = productNum + purchaseProduct.getBeginOrderNum();
                    }

                    modifyCartListener.changeItemNum(purchaseProduct.getOrderItemProductId(), productNum);

                    purchaseProduct.setProductNum(productNum);

                }
            }
        });

        // Any open product detail screen is closed before the product's detail is opened again
        // with its id and minutia id.
        holder.textProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeApp.finishSingleActivityByClass(ProductDetailActivity.class);
                IntentUtils.redirectToProduct(mContext, purchaseProduct.getProductId(),
                        purchaseProduct.getProductMinutiaId());
            }
        });

        // Tapping anywhere on the product row does the same as tapping its name.
        holder.itemCartProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeApp.finishSingleActivityByClass(ProductDetailActivity.class);
                IntentUtils.redirectToProduct(mContext, purchaseProduct.getProductId(),
                        purchaseProduct.getProductMinutiaId());
            }
        });

        holder.itemEditMinutia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SKU picker is requested only when the product has a SKU string; the flag
                // tells the receiver whether the host is an activity.
                if (!TextUtils.isEmpty(purchaseProduct.getSku())) {
                    IntentUtils.notifyShowCartSKU(purchaseProduct,isFromActivity);
                }
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delete request goes to the activity or the fragment, depending on where this
                // adapter was created.
                if (isFromActivity) {
                    IntentUtils.notifyDeleteCartItemActivity(purchaseProduct);
                } else {
                    IntentUtils.notifyDeleteCartItemFragment(purchaseProduct);
                }
            }
        });

        // Products with a status other than 1 keep their row but hide the checkbox and quantity
        // controls and disable the spec row, so they cannot be selected or edited from the row.
        holder.checkboxCartItem.setChecked(purchaseProduct.isSelected());
        if (purchaseProduct.getItemProductStatus() == 1) {
            holder.hideLoseEfficacy();
            holder.checkboxCartItem.setVisibility(View.VISIBLE);
            holder.checkboxCartItem.setEnabled(true);
            holder.checkboxCartItem.setAlpha(1.0f);
            holder.itemEditMinutia.setEnabled(true);
            holder.itemEditNum.setVisibility(View.VISIBLE);
        } else {
            holder.showLoseEfficacy();
            holder.checkboxCartItem.setVisibility(View.INVISIBLE);
            holder.checkboxCartItem.setEnabled(false);
            holder.checkboxCartItem.setAlpha(0.4f);
            holder.itemEditMinutia.setEnabled(false);
            holder.itemEditNum.setVisibility(View.INVISIBLE);
        }


        // Both the checkbox container and the checkbox branch on the checkbox's checked state at
        // the moment the handler runs. They adjust totalNum by the product's quantity instead of
        // recounting, and then update the set and the product flag.
        if (onCartCheckListener != null) {
            holder.ll_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkboxCartItem.isChecked()) {
                        totalNum -= purchaseProduct.getProductNum();
                        selectedProducts.remove(purchaseProduct);
                        purchaseProduct.setIsSelected(false);
                    } else {
                        totalNum += purchaseProduct.getProductNum();
                        selectedProducts.add(purchaseProduct);
                        purchaseProduct.setIsSelected(true);
                    }

                    // isChildAllCheck looks at every product in the section, including those with
                    // a status other than 1, when deciding the order's flag.
                    if (isChildAllCheck(sectionIndex)) {
                        purchaseOrder.setSelected(true);
                    } else {
                        purchaseOrder.setSelected(false);
                    }
                    // A full refresh is used because the header row of this section may change
                    // along with the item row.
                    notifyDataSetChanged();
                    onCartCheckListener.onCartCheckedChange(purchaseProduct.isSelected(), purchaseProduct.getOrderItemProductId());
                }
            });

            holder.checkboxCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkboxCartItem.isChecked()) {
                        totalNum -= purchaseProduct.getProductNum(); //减少商品数量
                        selectedProducts.remove(purchaseProduct);//移除商品
                        purchaseProduct.setIsSelected(false);
                    } else {
                        totalNum += purchaseProduct.getProductNum();
                        selectedProducts.add(purchaseProduct);
                        purchaseProduct.setIsSelected(true);
                    }

                    if (isChildAllCheck(sectionIndex)) {//子项全部选中，则勾选大项
                        purchaseOrder.setSelected(true);
                    } else {//子项未全选中，则取消勾选大项
                        purchaseOrder.setSelected(false);
                    }
                    notifyDataSetChanged();
                    onCartCheckListener.onCartCheckedChange(purchaseProduct.isSelected(), purchaseProduct.getOrderItemProductId());
                }
            });
        }
    }

    /**
     * 判断子项是否全选中
     */
    private boolean isChildAllCheck(int position) {
        // Returns true for a section with no products, because the loop never finds an unselected
        // one.
        List<PurchaseProduct> productList = purchaseOrders.get(position).getOrderItemProducts();
        for (int i = 0; i < productList.size(); i++) {
            if (!productList.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the flag on every product in the section, whatever its status, and adds all of them to
     * or removes all of them from the selected set.
     */
    private void checkGroup(int position, boolean isChecked) {
        List<PurchaseProduct> productList = purchaseOrders.get(position).getOrderItemProducts();
        for (int i = 0; i < productList.size(); i++) {
            productList.get(i).setIsSelected(isChecked);
            if (isChecked) {
                selectedProducts.add(productList.get(i));
            } else {
                selectedProducts.remove(productList.get(i));
            }
        }
        notifyDataSetChanged();

    }

    /**
     * The combination listener is called only when the positive button is pressed; cancelling or
     * dismissing does nothing.
     */
    private void showDeleteComDialog(final long purchaseOrderId, final long purchaseOrderItemId) {

        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("您确定要将此搭配组合从购物车移除吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        combinationListener.deleteComItem(purchaseOrderId, purchaseOrderItemId);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Stores the mode and rebinds every visible row.
     */
    public void setIsEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }


    /**
     * The caller has already checked that the name is not empty. The first pass flags only the
     * first matching order for showing the title. The second pass sums count and price over all
     * matching orders: orders with (2, 10) and (3, 5) under one name give 5 items and a price of
     * 15.
     */
    private void getNumAndPriceFromBuilding(String apartmentDesignName) {

        buildingNum = 0;
        buildingPrice = 0;

        for (int i = 0; i < purchaseOrders.size(); i++) {
            if (apartmentDesignName.equals(purchaseOrders.get(i).getModelHomeApartmentDesignName())) {
                purchaseOrders.get(i).setShowBuildTitle(true);
                break;
            }
        }


        for (int j = 0; j < purchaseOrders.size(); j++) {
            if (apartmentDesignName.equals(purchaseOrders.get(j).getModelHomeApartmentDesignName())) {
                buildingNum += purchaseOrders.get(j).getNum();
                buildingPrice += purchaseOrders.get(j).getRealUnitPrice();

            }
        }
    }

}
