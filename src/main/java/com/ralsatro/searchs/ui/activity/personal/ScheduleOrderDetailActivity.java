/*
 * Shows the details of one scheduled purchase order and lets the user act on it. onCreate reads
 * the order id from the intent, sets up the item list and picture grid, and asks the presenter for
 * the detail. getOrderDetailSuccess then fills the header fields, the optional price rows, the
 * item list, the invoice block, the express trace, the grouped notices and the product pictures.
 * For a few statuses, a once-a-second countdown runs on the shared handler. That handler is
 * cleared before each reload and again in onDestroy. Item actions from the adapter and dialog
 * confirmations go to the presenter, and its success callbacks either reload the detail or close
 * the screen.
 */
package com.ralsatro.searchs.ui.activity.personal;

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

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.ralsatro.bdsdk.utils.CompatUtils;
import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.invoice.InvoiceForm;
import com.ralsatro.searchs.entity.order.DepponExpressData;
import com.ralsatro.searchs.entity.order.OrderDetail;
import com.ralsatro.searchs.entity.order.OrderDetailData;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.entity.order.RuBanInfo;
import com.ralsatro.searchs.entity.order.RuBanItem;
import com.ralsatro.searchs.presenter.order.OrderDetailPresenter;
import com.ralsatro.searchs.ui.adapter.listener.OrderDetailBtnClickListener;
import com.ralsatro.searchs.ui.adapter.order.ProductPicsAdapter;
import com.ralsatro.searchs.ui.adapter.order.ScheduleOrderDetailAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.detail.AddressDefaultView;
import com.ralsatro.searchs.ui.widget.dialog.CustomDialog;
import com.ralsatro.searchs.utils.BarcodeCreater;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.OrderDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's OrderDetailView and as the item adapter's button listener;
 * setRecyclerView registers it with the adapter.
 */
public class ScheduleOrderDetailActivity extends BaseLoadMvpActivity<OrderDetailPresenter> implements OrderDetailView, OrderDetailBtnClickListener {

    @BindView(R.id.recyclerHeaderDetail)
    RecyclerViewHeader recyclerHeaderDetail;
    @BindView(R.id.text_order_shop)
    TextView text_order_shop;
    @BindView(R.id.recyclerOrderDetails)
    RecyclerView recyclerOrderDetails;
    /**
     * Boxed id taken from the intent extras in initData. It is used both for the header text and
     * for every order-level presenter request.
     */
    private Long purchaseOrderId;
    /**
     * Shared between loadOrderDetail, which sets it, and the anonymous runnable, which changes it.
     * It is a field because a local captured by the inner class could not be reassigned.
     */
    private long cha;
    @BindView(R.id.btn_submitOrder)
    Button btnSubmitOrder;
    @BindView(R.id.layout_delivery_single_no)
    LinearLayout layoutDeliverySingleNo;
    @BindView(R.id.image_delivery_single_no)
    ImageView imageDeliverySingleNo;
    @BindView(R.id.text_delivery_single_no)
    TextView textDeliverySingleNo;
    @BindView(R.id.layout_waitPay)
    RelativeLayout layoutWaitPay;
    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.text_order_status)
    TextView textOrderStatus;
    @BindView(R.id.addressDefault)
    AddressDefaultView defaultAddress;
    @BindView(R.id.text_order_time)
    TextView textOrderTime;
    @BindView(R.id.text_order_remark)
    TextView textOrderRemark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.layout_invoice_company)
    LinearLayout layoutInvoiceCompany;
    @BindView(R.id.text_invoice_type)
    TextView textInvoiceType;
    @BindView(R.id.text_invoice_title)
    TextView textInvoiceTitle;
    @BindView(R.id.text_invoice_company)
    TextView textInvoiceCompany;
    @BindView(R.id.text_invoice_content)
    TextView textInvoiceContent;
    @BindView(R.id.item_invoice_info)
    LinearLayout itemInvoiceInfo;
    @BindView(R.id.text_totalNum)
    TextView textTotalNum;
    @BindView(R.id.text_totalPrice)
    TextView textTotalPrice;
    @BindView(R.id.ll_alreadyFinishPrice)
    LinearLayout ll_alreadyFinishPrice;
    @BindView(R.id.text_alreadyFinishPrice)
    TextView text_alreadyFinishPrice;
    @BindView(R.id.ll_memberShipFee)
    LinearLayout ll_memberShipFee;
    @BindView(R.id.text_memberShipFee)
    TextView text_memberShipFee;
    @BindView(R.id.ll_voucher)
    LinearLayout ll_voucher;
    @BindView(R.id.text_voucher)
    TextView text_voucher;
    @BindView(R.id.ll_halfPaymentPrice)
    LinearLayout ll_halfPaymentPrice;
    @BindView(R.id.text_halfPaymentPrice)
    TextView text_halfPaymentPrice;
    @BindView(R.id.ll_lastPaymentPrice)
    LinearLayout ll_lastPaymentPrice;
    @BindView(R.id.text_lastPaymentPrice)
    TextView text_lastPaymentPrice;
    @BindView(R.id.ll_alreadyPayCeilPrice)
    LinearLayout ll_alreadyPayCeilPrice;
    @BindView(R.id.text_alreadyPayCeilPrice)
    TextView text_alreadyPayCeilPrice;
    @BindView(R.id.ll_lubanDeliveryPrice)
    LinearLayout ll_lubanDeliveryPrice;
    @BindView(R.id.text_lubanDeliveryPrice)
    TextView text_lubanDeliveryPrice;
    @BindView(R.id.ll_goodsInstallationFee)
    LinearLayout ll_goodsInstallationFee;
    @BindView(R.id.text_goodsInstallationFee)
    TextView text_goodsInstallationFee;
    @BindView(R.id.ll_needPayFullPrice)
    LinearLayout ll_needPayFullPrice;
    @BindView(R.id.text_needPayFullPrice)
    TextView text_needPayFullPrice;
    @BindView(R.id.ll_needPayCeilPrice)
    LinearLayout ll_needPayCeilPrice;
    @BindView(R.id.text_needPayCeilPrice)
    TextView text_needPayCeilPrice;
    @BindView(R.id.ll_needPayFloorPrice)
    LinearLayout ll_needPayFloorPrice;
    @BindView(R.id.text_needPayFloorPrice)
    TextView text_needPayFloorPrice;
    @BindView(R.id.ll_depponExpress)
    LinearLayout ll_depponExpress;
    @BindView(R.id.tv_deppon_time)
    TextView tv_deppon_time;
    @BindView(R.id.tv_deppon_content)
    TextView tv_deppon_content;
    @BindView(R.id.text_arrivalTime)
    TextView textArrivalTime;
    @BindView(R.id.item_receivables_info)
    LinearLayout item_receivables_info;
    @BindView(R.id.text_remain_time)
    TextView textRemainTime;
    @BindView(R.id.ll_Insurance)
    LinearLayout ll_Insurance;
    @BindView(R.id.text_Insurance)
    TextView text_Insurance;
    @BindView(R.id.ll_ruBanHome)
    LinearLayout ll_ruBanHome;
    @BindView(R.id.tv_ruBan_time)
    TextView tv_ruBan_time;
    @BindView(R.id.tv_ruBan_content)
    TextView tv_ruBan_content;
    @BindView(R.id.tv_order_orderId)
    TextView tv_order_orderId;
    @BindView(R.id.tv_order_orderTime)
    TextView tv_order_orderTime;
    @BindView(R.id.tv_order_copy)
    TextView tv_order_copy;
    @BindView(R.id.ll_productTotalPrice)
    LinearLayout ll_productTotalPrice;
    @BindView(R.id.text_productTotalPrice)
    TextView text_productTotalPrice;
    @BindView(R.id.ll_orderPics)
    LinearLayout ll_orderPics;
    @BindView(R.id.recycler_orderPics)
    RecyclerView recycler_orderPics;
    /**
     * Stays null until the first successful response. loadOrderDetail returns early while it is
     * null.
     */
    private OrderDetail orderDetail;
    /**
     * Starts as the empty list handed to the adapter in setRecyclerView. Each response replaces it
     * with the server's item list.
     */
    private List<PurchaseOrderItem> purchaseOrderItemList;
    private ScheduleOrderDetailAdapter scheduleOrderDetailAdapter;
    /**
     * Created with the activity on the main thread, so posted countdown ticks run on the UI
     * thread, where the TextView may be updated.
     */
    private Handler handler = new Handler();
    @BindView(R.id.llWuLiu)
    LinearLayout llWuLiu;
    @BindView(R.id.textWuliu)
    TextView textWuliu;
    @BindView(R.id.llTax)
    LinearLayout llTax;
    @BindView(R.id.llWuLiuC)
    LinearLayout llWuLiuC;
    @BindView(R.id.textTax)
    TextView textTax;
    @BindView(R.id.textWuliuC)
    TextView textWuliuC;

    /**
     * Notice lists from the response, keyed by group text. It is replaced on every load and may
     * become null.
     */
    private Map<String, List<RuBanInfo>> ruBanMap = new HashMap<>();
    /**
     * Starts as an empty object and is replaced only when a response carries trace data. The row
     * that opens it is visible only in that case.
     */
    private DepponExpressData depponData = new DepponExpressData();
    /**
     * After setRuBanHomeData runs, this holds the value list of the last map entry it iterated.
     */
    private List<RuBanInfo> items = new ArrayList<>();
    /**
     * Flattened from ruBanMap with one RuBanItem per key; this is the list passed to the notice
     * screen on click.
     */
    private List<RuBanItem> ruBanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_schedule);
        // The @BindView fields stay null until this bind call, so it must precede initData, initUI
        // and any view access.
        ButterKnife.bind(this);
        // initData must run before initUI because initUI writes purchaseOrderId into the header
        // text.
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
    protected void onDestroy() {
        // A null token removes every pending countdown tick, so the self-reposting runnable stops
        // touching views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Bundle.getLong yields 0 when the key is absent, so a missing extra requests order 0.
        purchaseOrderId = getIntent().getExtras().getLong("purchaseOrderId");
    }

    @Override
    protected void initUI() {
        initToolBar("订单详情", true);
        initStateLayout();
        // Prefixing an empty string turns the boxed id into text.
        textOrderId.setText("" + purchaseOrderId);
        btnSubmitOrder.setText("去付款");
        defaultAddress.setEnableClick(false);
        setRecyclerView();
        setRecyclerOrderPics();
        // The receivables block is always hidden on this screen, whatever the order status.
        item_receivables_info.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        recyclerOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        purchaseOrderItemList = new ArrayList<>();
        // The adapter holds this same list reference. Later data arrives through updateList in
        // loadDetailRecycler.
        scheduleOrderDetailAdapter = new ScheduleOrderDetailAdapter(purchaseOrderItemList, this, false);
        recyclerOrderDetails.setAdapter(scheduleOrderDetailAdapter);
        // Places the header view above the list rows so the header scrolls together with the
        // items.
        recyclerHeaderDetail.attachTo(recyclerOrderDetails);
        scheduleOrderDetailAdapter.setOrderDetailBtnClickListener(this);
    }

    private void setRecyclerOrderPics() {
        // Four pictures per row. Auto-measure lets the grid size itself to its content inside the
        // scrolling page.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycler_orderPics.setLayoutManager(layoutManager);
    }

    /**
     * Renders every header and price field from orderDetail and starts or clears the payment
     * countdown. It is called after each successful load.
     */
    private void loadOrderDetail() {
        if (orderDetail == null) return;
        textOrderStatus.setText(orderDetail.getTransferStatusString());
        defaultAddress.setAddressEntity(orderDetail.getAddressEntityBean());
        textOrderTime.setText(DateUtils.timestampToMin(orderDetail.getPurchaseOrderInfo().getPayupTimestamp()));
        // The remark row is shown in both branches. A null or whitespace-only postscript shows a
        // placeholder instead of hiding the row.
        if (orderDetail.getPostscript() == null || orderDetail.getPostscript().trim().isEmpty()) {
            textOrderRemark.setText("无");
            layoutRemark.setVisibility(View.VISIBLE);
        } else {
            textOrderRemark.setText(orderDetail.getPostscript());
            layoutRemark.setVisibility(View.VISIBLE);
        }
        // Only a positive insurance amount shows its row; zero or a negative value hides it.
        if (orderDetail.getReturnInsurance() > 0) {
            text_Insurance.setText("¥ " + orderDetail.getReturnInsurance());
            ll_Insurance.setVisibility(View.VISIBLE);
        } else {
            ll_Insurance.setVisibility(View.GONE);
        }
        tv_order_orderId.setText("订单编号： " + orderDetail.getPurchaseOrderId());
        tv_order_orderTime.setText("下单时间： " + DateUtils.timeStampToSecond2(orderDetail.getCreatedTimestamp()));

        // Each price row below follows the same rule: a null display value hides the row, and
        // anything else is shown after a currency prefix. For example, a voucher value of "10.00"
        // renders as "¥ 10.00".
        if (orderDetail.getProductPriceShow() != null) {
            text_productTotalPrice.setText("¥ " + orderDetail.getProductPriceShow());
            ll_productTotalPrice.setVisibility(View.VISIBLE);
        } else {
            ll_productTotalPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getVoucherPriceShow() != null) {
            ll_voucher.setVisibility(View.VISIBLE);
            text_voucher.setText("¥ " + orderDetail.getVoucherPriceShow());
        } else {
            ll_voucher.setVisibility(View.GONE);
        }
        if (orderDetail.getMemberShipFeeShow() != null) {
            ll_memberShipFee.setVisibility(View.VISIBLE);
            text_memberShipFee.setText("¥ " + orderDetail.getMemberShipFeeShow());
        } else {
            ll_memberShipFee.setVisibility(View.GONE);
        }
        if (orderDetail.getTaxPriceShow() != null) {
            llTax.setVisibility(View.VISIBLE);
            textTax.setText("¥ " + orderDetail.getTaxPriceShow());
        } else {
            llTax.setVisibility(View.GONE);
        }

        if (orderDetail.getFarePriceShow() != null) {
            llWuLiu.setVisibility(View.VISIBLE);
            textWuliu.setText("¥ " + orderDetail.getFarePriceShow());
        } else {
            llWuLiu.setVisibility(View.GONE);
        }
        if (orderDetail.getFarePriceShowC() != null) {
            llWuLiuC.setVisibility(View.VISIBLE);
            textWuliuC.setText("¥ " + orderDetail.getFarePriceShowC());
        } else {
            llWuLiuC.setVisibility(View.GONE);
        }
        if (orderDetail.getLubanDeliveryShow() != null) {
            ll_lubanDeliveryPrice.setVisibility(View.VISIBLE);
            text_lubanDeliveryPrice.setText("¥ " + orderDetail.getLubanDeliveryShow());
        } else {
            ll_lubanDeliveryPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getLubanInstallPriceShow() != null) {
            ll_goodsInstallationFee.setVisibility(View.VISIBLE);
            text_goodsInstallationFee.setText("¥ " + orderDetail.getLubanInstallPriceShow());
        } else {
            ll_goodsInstallationFee.setVisibility(View.GONE);
        }
        if (orderDetail.getHalfPaymentPriceShow() != null) {
            ll_halfPaymentPrice.setVisibility(View.VISIBLE);
            text_halfPaymentPrice.setText("¥ " + orderDetail.getHalfPaymentPriceShow());
        } else {
            ll_halfPaymentPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getLastPaymentPriceShow() != null) {
            ll_lastPaymentPrice.setVisibility(View.VISIBLE);
            text_lastPaymentPrice.setText("¥ " + orderDetail.getLastPaymentPriceShow());
        } else {
            ll_lastPaymentPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayFullPrice() != null) {
            text_needPayFullPrice.setText("¥ " + orderDetail.getNeedPayFullPrice());
            ll_needPayFullPrice.setVisibility(View.VISIBLE);
        } else {
            ll_needPayFullPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayCeilPrice() != null) {
            ll_needPayCeilPrice.setVisibility(View.VISIBLE);
            text_needPayCeilPrice.setText("¥ " + orderDetail.getNeedPayCeilPrice());
        } else {
            ll_needPayCeilPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayFloorPrice() != null) {
            ll_needPayFloorPrice.setVisibility(View.VISIBLE);
            text_needPayFloorPrice.setText("¥ " + orderDetail.getNeedPayFloorPrice());
        } else {
            ll_needPayFloorPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getAlreadyPayCeilPrice() != null) {
            ll_alreadyPayCeilPrice.setVisibility(View.VISIBLE);
            text_alreadyPayCeilPrice.setText("¥ " + orderDetail.getAlreadyPayCeilPrice());
        } else {
            ll_alreadyPayCeilPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getAlreadyFinshPrice() != null) {
            ll_alreadyFinishPrice.setVisibility(View.VISIBLE);
            text_alreadyFinishPrice.setText("¥ " + orderDetail.getAlreadyFinshPrice());
        } else {
            ll_alreadyFinishPrice.setVisibility(View.GONE);
        }

        // Appending an empty string makes the value text. Passing a bare int to setText would be
        // read as a string resource id.
        textTotalNum.setText(orderDetail.getProductNum() + "");
        textTotalPrice.setText(orderDetail.getNeedPayAmount() + "");
        // A timestamp of zero or less means there is no estimate, so a fixed fallback sentence is
        // shown instead of a date.
        if (orderDetail.getCustomerArrivalTimestamp() > 0) {
            textArrivalTime.setText("预计送达时间：" + DateUtils.longTimeToDay(orderDetail.getCustomerArrivalTimestamp()));
        } else {
            textArrivalTime.setText("尽快为您送达");
        }
        // Pending ticks from an earlier load are dropped first. Otherwise two runnables would both
        // decrement cha, and the label would lose two seconds per tick.
        handler.removeCallbacksAndMessages(null);
        // Only statuses 2, 50, 55 and 56 get the countdown and the pay button. Every other status
        // hides the button.
        if (orderDetail.getStatus() == 2 || orderDetail.getStatus() == 50 || orderDetail.getStatus() == 55 || orderDetail.getStatus() == 56) {

            // effectiveTime is scaled from seconds to milliseconds, while the current time and
            // createdTimestamp are used as milliseconds directly. For example, effectiveTime 1800
            // gives 1,800,000 ms; an order created ten minutes ago gives dao2 = 600,000, so cha =
            // 1,200,000, which displays as 0 days, 0 hours, 20 minutes, 0 seconds.
            long dao = orderDetail.getEffectiveTime() * 1000L;
            long dao1 = Calendar.getInstance().getTimeInMillis();
            long dao3 = orderDetail.getCreatedTimestamp();

            // If the device clock is behind the creation time, "now" is clamped to it, so the
            // elapsed time is 0 rather than negative.
            if (dao1 < dao3) {
                dao1 = dao3;
            }
            long dao2 = dao1 - dao3;

            // cha is the remaining countdown time in milliseconds. It is the effectiveTime window
            // minus the elapsed milliseconds, and the runnable below keeps decrementing it.
            cha = dao - dao2;

            // Logs the three inputs of the countdown arithmetic.
            KLog.i("--- " + dao1 + "-" + dao3 + "=" + dao2 + "  effectiveTime=" + dao);

            // After the clamp, dao2 cannot be negative, so this branch is chosen by cha alone. A
            // negative cha means the window has passed and the zero text is shown.
            if (dao2 >= 0 && cha >= 0) {
                // These are long divisions, so each part is already truncated before Math.floor.
                // For example, cha = 90,061,000 gives 1 day, 1 hour, 1 minute and 1 second.
                int day = (int) Math.floor(cha / 1000 / 60 / 60 / 24);
                int hour = (int) Math.floor(cha / 1000 / 60 / 60 % 24);
                int min = (int) Math.floor(cha / 1000 / 60 % 60);
                int second = (int) Math.floor(cha / 1000 % 60);
                textRemainTime.setText("还剩" + day + "天" + hour + "小时" + min + "分" + second + "秒");

                // Each tick subtracts one second from cha, redraws the label and reposts itself on
                // the same handler while time remains, so the text updates once per second.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The tick recomputes the four parts from the decremented value rather
                        // than counting seconds separately.
                        cha -= 1000;
                        int day = (int) Math.floor(cha / 1000 / 60 / 60 / 24);
                        int hour = (int) Math.floor(cha / 1000 / 60 / 60 % 24);
                        int min = (int) Math.floor(cha / 1000 / 60 % 60);
                        int second = (int) Math.floor(cha / 1000 % 60);
                        textRemainTime.setText("还剩" + day + "天" + hour + "小时" + min + "分" + second + "秒");
                        // Reposting stops once less than a second remains. For example, cha =
                        // 1,500 becomes 500 on the next tick, shows 0 seconds, and does not post
                        // again.
                        if (cha >= 1000) {
                            handler.postDelayed(this, 1000);
                        }
                    }
                };

                // The first tick is delayed one second because the current value was just rendered
                // above.
                handler.postDelayed(runnable, 1000);
            } else {
                textRemainTime.setText("还剩0天0小时0分0秒");
            }

            // layoutWaitPay is hidden in all three branches. Only the button's visibility depends
            // on status.
            layoutWaitPay.setVisibility(View.GONE);
            btnSubmitOrder.setVisibility(View.VISIBLE);


        } else if (orderDetail.getStatus() == 11) {
            layoutWaitPay.setVisibility(View.GONE);
            btnSubmitOrder.setVisibility(View.GONE);
        } else {
            layoutWaitPay.setVisibility(View.GONE);
            btnSubmitOrder.setVisibility(View.GONE);
        }
        // The label is set before the check, so it holds the value even when its row is hidden.
        textDeliverySingleNo.setText("提货单号:" + orderDetail.getDeliverySingleNo());
        // Both an empty value and the literal text "null" hide the barcode row. The address view
        // stays visible either way.
        if (!TextUtils.isEmpty(orderDetail.getDeliverySingleNo()) && !orderDetail.getDeliverySingleNo().equals("null")) {
            layoutDeliverySingleNo.setVisibility(View.VISIBLE);
            defaultAddress.setVisibility(View.VISIBLE);
            // The barcode is drawn at 300 by 120 dp, converted to pixels for this device.
            Bitmap map = BarcodeCreater.creatBarcode(this, orderDetail.getDeliverySingleNo(), CompatUtils.dip2px(this, 300), CompatUtils.dip2px(this, 120), true);
            imageDeliverySingleNo.setImageBitmap(map);
        } else {
            layoutDeliverySingleNo.setVisibility(View.GONE);
            defaultAddress.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Fills the invoice block for the three known invoice types. A null form or an unknown type
     * hides the block.
     */
    private void loadInvoiceInfo(InvoiceForm invoiceForm) {
        if (invoiceForm != null) {
            itemInvoiceInfo.setVisibility(View.VISIBLE);
            switch (invoiceForm.getInvoiceType()) {
                case InvoiceForm.NORMAL_INVOICE:     //普通发票
                    textInvoiceType.setText("普通发票");
                    textInvoiceTitle.setText("个人");
                    layoutInvoiceCompany.setVisibility(View.GONE);
                    // Detail codes 1 to 6 map to INVOICE_TYPE_STRINGS indexes 0 to 5; for example,
                    // code 3 reads index 2. Any other code leaves the content text as it was.
                    if (invoiceForm.getInvoiceDetail() > 0 && invoiceForm.getInvoiceDetail() < 7) {
                        textInvoiceContent.setText(InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1]);
                    }
                    break;
                case InvoiceForm.VAT_INVOICE:     //增值税专用发票
                    textInvoiceType.setText("增值税专用发票");
                    textInvoiceTitle.setText("企业");
                    // The company line is shown for both company invoice types and hidden for the
                    // personal type.
                    layoutInvoiceCompany.setVisibility(View.VISIBLE);
                    textInvoiceCompany.setText(invoiceForm.getCustomerInformation());
                    if (invoiceForm.getInvoiceDetail() > 0 && invoiceForm.getInvoiceDetail() < 7) {
                        textInvoiceContent.setText(InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1]);
                    }
                    break;
                case InvoiceForm.VAT_NORMAL:     //增值税普通发票
                    textInvoiceType.setText("增值税普通发票");
                    textInvoiceTitle.setText("企业");
                    layoutInvoiceCompany.setVisibility(View.VISIBLE);
                    textInvoiceCompany.setText(invoiceForm.getCustomerInformation());
                    if (invoiceForm.getInvoiceDetail() > 0 && invoiceForm.getInvoiceDetail() < 7) {
                        textInvoiceContent.setText(InvoiceForm.INVOICE_TYPE_STRINGS[invoiceForm.getInvoiceDetail() - 1]);
                    }
                    break;
                default:
                    itemInvoiceInfo.setVisibility(View.GONE);
                    break;
            }
        } else {
            itemInvoiceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the server's item list and order status to the adapter. It must run after orderDetail
     * is set, because both branches read its status.
     */
    private void loadDetailRecycler() {
        // A null item list from the server is replaced with an empty one before it reaches the
        // adapter.
        if (purchaseOrderItemList == null) purchaseOrderItemList = new ArrayList<>();
        // The adapter normally already exists from setRecyclerView. This branch rebuilds it only
        // if it is missing.
        if (scheduleOrderDetailAdapter == null) {
            scheduleOrderDetailAdapter = new ScheduleOrderDetailAdapter(purchaseOrderItemList, this, false);
            recyclerOrderDetails.setAdapter(scheduleOrderDetailAdapter);
            scheduleOrderDetailAdapter.setStatus(orderDetail.getStatus());
        } else {
            scheduleOrderDetailAdapter.updateList(purchaseOrderItemList);
            scheduleOrderDetailAdapter.setStatus(orderDetail.getStatus());
        }
    }

    /**
     * Handles clicks for the notice row, the copy label and the express row, each chosen by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ruBanHome:
                // The notice screen opens only when the last response carried at least one group.
                if (ruBanMap != null && ruBanMap.size() > 0) {
                    IntentUtils.toRuBanActivity(this, ruBanList);
                }
                break;
            case R.id.tv_order_copy:
                // The id is appended to an empty string so it goes to the clipboard as text.
                ClipBoardUtil.copyContent(this, orderDetail.getPurchaseOrderId() + "");
                MyToast.showShortToast("订单编号已复制到粘贴板");
                break;
            case R.id.ll_depponExpress:
                if (depponData != null) {
                    IntentUtils.toDepponExpress(this, depponData);
                }
                break;
        }

    }

    @Override
    protected void getFirstData() {
        // Requests the detail by id. The result returns through getOrderDetailSuccess, or through
        // the layout callbacks on failure.
        mvpPresenter.getOrderDetailReq(purchaseOrderId);
    }

    @Override
    public void takeOverDataSuccess() {
        showLoadLayout();
        getFirstData();
    }

    @Override
    public void deleteDataSuccess() {
        // After the order is deleted, other screens are notified to refresh, and then this screen
        // closes.
        IntentUtils.notifyPersonalUpdate();
        IntentUtils.notifyHasLogin();
        IntentUtils.notifyUpdateCartLogin();
        IntentUtils.notifyUpdateBrandLogin();
        IntentUtils.notifyUpdateCollect(11);
        finish();
    }

    @Override
    public void confirmDataSuccess() {

    }

    @Override
    public void refundDataSuccess() {

    }

    @Override
    public void deleteSingleSuccess(boolean needRefresh) {
        // When the server asks for a refresh the screen closes after a delay. Otherwise the
        // detail is reloaded so the list matches the server.
        if (needRefresh) {
            delayFinish();
        } else {
            showLoadLayout();
            getFirstData();
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailData orderDetailData) {
        // The order and its item list must be stored before the loaders below run, because they
        // read these fields.
        this.orderDetail = orderDetailData.getOrder();
        this.purchaseOrderItemList = this.orderDetail.getPurchaseOrderItems();
        loadOrderDetail();
        loadDetailRecycler();
        loadInvoiceInfo(orderDetailData.getInvoiceApplicationForm());
        // The express row appears only when the response carries trace data. Otherwise the row is
        // hidden and the previous depponData is kept.
        if (orderDetailData.getDepponTracejson() != null) {
            this.depponData = orderDetailData.getDepponTracejson();
            ll_depponExpress.setVisibility(View.VISIBLE);
            setDepponExpressDara(depponData);
        } else {
            ll_depponExpress.setVisibility(View.GONE);
        }
        // The map is replaced even when the response carries none, so a later click on the notice
        // row sees the current state.
        this.ruBanMap = orderDetailData.getRountnoticeOfLuBan();
        if (ruBanMap != null && ruBanMap.size() > 0) {
            ll_ruBanHome.setVisibility(View.VISIBLE);
            setRuBanHomeData();
        } else {
            ll_ruBanHome.setVisibility(View.GONE);
        }
        // A new picture adapter is built on every successful load that has pictures. An empty or
        // null list hides the grid.
        if (orderDetailData.getProductBigPicss() != null && orderDetailData.getProductBigPicss().size() > 0) {
            ll_orderPics.setVisibility(View.VISIBLE);
            ProductPicsAdapter adapter = new ProductPicsAdapter(this, orderDetailData.getProductBigPicss());
            recycler_orderPics.setAdapter(adapter);
            adapter.addAll(orderDetailData.getProductBigPicss());
        } else {
            ll_orderPics.setVisibility(View.GONE);
        }

    }

    /**
     * Shows only the first trace entry, as site and description plus its time. An empty trace list
     * leaves the previous text in place.
     */
    private void setDepponExpressDara(DepponExpressData depponData) {
        if (depponData.getResponseParam().getTrace_list().size() > 0) {
            String time = depponData.getResponseParam().getTrace_list().get(0).getTime();
            String description = depponData.getResponseParam().getTrace_list().get(0).getDescription();
            String site = depponData.getResponseParam().getTrace_list().get(0).getSite();
            tv_deppon_content.setText(site + " " + description);
            tv_deppon_time.setText(time);
        }
    }

    /**
     * Rebuilds ruBanList from ruBanMap and shows one entry's type and time. With no groups, both
     * labels keep their previous text.
     */
    private void setRuBanHomeData() {
        String status = "";
        String time = "";
        if (ruBanMap != null && ruBanMap.size() > 0) {
            // Clearing first keeps a reload from appending duplicate groups to the list passed to
            // the notice screen.
            ruBanList.clear();
            for (Map.Entry<String, List<RuBanInfo>> entry :
                    ruBanMap.entrySet()) {
                items = entry.getValue();
                String key = entry.getKey();
                RuBanItem ruBanItem = new RuBanItem();
                ruBanItem.setRubanlist(items);
                ruBanItem.setText(key);
                ruBanList.add(ruBanItem);
            }
            // HashMap iteration order is unspecified, so the group shown here is whichever entry
            // the map yields first. Its first notice supplies the time and the type.
            if (ruBanList.size() > 0) {
                 time = ruBanList.get(0).getRubanlist().get(0).getCreateTime();
                 status = ruBanList.get(0).getRubanlist().get(0).getInterfaceType();
            }
            tv_ruBan_content.setText(status);
            tv_ruBan_time.setText(time);
        }
    }


    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {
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
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    /**
     * Asks for confirmation before cancelling the whole order. On confirm, it shows progress and
     * calls the presenter; success arrives in deleteDataSuccess.
     */
    private void showDeleteDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要取消该订单吗？").setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showProgressDialog("取消中...");
                mvpPresenter.deleteOrderItemReq(purchaseOrderId);
            }
        }).setNegativeButton("取消", null).show();
    }

    @Override
    public void confirmTakeOver(long takeOverId) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setHintText("请确认您已收到商品");
        dialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mvpPresenter.confirmTakeOverReq(takeOverId);
            }
        });
    }

    @Override
    public void deleteSingleOrderProduct(long orderItemId) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要删除该商品吗？").setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showProgressDialog("删除中...");
                mvpPresenter.deleteSingleOrderItemReq(orderItemId);
            }
        }).setNegativeButton("取消", null).show();
    }

    @Override
    public void refundOrderProduct(long orderItemId) {

    }

    /**
     * Formats milliseconds as HH:MM:SS without wrapping hours at 24. For example, 3,723,000 ms
     * gives "01:02:03", and 90,000,000 ms gives "25:00:00".
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;//总秒数
        int s = (int) (time % 60);//秒
        int m = (int) (time / 60 % 60);//分
        int h = (int) (time / 3600);//时
        return String.format("%02d:%02d:%02d", h, m, s);
    }
}
