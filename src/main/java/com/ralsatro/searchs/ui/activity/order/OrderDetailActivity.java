/*
 * Shows one purchase order. The order id arrives as an intent extra; onCreate binds the views,
 * builds the item list and picture grid, and asks the presenter for the order. The presenter
 * answers through getOrderDetailSuccess, which stores the response in fields (orderDetail, member,
 * chat data, tracking and ruBan data) and passes it to loadOrderDetail, loadDetailRecycler and
 * loadInvoiceInfo. Those methods show or hide each price row and button according to the server
 * values. Button taps and the item adapter's callbacks open confirmation dialogs that send
 * presenter requests. The matching success callbacks either reload through getFirstData or notify
 * other screens and finish.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.ralsatro.bdsdk.utils.CompatUtils;
import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.order.ChatData;
import com.ralsatro.searchs.entity.order.DepponExpressData;
import com.ralsatro.searchs.entity.order.OrderDetail;
import com.ralsatro.searchs.entity.order.OrderDetailData;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.entity.order.RuBanInfo;
import com.ralsatro.searchs.entity.order.RuBanItem;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.presenter.order.OrderDetailPresenter;
import com.ralsatro.searchs.ui.adapter.listener.OrderDetailBtnClickListener;
import com.ralsatro.searchs.ui.adapter.order.OrderDetailAdapter;
import com.ralsatro.searchs.ui.adapter.order.ProductPicsAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.detail.AddressDefaultView;
import com.ralsatro.searchs.ui.widget.dialog.CustomDialog;
import com.ralsatro.searchs.utils.BarcodeCreater;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.OrderDetailView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseLoadMvpActivity<OrderDetailPresenter> implements OrderDetailView, OrderDetailBtnClickListener {

    /**
     * Header views. The id and time labels filled in initUI are hidden once details load, and
     * tv_order_orderId and tv_order_orderTime show those values instead.
     */
    @BindView(R.id.text_order_status)
    TextView textOrderStatus;
    @BindView(R.id.text_order_shop)
    TextView text_order_shop;
    @BindView(R.id.text_order_id)
    TextView textOrderId;

    @BindView(R.id.tv_order_orderId)
    TextView tv_order_orderId;
    @BindView(R.id.tv_order_orderTime)
    TextView tv_order_orderTime;
    @BindView(R.id.tv_order_copy)
    TextView tv_order_copy;

    @BindView(R.id.text_order_time)
    TextView textOrderTime;
    @BindView(R.id.text_order_remark)
    TextView textOrderRemark;
    @BindView(R.id.text_Insurance)
    TextView text_Insurance;
    @BindView(R.id.ll_Insurance)
    LinearLayout ll_Insurance;
    /**
     * Container for recycler_orderPics; it is shown only when the response carries product
     * pictures.
     */
    @BindView(R.id.ll_orderPics)
    LinearLayout ll_orderPics;
    @BindView(R.id.recycler_orderPics)
    RecyclerView recycler_orderPics;

    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.text_total_num)
    TextView textTotalNum;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;
    /**
     * Pick-up number section with a barcode image; it is hidden when the order has no delivery
     * number.
     */
    @BindView(R.id.layout_delivery_single_no)
    LinearLayout layoutDeliverySingleNo;
    @BindView(R.id.image_delivery_single_no)
    ImageView imageDeliverySingleNo;
    @BindView(R.id.text_delivery_single_no)
    TextView textDeliverySingleNo;
    @BindView(R.id.recycler_order_details)
    RecyclerView recyclerOrderDetails;


    /**
     * Address card. initUI makes it display-only, and getOrderDetailSuccess also hands it the
     * ID-card data.
     */
    @BindView(R.id.default_address)
    AddressDefaultView defaultAddress;
    @BindView(R.id.layout_wait_pay)
    RelativeLayout layoutWaitPay;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.layout_un_pay_bottom)
    LinearLayout layoutUnPayBottom;
    @BindView(R.id.text_arrival_time)
    TextView textArrivalTime;
    @BindView(R.id.text_remain_time)
    TextView textRemainTime;

    @BindView(R.id.item_invoice_info)
    LinearLayout itemInvoiceInfo;
    @BindView(R.id.text_invoice_company)
    TextView text_invoice_company;
    @BindView(R.id.text_invoice_num)
    TextView text_invoice_num;
    @BindView(R.id.text_invoice_address)
    TextView text_invoice_address;
    @BindView(R.id.text_invoice_phone)
    TextView text_invoice_phone;
    @BindView(R.id.text_invoice_bank)
    TextView text_invoice_bank;
    @BindView(R.id.text_invoice_bankNum)
    TextView text_invoice_bankNum;
    @BindView(R.id.layout_invoice_company)
    LinearLayout layoutInvoiceCompany;


    /**
     * Bottom action buttons. Each one's visibility comes from a server flag in loadOrderDetail.
     */
    @BindView(R.id.btn_to_pay)
    RoundTextView btnToPay;
    @BindView(R.id.btn_delete_order)
    RoundTextView btnDeleteOrder;
    @BindView(R.id.btn_to_confirm)
    RoundTextView btnConfirmOrder;

    /**
     * Attached to recyclerOrderDetails in setRecyclerView, so the order summary above the item
     * list scrolls with the list.
     */
    @BindView(R.id.recyclerView_header_detail)
    RecyclerViewHeader recyclerHeaderDetail;

    /**
     * Tracking summary row. It shows the first trace entry, and tapping it opens the full tracking
     * screen.
     */
    @BindView(R.id.ll_depponExpress)
    LinearLayout ll_depponExpress;
    @BindView(R.id.tv_deppon_content)
    TextView tv_deppon_content;
    @BindView(R.id.tv_deppon_time)
    TextView tv_deppon_time;

    /**
     * Order chat entry. It is visible only when the member flag read in loadOrderDetail equals 1.
     */
    @BindView(R.id.ll_order_chat)
    LinearLayout ll_order_chat;


    //添加商品总价
    @BindView(R.id.ll_productTotalPrice)
    LinearLayout ll_productTotalPrice;
    @BindView(R.id.text_productTotalPrice)
    TextView text_productTotalPrice;

    //添加代金券
    @BindView(R.id.ll_voucher)
    LinearLayout ll_voucher;
    @BindView(R.id.text_voucher)
    TextView text_voucher;

    //添加 会员服务费
    @BindView(R.id.ll_memberShipFee)
    LinearLayout ll_memberShipFee;
    @BindView(R.id.text_memberShipFee)
    TextView text_memberShipFee;
    //增值税
    @BindView(R.id.ll_tax)
    LinearLayout llTax;
    @BindView(R.id.text_wuliu)
    TextView textWuliu;
    //运费
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuLiu;
    @BindView(R.id.text_wuliuC)
    TextView textWuliuC;
    @BindView(R.id.ll_wuliuC)
    LinearLayout llWuLiuC;
    @BindView(R.id.text_tax)
    TextView textTax;
    /**
     * ruBan summary row. It is filled by setRuBanHomeData and opens the full ruBan list when
     * tapped.
     */
    @BindView(R.id.ll_ruBanHome)
    LinearLayout ll_ruBanHome;
    @BindView(R.id.tv_ruBan_time)
    TextView tv_ruBan_time;
    @BindView(R.id.tv_ruBan_content)
    TextView tv_ruBan_content;


    //添加路邦订单派件详情
    @BindView(R.id.ll_lubanDeliveryPrice)
    LinearLayout ll_lubanDeliveryPrice;
    @BindView(R.id.text_lubanDeliveryPrice)
    TextView text_lubanDeliveryPrice;
    //添加商品安装费
    @BindView(R.id.ll_goodsInstallationFee)
    LinearLayout ll_goodsInstallationFee;
    @BindView(R.id.text_goodsInstallationFee)
    TextView text_goodsInstallationFee;
    //添加定金
    @BindView(R.id.ll_halfPaymentPrice)
    LinearLayout ll_halfPaymentPrice;
    @BindView(R.id.text_halfPaymentPrice)
    TextView text_halfPaymentPrice;
    //添加尾款
    @BindView(R.id.ll_lastPaymentPrice)
    LinearLayout ll_lastPaymentPrice;
    @BindView(R.id.text_lastPaymentPrice)
    TextView text_lastPaymentPrice;
    //添加抵用券
    @BindView(R.id.ll_cash_deduction)
    LinearLayout ll_cash_deduction;
    @BindView(R.id.text_cash_deduction)
    TextView text_cash_deduction;

    //已支付封顶金额
    @BindView(R.id.text_alreadyPayCeilPrice)
    TextView text_alreadyPayCeilPrice;
    @BindView(R.id.ll_alreadyPayCeilPrice)
    LinearLayout ll_alreadyPayCeilPrice;
    //超出金额
    @BindView(R.id.text_alreadyFinishPrice)
    TextView text_alreadyFinishPrice;
    @BindView(R.id.ll_alreadyFinishPrice)
    LinearLayout ll_alreadyFinishPrice;
    //满减金额
    @BindView(R.id.ll_full_voucher)
    LinearLayout ll_full_voucher;
    @BindView(R.id.text_full_voucher)
    TextView text_full_voucher;
    //满返金额
    @BindView(R.id.ll_full_cash)
    LinearLayout ll_full_cash;
    @BindView(R.id.text_full_cash)
    TextView text_full_cash;
    //钱包金额
    @BindView(R.id.ll_wallet_deduction)
    LinearLayout ll_wallet_deduction;
    @BindView(R.id.text_wallet_deduction)
    TextView text_wallet_deduction;
    //需付款
    @BindView(R.id.ll_needPayFullPrice)
    LinearLayout ll_needPayFullPrice;
    @BindView(R.id.text_needPayFullPrice)
    TextView text_needPayFullPrice;

    //待支付封顶
    @BindView(R.id.text_needPayCeilPrice)
    TextView text_needPayCeilPrice;
    @BindView(R.id.ll_needPayCeilPrice)
    LinearLayout ll_needPayCeilPrice;
    //待支付保底
    @BindView(R.id.text_needPayFloorPrice)
    TextView text_needPayFloorPrice;
    @BindView(R.id.ll_needPayFloorPrice)
    LinearLayout ll_needPayFloorPrice;

    /**
     * Member from the latest response. loadOrderDetail reads it for the chat row, so it must be
     * assigned before that method runs.
     */
    private Member member;

    /**
     * Null until the first successful response. The click handlers and the load methods read it
     * after that.
     */
    private OrderDetail orderDetail;

    /**
     * Read once in initData. Bundle.getLong yields 0 when the key is absent. It is used for the
     * first request and for the cancel and confirm requests.
     */
    private Long purchaseOrderId;

    /**
     * Starts as the empty list handed to the adapter. Each response replaces it with the server's
     * item list, and loadDetailRecycler pushes that list into the adapter.
     */
    private List<PurchaseOrderItem> purchaseOrderItemList;

    private OrderDetailAdapter orderDetailAdapter;

    /**
     * Products of the first order item, forwarded to the chat screen. It stays an empty list when
     * the order has no items.
     */
    private List<OrderItemProduct> orderItemProducts = new ArrayList<>();
    private Handler handler = new Handler();

    /**
     * Maps a label to its list of ruBan entries. Each response replaces it, and setRuBanHomeData
     * turns it into ruBanList.
     */
    private Map<String, List<RuBanInfo>> ruBanMap = new HashMap<>();
    /**
     * Starts non-null so the tracking click check passes. A response replaces it only when that
     * response contains tracking data.
     */
    private DepponExpressData depponData = new DepponExpressData();

    /**
     * The order here matters. Views are bound before initUI touches them, and initData runs before
     * initUI because initUI writes purchaseOrderId into textOrderId. The loading layout is shown
     * before the request goes out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The key name must match the one used by whoever starts this activity.
        purchaseOrderId = getIntent().getExtras().getLong("purchaseOrderId");
    }

    @Override
    protected void initUI() {
        initToolBar("订单详情", true);
        initStateLayout();
        // Concatenation turns the Long into text, so 1024 becomes "1024". Until details arrive
        // this is the only id shown.
        textOrderId.setText(purchaseOrderId + "");
        btnSubmitOrder.setText("去付款");
        // The address is shown only and cannot be changed from this screen.
        defaultAddress.setEnableClick(false);
        setRecyclerView();
        setRecyclerOrderPics();
    }

    /**
     * The adapter starts with the empty list. Registering this activity as its listener routes the
     * item buttons to deleteSingleOrderProduct, confirmTakeOver and refundOrderProduct.
     */
    private void setRecyclerView() {
        recyclerOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        purchaseOrderItemList = new ArrayList<>();
        orderDetailAdapter = new OrderDetailAdapter(purchaseOrderItemList, this, false, null, false);
        recyclerOrderDetails.setAdapter(orderDetailAdapter);
        recyclerHeaderDetail.attachTo(recyclerOrderDetails);
        orderDetailAdapter.setOrderDetailBtnClickListener(this);
    }

    private void setRecyclerOrderPics() {
        // Four pictures per row. Auto-measure lets the grid size itself to its content inside the
        // scrolling page.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recycler_orderPics.setLayoutManager(manager);
    }

    /**
     * 订单详情
     */
    private void loadOrderDetail() {
        // Does nothing while orderDetail is null. Every optional row has its visibility set in
        // both branches, because reloads reuse the same views: a row shown for an earlier response
        // must hide when the new response lacks that value. Money rows appear only when their
        // value is non-null and are prefixed with "¥ ".
        if (orderDetail != null) {
            textOrderStatus.setText(orderDetail.getStatusShow());
            //地址
            defaultAddress.setAddressEntity(orderDetail.getAddressEntityBean());
            //订单生成时间
            textOrderTime.setText(DateUtils.timeStampToMinute(orderDetail.getCreatedTimestamp()));
            // The brand name is padded with a space on each side.
            text_order_shop.setText(" " + orderDetail.getBrandName() + " ");
            text_order_shop.setVisibility(View.VISIBLE);
            //生成订单编号
            textOrderId.setVisibility(View.GONE);
            // The initUI id and time labels are hidden here; the labelled versions below replace
            // them.
            textOrderTime.setVisibility(View.GONE);
            //生成编号
            tv_order_orderId.setText("订单编号： " + orderDetail.getPurchaseOrderId());
            //下单时间显示
            tv_order_orderTime.setText("下单时间： " + DateUtils.timeStampToSecond2(orderDetail.getCreatedTimestamp()));

            //显示备注
            if (orderDetail.getPostscript() != null && !orderDetail.getPostscript().trim().isEmpty()) {
                // A postscript that is only whitespace counts as none. The remark row stays
                // visible in both branches; only its text changes, to a placeholder when the
                // postscript is blank.
                textOrderRemark.setText(orderDetail.getPostscript());
                layoutRemark.setVisibility(View.VISIBLE);
            } else {
                textOrderRemark.setText("无");
                layoutRemark.setVisibility(View.VISIBLE);
            }

            //返保险
            if (orderDetail.getReturnInsurance() > 0) {
                // This is a numeric check rather than a null check, so a value of zero or below
                // hides the row.
                text_Insurance.setText("¥ " + orderDetail.getReturnInsurance());
                ll_Insurance.setVisibility(View.VISIBLE);
            } else {
                ll_Insurance.setVisibility(View.GONE);
            }

            // member was assigned in getOrderDetailSuccess just before this method was called.
            if (member.getIsBlocCommonAccount() == 1) {
                ll_order_chat.setVisibility(View.VISIBLE);
            } else {
                ll_order_chat.setVisibility(View.GONE);
            }

            //显示商品总价
            if (orderDetail.getProductPriceShow() != null) {
                text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow());
                ll_productTotalPrice.setVisibility(View.VISIBLE);
            } else {
                ll_productTotalPrice.setVisibility(View.GONE);
            }

            //显示代金券
            if (orderDetail.getVoucherPriceShow() != null) {
                ll_voucher.setVisibility(View.VISIBLE);
                text_voucher.setText("¥ " + orderDetail.getVoucherPriceShow());
            } else {
                ll_voucher.setVisibility(View.GONE);
            }

            //显示会员服务费
            if (orderDetail.getMemberShipFeeShow() != null) {
                ll_memberShipFee.setVisibility(View.VISIBLE);
                text_memberShipFee.setText("¥ " + orderDetail.getMemberShipFeeShow());
            } else {
                ll_memberShipFee.setVisibility(View.GONE);
            }

            //显示  增值税
            if (orderDetail.getTaxPriceShow() != null) {
                llTax.setVisibility(View.VISIBLE);
                textTax.setText("¥ " + orderDetail.getTaxPriceShow());
            } else {
                llTax.setVisibility(View.GONE);
            }

            //显示  运费
            if (orderDetail.getFarePriceShow() != null) {
                llWuLiu.setVisibility(View.VISIBLE);
                textWuliu.setText("¥ " + orderDetail.getFarePriceShow());
            } else {
                llWuLiu.setVisibility(View.GONE);
            }
            // A second fare value with its own row, handled independently of the first.
            if (orderDetail.getFarePriceShowC() != null) {
                llWuLiuC.setVisibility(View.VISIBLE);
                textWuliuC.setText("¥ " + orderDetail.getFarePriceShowC());
            } else {
                llWuLiuC.setVisibility(View.GONE);
            }


            //路邦配送费
            if (orderDetail.getLubanDeliveryShow() != null) {
                ll_lubanDeliveryPrice.setVisibility(View.VISIBLE);
                text_lubanDeliveryPrice.setText("¥ " + orderDetail.getLubanDeliveryShow());
            } else {
                ll_lubanDeliveryPrice.setVisibility(View.GONE);
            }

            //商品安装费
            if (orderDetail.getLubanInstallPriceShow() != null) {
                ll_goodsInstallationFee.setVisibility(View.VISIBLE);
                text_goodsInstallationFee.setText("¥ " + orderDetail.getLubanInstallPriceShow());
            } else {
                ll_goodsInstallationFee.setVisibility(View.GONE);
            }

            //定金
            if (orderDetail.getHalfPaymentPriceShow() != null) {
                ll_halfPaymentPrice.setVisibility(View.VISIBLE);
                text_halfPaymentPrice.setText("¥ " + orderDetail.getHalfPaymentPriceShow());
            } else {
                ll_halfPaymentPrice.setVisibility(View.GONE);
            }

            //尾款
            if (orderDetail.getLastPaymentPriceShow() != null) {
                ll_lastPaymentPrice.setVisibility(View.VISIBLE);
                text_lastPaymentPrice.setText("¥ " + orderDetail.getLastPaymentPriceShow());
            } else {
                ll_lastPaymentPrice.setVisibility(View.GONE);
            }

            //抵用券
            if (orderDetail.getCashVoucherAmountShow() != null) {
                ll_cash_deduction.setVisibility(View.VISIBLE);
                text_cash_deduction.setText("¥ " + orderDetail.getCashVoucherAmountShow());
            } else {
                ll_cash_deduction.setVisibility(View.GONE);
            }

            //满减券金额显示
            if (orderDetail.getFullReductionAmountShow() != null) {
                ll_full_voucher.setVisibility(View.VISIBLE);
                text_full_voucher.setText("¥ " + orderDetail.getFullReductionAmountShow());
            } else {
                ll_full_voucher.setVisibility(View.GONE);
            }

            //满返金额显示
            if (orderDetail.getMemberRebateTotalAmount() > 0) {
                // Numeric like the insurance row: a rebate of 0 hides the row, and 12.5 shows "¥
                // 12.5".
                ll_full_cash.setVisibility(View.VISIBLE);
                text_full_cash.setText("¥ " + orderDetail.getMemberRebateTotalAmount());
            } else {
                ll_full_cash.setVisibility(View.GONE);
            }

            //用户钱包支付
            if (orderDetail.getWalletAmountShow() != null) {
                ll_wallet_deduction.setVisibility(View.VISIBLE);
                text_wallet_deduction.setText("¥ " + orderDetail.getWalletAmountShow());
            } else {
                ll_wallet_deduction.setVisibility(View.GONE);
            }


            //需要支付全款
            if (orderDetail.getNeedPayFullPrice() != null) {
                text_needPayFullPrice.setText("¥ " + orderDetail.getNeedPayFullPrice());
                ll_needPayFullPrice.setVisibility(View.VISIBLE);
            } else {
                ll_needPayFullPrice.setVisibility(View.GONE);
            }

            //待付款金额封顶
            if (orderDetail.getNeedPayCeilPrice() != null) {
                ll_needPayCeilPrice.setVisibility(View.VISIBLE);
                text_needPayCeilPrice.setText("¥ " + orderDetail.getNeedPayCeilPrice());
            } else {
                ll_needPayCeilPrice.setVisibility(View.GONE);
            }

            //待支付金额保底
            if (orderDetail.getNeedPayFloorPrice() != null) {
                ll_needPayFloorPrice.setVisibility(View.VISIBLE);
                text_needPayFloorPrice.setText("¥ " + orderDetail.getNeedPayFloorPrice());
            } else {
                ll_needPayFloorPrice.setVisibility(View.GONE);
            }

            //已支付定金
            if (orderDetail.getAlreadyPayCeilPrice() != null) {
                ll_alreadyPayCeilPrice.setVisibility(View.VISIBLE);
                text_alreadyPayCeilPrice.setText("¥ " + orderDetail.getAlreadyPayCeilPrice());
            } else {
                ll_alreadyPayCeilPrice.setVisibility(View.GONE);
            }

            //显示超出金额
            if (orderDetail.getAlreadyFinshPrice() != null) {
                ll_alreadyFinishPrice.setVisibility(View.VISIBLE);
                text_alreadyFinishPrice.setText("¥ " + orderDetail.getAlreadyFinshPrice());
            } else {
                ll_alreadyFinishPrice.setVisibility(View.GONE);
            }


            //总件数
            textTotalNum.setText("" + orderDetail.getProductNum());
            //需要付的总金额
            textTotalPrice.setText("" + orderDetail.getNeedPayAmount());

            //顾客期望的到达时间
            if (orderDetail.getCustomerArrivalTimestamp() > 0) {
                // A timestamp above 0 is formatted as a day. Otherwise a fixed "deliver as soon as
                // possible" message is shown.
                textArrivalTime.setText("预计送达时间：" + DateUtils.longTimeToDay(orderDetail.getCustomerArrivalTimestamp()));
            } else {
                textArrivalTime.setText("尽快为您送达");
            }

            //提货单号
            textDeliverySingleNo.setText("提货单号:" + orderDetail.getDeliverySingleNo());


            // The server flags use 1 to mean show. Any other value hides the button.
            if (orderDetail.getIsShowReceiveOrder() == 1) {
                btnConfirmOrder.setVisibility(View.VISIBLE);
            } else {
                btnConfirmOrder.setVisibility(View.GONE);
            }

            if (orderDetail.getIsCanPay() == 1) {
                btnToPay.setVisibility(View.VISIBLE);
            } else {
                btnToPay.setVisibility(View.GONE);
            }
            //支付按钮显示内容
            if (orderDetail.getPayBtnShowString() != null && !orderDetail.getPayBtnShowString().isEmpty()) {
                // The label is replaced only by a non-empty string; otherwise the button keeps
                // whatever text it had from the layout or from an earlier response.
                btnToPay.setText(orderDetail.getPayBtnShowString());
            }
            //判断取消订单是否显示
            if (orderDetail.getStatus() == 2) {
                // The cancel button appears only for status 2. Its click opens showDeleteDialog.
                btnDeleteOrder.setVisibility(View.VISIBLE);
            } else {
                btnDeleteOrder.setVisibility(View.GONE);
            }
            // The literal text "null" is handled the same as an empty number, so neither produces
            // a barcode. The address card is visible in both branches.
            if (TextUtils.isEmpty(orderDetail.getDeliverySingleNo()) || orderDetail.getDeliverySingleNo().equals("null")) {
                layoutDeliverySingleNo.setVisibility(View.GONE);
                defaultAddress.setVisibility(View.VISIBLE);
            } else {
                layoutDeliverySingleNo.setVisibility(View.VISIBLE);
                defaultAddress.setVisibility(View.VISIBLE);
                // The barcode size is given as 300 by 120 and passed through CompatUtils.dip2px
                // before the bitmap is created.
                Bitmap barcodeBitmap = BarcodeCreater.creatBarcode(this, orderDetail.getDeliverySingleNo(),
                        CompatUtils.dip2px(this, 300), CompatUtils.dip2px(this, 120), true);
                imageDeliverySingleNo.setImageBitmap(barcodeBitmap);
            }
        }
    }

    /**
     * The whole invoice card hides when the title is null or empty. Otherwise the title, tax
     * number and bank fields are filled from the order.
     */
    private void loadInvoiceInfo() {
        if (orderDetail.getInvoiceTitle() == null || orderDetail.getInvoiceTitle().isEmpty()) {
            itemInvoiceInfo.setVisibility(View.GONE);
        } else {
            itemInvoiceInfo.setVisibility(View.VISIBLE);
            text_invoice_company.setText(orderDetail.getInvoiceTitle());
            text_invoice_num.setText(orderDetail.getBusinessInvoiceNo());
            if (orderDetail.getAddressAndPhoneForInvoice() != null && orderDetail.getAddressAndPhoneForInvoice().contains(",")) {
                // The contains check guarantees at least two parts. A limit of -1 keeps trailing
                // empty strings, so "Road 1," yields ["Road 1", ""] and index 1 exists. Text after
                // a second comma is ignored. Without a comma, the address and phone views keep
                // their earlier text.
                String[] splits = orderDetail.getAddressAndPhoneForInvoice().split(",", -1);
                String address = "" + splits[0];
                String phone = "" + splits[1];
                text_invoice_address.setText(address);
                text_invoice_phone.setText(phone);
            }
            text_invoice_bank.setText(orderDetail.getBankAddress());
            text_invoice_bankNum.setText(orderDetail.getBankAccount());
        }
    }

    /**
     * After setRecyclerView in onCreate the adapter already exists, so the update branch is the
     * one normally taken. Both branches pass the order status and the refund-button flag along
     * with the list.
     */
    private void loadDetailRecycler() {
        if (purchaseOrderItemList == null) {
            purchaseOrderItemList = new ArrayList<>();
        }
        if (orderDetailAdapter == null) {
            orderDetailAdapter = new OrderDetailAdapter(purchaseOrderItemList, this, false, null, false);
            recyclerOrderDetails.setAdapter(orderDetailAdapter);
            orderDetailAdapter.setStatus(orderDetail.getStatus());
            orderDetailAdapter.setCanRefundBtnShow(orderDetail.getCanRefundBtnShow());
        } else {
            orderDetailAdapter.updateList(purchaseOrderItemList);
            orderDetailAdapter.setStatus(orderDetail.getStatus());
            orderDetailAdapter.setCanRefundBtnShow(orderDetail.getCanRefundBtnShow());
        }
    }

    /**
     * 各种点击操作
     */
    @OnClick({R.id.btn_submit_order, R.id.btn_to_pay, R.id.btn_delete_order, R.id.btn_to_confirm, R.id.ll_ruBanHome,
            R.id.ll_depponExpress, R.id.text_head_order_shop, R.id.ll_order_chat, R.id.tv_order_copy})
    public void onViewClicked(View view) {
        //防止双击事件，造成问题
        if (DoubleClickUtil.isFastDoubleClick()) {
            // Taps that DoubleClickUtil reports as a fast repeat return here before any case runs,
            // so a quick second tap does not start a second request.
            return;
        }

        switch (view.getId()) {
            // Both pay buttons share this path. The progress dialog stays up until the presenter
            // calls hideLoad.
            case R.id.btn_submit_order://去付款
            case R.id.btn_to_pay://去付款
                showProgressDialog("提交订单中...");
                mvpPresenter.appToPaymentPageJSON(orderDetail);
                break;
            case R.id.btn_delete_order://取消订单
                showDeleteDialog();
                break;
            case R.id.btn_to_confirm://确认收货
                showConfirmDialog();//确定收货对话框
                break;
            case R.id.ll_depponExpress://跳转到德邦物流
                if (depponData != null) {
                    IntentUtils.toDepponExpress(this, depponData);
                }
                break;
            case R.id.ll_order_chat://订单聊天
                // chatData and chatOrderIdStr come from the latest response and are null before
                // the first one.
                IntentUtils.OrderDetailsToChatDetail(this, true, chatData, chatOrderIdStr, orderItemProducts);
                break;
            case R.id.ll_ruBanHome://路邦
                // ruBanList is rebuilt from this same map in setRuBanHomeData, so a non-empty map
                // means the list has items.
                if (ruBanMap != null && ruBanMap.size() > 0) {

                    IntentUtils.toRuBanActivity(this, ruBanList);
                }
                break;
            case R.id.text_head_order_shop://跳转到品牌店
                IntentUtils.redirectToShop(this, orderDetail.getSupplierId(), orderDetail.getBrandId());
                break;
            case R.id.tv_order_copy://复制订单编号
                // Copies the id from the loaded order, not from the intent value.
                ClipBoardUtil.copyContent(this, "" + orderDetail.getPurchaseOrderId());
                MyToast.showShortToast("订单编号已复制到粘贴板");
                break;
        }
    }

    @Override
    protected void getFirstData() {
        // The single entry point for loading. It runs from onCreate and again after a refund, a
        // take-over and a single-product delete.
        mvpPresenter.getOrderDetailReq(purchaseOrderId);
    }

    private int canRefundBtnShow;
    private long cha;

    private ChatData chatData;
    private String chatOrderIdStr;

    /**
     * 获取订单信息
     */
    @Override
    public void getOrderDetailSuccess(OrderDetailData data) {
        // orderDetail and member must be set before the load methods below run, because those
        // methods read both fields.
        orderDetail = data.getOrder();
        member = data.getMember();//获取member
        purchaseOrderItemList = orderDetail.getPurchaseOrderItems();
        SubmitData submitData = new SubmitData();
        // Copies the order's ID-card fields into a SubmitData so the address card can show them.
        submitData.setiCertificatetypeNo(orderDetail.getCertificatetypeNo());//获取身份证
        submitData.setiPositivePicOfIdentity(orderDetail.getPositivePicOfIdentity());
        submitData.setiReversePicOfIdentity(orderDetail.getReversePicOfIdentity());
        submitData.setiMemberName(orderDetail.getName());
        defaultAddress.setIdCardData(true, this, submitData);
        // Only the first order item's products are kept, for the chat screen. An empty item list
        // leaves the previous value in place.
        if (purchaseOrderItemList.size() > 0) {
            orderItemProducts = purchaseOrderItemList.get(0).getOrderItemProducts();
        }
        canRefundBtnShow = orderDetail.getCanRefundBtnShow();
        chatData = data.getData();
        chatOrderIdStr = data.getChatOrderIdStr();
        //加载订单详情
        loadOrderDetail();
        //加载订单列表
        loadDetailRecycler();

        //加载开票信息
        loadInvoiceInfo();


        //加载物流信息
        if (data.getDepponTracejson() != null) {
            // The tracking data is stored for the click handler and its first entry is shown as a
            // summary.
            depponData = data.getDepponTracejson();
            ll_depponExpress.setVisibility(View.VISIBLE);
            setDepponExpressDara(depponData);
        } else {
            ll_depponExpress.setVisibility(View.GONE);
        }

        //加载路邦信息
        ruBanMap = data.getRountnoticeOfLuBan();
        // The map is replaced by whatever the response holds, including null, which hides the row.
        if (ruBanMap != null && ruBanMap.size() > 0) {
            ll_ruBanHome.setVisibility(View.VISIBLE);
            setRuBanHomeData();
        } else {
            ll_ruBanHome.setVisibility(View.GONE);
        }

        //设置图片集list
        if (data.getProductBigPicss() != null && data.getProductBigPicss().size() > 0) {
            ll_orderPics.setVisibility(View.VISIBLE);
            // A new adapter is built for every response, so the grid never keeps pictures from an
            // earlier load.
            ProductPicsAdapter productPicsAdapter = new ProductPicsAdapter(this, data.getProductBigPicss());
            recycler_orderPics.setAdapter(productPicsAdapter);
            productPicsAdapter.addAll(data.getProductBigPicss());
        } else {
            ll_orderPics.setVisibility(View.GONE);
        }
    }

    //德邦物流
    private void setDepponExpressDara(DepponExpressData data) {
        // Only the first trace entry is shown. When the list is empty, the two views keep their
        // earlier text.
        if (data.getResponseParam().getTrace_list().size() > 0) {
            String time = "";
            String content = "";
            time = data.getResponseParam().getTrace_list().get(0).getTime();
            content = data.getResponseParam().getTrace_list().get(0).getDescription();
            tv_deppon_content.setText(content);
            tv_deppon_time.setText(time);
        }
    }

    private List<RuBanInfo> items = new ArrayList<>();
    private List<RuBanItem> ruBanList = new ArrayList<>();

    /**
     * Each map entry becomes a RuBanItem carrying the key as its text and the entry list as its
     * data. The list is cleared first so that a reload does not append a second copy.
     */
    private void setRuBanHomeData() {
        if (ruBanMap == null || ruBanMap.size() <= 0) {
            return;
        }
        //重新加载时清除上次的数据
        ruBanList.clear();
        //循环map的值
        for (Map.Entry<String, List<RuBanInfo>> entry : ruBanMap.entrySet()) {
            items = entry.getValue();
            String key = entry.getKey();
            RuBanItem ruBanItem = new RuBanItem();
            ruBanItem.setRubanlist(items);
            ruBanItem.setText(key);
            ruBanList.add(ruBanItem);
        }

        String time = "";
        String content = "";

        // The summary uses the first entry of the first item in the map's iteration order. For
        // {"A": [x, y]} it shows x's create time and interface type.
        if (ruBanList.size() > 0) {
            time = ruBanList.get(0).getRubanlist().get(0).getCreateTime();
            content = ruBanList.get(0).getRubanlist().get(0).getInterfaceType();
        }
        tv_ruBan_content.setText(content);
        tv_ruBan_time.setText(time);
    }

    @Override
    public void deleteDataSuccess() {
        // Cancelling an order changes data shown elsewhere, so several other screens are told to
        // refresh before this one closes.
        IntentUtils.notifyPersonalUpdate();
        IntentUtils.notifyHasLogin();
        IntentUtils.notifyUpdateCartLogin();
        IntentUtils.notifyUpdateBrandLogin();
        IntentUtils.notifyUpdateCollect(11);
        IntentUtils.notifyMyOrder();
        finish();
    }

    @Override
    public void confirmDataSuccess() {
        // Only the order list needs refreshing after the whole order is confirmed; then this
        // screen closes.
        IntentUtils.notifyMyOrder();
        finish();
    }

    @Override
    public void refundDataSuccess() {
        // After a refund the screen stays open and reloads so that item states and amounts are
        // redrawn.
        IntentUtils.notifyMyOrder();
        showLoadLayout();
        getFirstData();
    }

    @Override
    public void takeOverDataSuccess() {
        // Confirming one product's receipt reloads the order instead of closing.
        showLoadLayout();
        getFirstData();
    }

    @Override
    public void deleteSingleSuccess(boolean deleteAll) {
        // deleteAll is true when the removed product left nothing in the order; the screen then
        // closes after a delay. Otherwise the order reloads.
        if (deleteAll) {
            delayFinish();
        } else {
            showLoadLayout();
            getFirstData();
        }
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Dismisses the progress dialog that each request path opens before calling the presenter.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int error) {
        // Error codes are handed to the shared failure handling of the base activity.
        commFailResult(error);
    }

    /**
     * Cancels the whole order by purchaseOrderId. The result arrives at deleteDataSuccess. The
     * negative button has no listener, so it only closes the dialog.
     */
    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您确定要取消该订单吗？")
            .setCancelable(true)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgressDialog("取消中...");
                    mvpPresenter.deleteOrderItemReq((purchaseOrderId));
                }
            })
            .setNegativeButton("取消", null)
            .show();
    }


    /**
     * 确定收货对话框
     */
    private void showConfirmDialog() {
        // The result of the whole-order receipt confirmation arrives at confirmDataSuccess.
        new AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您确认收货吗？")
            .setCancelable(true)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgressDialog("正在确认中...");
                    mvpPresenter.confirmOrderItemReq(purchaseOrderId);
                }
            })
            .setNegativeButton("取消", null)
            .show();
    }

    @Override
    public void deleteSingleOrderProduct(long orderItemProductId) {
        // Adapter callback for deleting one product. The result arrives at deleteSingleSuccess.
        new AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您确定要删除该商品吗？")
            .setCancelable(true)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgressDialog("删除中...");
                    mvpPresenter.deleteSingleOrderItemReq(orderItemProductId);
                }
            })
            .setNegativeButton("取消", null)
            .show();
    }

    @Override
    public void confirmTakeOver(long purchaseOrderItemProductId) {
        // Uses the custom dialog, and no progress dialog is shown for this request. Confirm closes
        // the dialog before sending; the result arrives at takeOverDataSuccess.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setHintText("请确认您已收到商品");
        dialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mvpPresenter.confirmTakeOverReq(purchaseOrderItemProductId);
            }
        });
    }

    @Override
    public void refundOrderProduct(long orderItemProductId) {
        // Adapter callback for refunding one product. The result arrives at refundDataSuccess.
        new AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("您确定要退款吗？")
            .setCancelable(true)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgressDialog("正在退款...");
                    mvpPresenter.returnPayJSON(orderItemProductId);//退款
                }
            })
            .setNegativeButton("取消", null)
            .show();
    }

    /**
     * Converts milliseconds to zero-padded hours:minutes:seconds. Hours do not wrap at 24:
     * 3,725,000 ms gives 3725 s and "01:02:05", while 90,000,000 ms gives "25:00:00".
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;//总秒数
        int s = (int) (time % 60);//秒
        int m = (int) (time / 60 % 60);//分
        int h = (int) (time / 3600);//时
        return String.format("%02d:%02d:%02d", h, m, s);
    }

}
