/*
 * Runs the confirmation screen for an order submitted from the cart. It reads the order, voucher
 * groups, cash voucher and wallet figures from the intent extras and shows them. The user then
 * picks an address, delivery and install options, an invoice, an arrival date and up to eight
 * photos before the order goes to SubmitPresenter. Presenter answers arrive through the SubmitView
 * callbacks, and each one updates shared fee fields (freightPrice, logisticsFee, ruBanFee,
 * installationFee, taxTotal, couponPrice, fullCouponPrice, memberShipPrice1) and rewrites
 * textTotalPrice from them. Voucher and address choices come in as EventBus events, and photos
 * pass through select, compress, token and upload steps on the shared HomeApp.resultPicSelectList.
 */
package com.ralsatro.searchs.ui.activity.submit;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.widget.other.SmoothCheckBox;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.callback.BindPhoneCallBack;
import com.ralsatro.searchs.entity.cart.DepponData;
import com.ralsatro.searchs.entity.cart.FreightData;
import com.ralsatro.searchs.entity.cart.LubanDeliveryData;
import com.ralsatro.searchs.entity.cart.LubanInstallData;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.cash.CashVourchData;
import com.ralsatro.searchs.entity.coupon.CouponData;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceData;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceInfo;
import com.ralsatro.searchs.entity.order.PurchaseOrderItem;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.event.AddressEvent;
import com.ralsatro.searchs.event.BasicTypeEvent;
import com.ralsatro.searchs.event.PictureEvent;
import com.ralsatro.searchs.presenter.order.SubmitPresenter;
import com.ralsatro.searchs.task.UploadSubmitIamgeTask;
import com.ralsatro.searchs.ui.activity.order.AddressChooseActivity;
import com.ralsatro.searchs.ui.adapter.coupon.CartCoupon1ListAdapter;
import com.ralsatro.searchs.ui.adapter.coupon.CartCoupon2ListAdapter;
import com.ralsatro.searchs.ui.adapter.listener.ModifyCartListener;
import com.ralsatro.searchs.ui.adapter.order.GridImageAdapter;
import com.ralsatro.searchs.ui.adapter.order.OrderDetailAdapter;
import com.ralsatro.searchs.ui.base.BaseSubmitActivity;
import com.ralsatro.searchs.ui.fragment.dialog.BindPhoneDialogFragment;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.ui.widget.product.InvoicePopWindow;
import com.ralsatro.searchs.ui.widget.product.OrderComfirmPopWindow;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.PictureUtil;
import com.ralsatro.searchs.view.SubmitView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SubmitView for presenter results, BindPhoneCallBack for the phone-binding dialog,
 * AMapLocationListener for a one-shot location fix, the GridImageAdapter listeners for deleting or
 * retrying photos, and ModifyCartListener for quantity and remark edits in the goods list. The
 * fields order, layoutDefaultAddress, textTotalPrice, textFareBottom, receiveAddressId,
 * defaultAddressEntity, orderRemark, arrivalTime, progressDialog and mvpPresenter are inherited,
 * not declared here.
 */
public class CartSubmitActivity extends BaseSubmitActivity<SubmitPresenter> implements SubmitView, BindPhoneCallBack, AMapLocationListener, GridImageAdapter.onDeleteClickListener, GridImageAdapter.OnErrorItemClickListener, ModifyCartListener {
    /**
     * Tax taken from QueryInvoiceInfo.getTaxTotalDeci(). It enters a total only while isInvoiced
     * is 1, so switching back to no invoice leaves the value stored but skipped.
     */
    private double taxTotal;

    private BindPhoneDialogFragment bindPhoneDialogFragment;

    /**
     * Mode C/D and install A/B act as radio pairs that onViewClicked sets together. The main-line
     * and city boxes re-check themselves when tapped.
     */
    private SmoothCheckBox checkbox_cart_wallet;
    private SmoothCheckBox checkbox_distribution_main;
    private SmoothCheckBox checkbox_distribution_city;
    private SmoothCheckBox checkbox_mode_C;
    private SmoothCheckBox checkbox_mode_D;
    private SmoothCheckBox checkbox_services_installation_A;
    private SmoothCheckBox checkbox_services_installation_B;

    @BindView(R.id.layout_freight)
    LinearLayout layoutFreight;
    private LinearLayout ll_cart_coupon;
    private LinearLayout ll_cart_coupon_full;
    private LinearLayout ll_cart_distribution_city;
    private LinearLayout ll_cart_distribution_main;
    private LinearLayout ll_cart_installation;
    private LinearLayout ll_cart_js_cash;
    private LinearLayout ll_cart_js_coupon_full;
    private LinearLayout ll_cart_js_taxes;
    private LinearLayout ll_cart_js_vip;
    private LinearLayout ll_cart_wallet;
    private LinearLayout ll_cart_wallet_deduction;
    private LinearLayout ll_cb_C;
    private LinearLayout ll_cb_D;
    private LinearLayout ll_cb_invoice;
    private LinearLayout ll_customerArrivalTimestamp;
    private LinearLayout ll_distribution_city;
    private LinearLayout ll_distribution_main;
    private LinearLayout ll_initial_payment;
    private LinearLayout ll_isInvoiced;
    private LinearLayout ll_mode_D;
    private LinearLayout ll_services_installation;
    private LinearLayout ll_services_installation_A;
    private LinearLayout ll_services_installation_B;

    private RecyclerView recycleView_cart_coupon1;
    private RecyclerView recycleView_cart_coupon2;
    private RecyclerView recyclerPicture;
    @BindView(R.id.recycler_submit_goods)
    RecyclerView recyclerSubmitGoods;

    @BindView(R.id.text_freight)
    TextView textFreight;
    private TextView text_initial_payment;
    private TextView tv_cart_couponAmount_full;
    private TextView tv_cart_distribution_city_name;
    private TextView tv_cart_distribution_city_price;
    private TextView tv_cart_distribution_main_name;
    private TextView tv_cart_distribution_main_price;
    private TextView tv_cart_installation_name;
    private TextView tv_cart_installation_price;
    private TextView tv_cart_isBuyVouchers;
    private TextView tv_cart_js_cash;
    private TextView tv_cart_js_couponAmount_full;
    private TextView tv_cart_js_couponName_full;
    private TextView tv_cart_js_taxes;
    private TextView tv_cart_js_totalPrice;
    private TextView tv_cart_js_vipPrice;
    private TextView tv_cart_updateInvoice;
    private TextView tv_cart_voucherName;
    private TextView tv_cart_wallet_deduction;
    private TextView tv_cart_wallet_price;
    private TextView tv_customerArrivalTimestamp;
    private TextView tv_distribution_city;
    private TextView tv_distribution_city_name;
    private TextView tv_distribution_city_price;
    private TextView tv_distribution_main;
    private TextView tv_distribution_main_name;
    private TextView tv_distribution_main_price;
    private TextView tv_isInvoiced;
    private TextView tv_mode_D_invoiceTitle;
    private TextView tv_mode_D_invoiceType;
    private TextView tv_mode_D_price;
    private TextView tv_services_installation;
    private TextView tv_services_installation_A_name;
    private TextView tv_services_installation_A_price;
    private TextView tv_services_installation_B_name;

    private GridImageAdapter picAdapter;
    private List<PurchaseOrderItem> purchaseOrderItems;

    /**
     * Order data from the intent. getCartSubmitVouchersSucceed copies only isIdentityAll into this
     * object, so getOipIds and the other fields that later presenter calls read stay as first
     * received.
     */
    private SubmitData submitData;
    private CashVourchData cashVourchData;
    /**
     * Holds the applied voucher of each group. initData and getCartSubmitVouchersSucceed fill it
     * with the first entry of each group, and a "vouchers" event swaps in the user's choice.
     * setCouponListData sums the getFreeMoney values of these entries into couponPrice.
     */
    private List<CouponData> vouchers = new ArrayList<>();
    private List<LocalMedia> compressImages;

    /**
     * Voucher groups. Index i of vouchers holds the applied entry of group i, so both lists must
     * keep the same group order and size.
     */
    private ArrayList<ArrayList<CouponData>> voucherList = new ArrayList<>();
    /**
     * Freight from getFrieghtSuccess, added to every displayed total.
     */
    private double freightPrice = 0.00;
    /**
     * Sent with the submit and checked in getFreightDataFail, where only the value 1 adds
     * returnInsurance to the first total written there.
     */
    private int useInsurance;
    /**
     * Refreshed from order.getReturnInsurance() in each loadOrderInfo call.
     */
    private double returnInsurance;
    private int isInvoiced = 3; // 1 开发票 3 不开发票
    /**
     * Last voucher delivered by a "vouchers" event.
     */
    private CouponData couponData = new CouponData();
    private Integer deliveryMode = 1;          // 配送方式，无主干网配送时为 2
    CartCoupon1ListAdapter coupon1ListAdapter;
    CartCoupon2ListAdapter coupon2ListAdapter;
    /**
     * Applied voucher id. It goes to the default-address request, the address picker bundle and
     * the submit. It starts from submitData and is replaced by a "vouchers" event or by refreshed
     * submit data.
     */
    private long voucherId;
    /**
     * Two forms of one membership price. memberShipPrice is the value times 100 (99 becomes 9900)
     * and goes to beforeSubmitValidate. memberShipPrice1 is the unscaled value that is added to
     * displayed totals and shown in the vip row.
     */
    private long memberShipPrice, memberShipPrice1;
    // 图片选择的请求码
    private static final int CurrentRequestCode = 0X01;
    /**
     * A value of 0 makes default-address requests pass 1 and puts isSubmitOrder 1 in the address
     * picker bundle. Any other value makes the requests pass 0.
     */
    private int switchAddr;

    private int isInstall = 1;  //2 选择安装服务选项A，1 选择选项B

    /**
     * Wallet toggle. walletType mirrors it as 1 or 0 for the submit call, and no displayed total
     * changes with it.
     */
    private boolean isUsedWallet = false;
    private int walletType = 0; //是否使用钱包1：是 0:否（用于后台计算）
    /**
     * Arrival date from submitData. It sets the picker's start date and decides whether the
     * arrival row shows. customerArrivalTimestampEnd begins equal to it when positive and then
     * takes each picked date, and only the End value is submitted.
     */
    private Long customerArrivalTimestamp = null;
    private Long customerArrivalTimestampEnd = null;
    /**
     * Balance as passed in, shown after AppUtil.divide100.
     */
    private long walletBalance;
    private int hasWallet;
    /**
     * Passed to CartCoupon1ListAdapter. A nonzero value also forces the coupon section visible in
     * setCouponListData.
     */
    private int showBuyVouchers;
    /**
     * Ids sent again with cartSubmitReq whenever the cart data is reloaded, either by a "toBuy"
     * event or after a quantity change.
     */
    private String purchaseOrderIds;
    /**
     * Read with Bundle.getLong, so a missing extra gives 0 rather than null. The value goes to the
     * goods adapter, the fare query, the cart reload and the submit.
     */
    private Long modelHomeApartmentDesignId;
    private String orderItemProductIds;
    /**
     * Non-empty text makes the submit button open OrderComfirmPopWindow instead of calling
     * NextOrderConfirm directly.
     */
    private String nonMemberFreeMoneyStr;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * fullCouponPrice is the cash voucher's left amount, and couponPrice is the summed free money
     * of the applied vouchers. Both are subtracted in every total.
     */
    int fullCouponPrice = 0;
    int couponPrice = 0;
    private double logisticsFee = 0;          //主干网配送费

    /**
     * Call order matters. EventBus registers first so address, voucher and picture events reach
     * this activity once initUI starts its requests. ButterKnife.bind must run before initUI uses
     * the bound views, and initData must fill submitData and the timestamps that initUI reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cart_submit);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        initData();
        initUI();
        showLoadLayout();
        // Asks for camera and both storage permissions up front. The answer returns with request
        // code 1, which onRequestPermissionsResult passes to the superclass.
        checkNeedPermissions();

    }


    @Override
    protected SubmitPresenter createPresenter() {
        return new SubmitPresenter(this, this);
    }

    /**
     * Reads the intent extras. order comes from the superclass and must already be set, since its
     * items are read right after super.initData. Inside the bundle branch submitData must be
     * present, because getMemberShipPrice and getVoucherId are called on it unchecked. Missing int
     * and long extras read as 0, so switchAddr, walletBalance, hasWallet and showBuyVouchers
     * default to 0.
     */
    @Override
    protected void initData() {
        super.initData();
        isCartSubmit = true;
        purchaseOrderItems = order.getPurchaseOrderItems();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderItemProductIds = bundle.getString("orderItemProductIds");
            submitData = (SubmitData) bundle.getSerializable("submitData");
            cashVourchData = (CashVourchData) bundle.getSerializable("cashVourchData");
            voucherList = (ArrayList<ArrayList<CouponData>>) bundle.getSerializable("vouchers");
            memberShipPrice = submitData.getMemberShipPrice() * 100;
            memberShipPrice1 = submitData.getMemberShipPrice();
            customerArrivalTimestamp = submitData.getCustomerArrivalTimestamp();
            switchAddr = bundle.getInt("switchAddr");
            walletBalance = bundle.getLong("walletBalance");
            hasWallet = bundle.getInt("hasWallet");
            showBuyVouchers = bundle.getInt("showBuyVouchers");
            purchaseOrderIds = bundle.getString("purchaseOrderIds");
            modelHomeApartmentDesignId = bundle.getLong("modelHomeApartmentDesignId");
            voucherId = submitData.getVoucherId();
            // Picks the default applied vouchers as the first entry of each group. For example,
            // groups [[A,B],[C]] give vouchers [A,C]. Every group needs at least one entry, since
            // get(0) is called on it.
            if (voucherList != null && voucherList.size() > 0) {
                vouchers.clear();
                for (int i = 0; i < voucherList.size(); i++) {
                    vouchers.add(voucherList.get(i).get(0));
                }
            }
        }
        // Outside the bundle check, so this runs whenever submitData exists. nonMemberFreeMoneyStr
        // is set again later from refreshed submit data.
        if(submitData != null){
            nonMemberFreeMoneyStr= submitData.getNonMemberFreeMoneyStr();
            calculateSupplyDate(submitData.getMaxCommonSupplyCycle());
        }
    }

    /**
     * Looks up the views and sets their starting state, then fills the goods list, the first
     * total, the vouchers, the wallet and the cash voucher. setCouponListData also starts the
     * default-address request, which leads on to the fare query once an address arrives.
     */
    @Override
    protected void initUI() {
        initToolBar("确认订单", true);
        findViewById();
        text_initial_payment = findViewById(R.id.text_initial_payment);
        ll_initial_payment = findViewById(R.id.ll_initial_payment);     //首付payment
        ll_isInvoiced = findViewById(R.id.ll_isInvoiced);            //PRC发票Layout
        tv_isInvoiced = findViewById(R.id.tv_isInvoiced);            //PRC发票
        tv_customerArrivalTimestamp = findViewById(R.id.tv_customerArrivalTimestamp);
        ll_customerArrivalTimestamp = findViewById(R.id.ll_customerArrivalTimestamp);
        // The arrival row shows only for a positive timestamp. In that case the End value starts
        // at the same date, so a submit without opening the picker sends the original date;
        // otherwise End stays null.
        if (customerArrivalTimestamp != null && customerArrivalTimestamp > 0) {
            ll_customerArrivalTimestamp.setVisibility(View.VISIBLE);
            String dateText = DateUtils.longTimeToDay(customerArrivalTimestamp);
            tv_customerArrivalTimestamp.setText(dateText + " 左右");
            customerArrivalTimestampEnd = customerArrivalTimestamp;
        } else {
            ll_customerArrivalTimestamp.setVisibility(View.GONE);
        }
        // The listener is attached in every case, but a hidden row cannot be tapped. That means
        // showTimePickerView is reached only while customerArrivalTimestamp holds a positive
        // value.
        tv_customerArrivalTimestamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerView();
            }
        });
        recyclerPicture = findViewById(R.id.recycler_picture);   // 图片上传相关

        ll_cart_wallet = findViewById(R.id.ll_cart_wallet);   //可使用余额layout
        tv_cart_wallet_price = findViewById(R.id.tv_cart_wallet_price);   //余额
        checkbox_cart_wallet = findViewById(R.id.checkbox_cart_wallet);   //余额选择框
        ll_cart_wallet_deduction = findViewById(R.id.ll_cart_wallet_deduction);   //使用余额信息layout
        tv_cart_wallet_deduction = findViewById(R.id.tv_cart_wallet_deduction);   //使用余额信息

        ll_cart_coupon_full = findViewById(R.id.ll_cart_coupon_full);   //使用满减券layout
        tv_cart_couponAmount_full = findViewById(R.id.tv_cart_couponAmount_full);   //使用满减券

        ll_cart_js_coupon_full = findViewById(R.id.ll_cart_js_coupon_full);   //计算优惠券
        tv_cart_js_couponName_full = findViewById(R.id.tv_cart_js_couponName_full);
        tv_cart_js_couponAmount_full = findViewById(R.id.tv_cart_js_couponAmount_full);

        ll_distribution_main = findViewById(R.id.ll_distribution_main);   //配送方式Layout 主干网
        tv_distribution_main = findViewById(R.id.tv_distribution_main);   //配送方式名称 主干网
        tv_distribution_main_name = findViewById(R.id.tv_distribution_main_name);   //配送方式名称 主干网
        tv_distribution_main_price = findViewById(R.id.tv_distribution_main_price);   //配送方式价格 总价处
        checkbox_distribution_main = findViewById(R.id.checkbox_distribution_main);   //主配送网
        checkbox_distribution_main.setChecked(true);
        tv_cart_distribution_main_price = findViewById(R.id.tv_cart_distribution_main_price);   //配送方式价格 计算处
        ll_cart_distribution_main = findViewById(R.id.ll_cart_distribution_main);   //配送方式价格 计算处
        tv_cart_distribution_main_name = findViewById(R.id.tv_cart_distribution_main_name);   //计算名
        // Tapping either delivery checkbox sets it back to checked, so the user cannot clear them.
        // Only getFreightDataSuccess and getFreightDataFail uncheck the main-line box.
        checkbox_distribution_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_distribution_main.setChecked(true);
            }
        });
        ll_distribution_city = findViewById(R.id.ll_distribution_city);   //配送方式名称 鲁班同城
        tv_distribution_city = findViewById(R.id.tv_distribution_city);   //配送方式名称 鲁班同城
        tv_distribution_city_name = findViewById(R.id.tv_distribution_city_name);   //配送方式名称 鲁班同城
        tv_distribution_city_price = findViewById(R.id.tv_distribution_city_price);   //配送方式价格 鲁班同城
        ll_cart_distribution_city = findViewById(R.id.ll_cart_distribution_city);   //配送方式 计算处
        tv_cart_distribution_city_name = findViewById(R.id.tv_cart_distribution_city_name);   //配送方式 计算处
        tv_cart_distribution_city_price = findViewById(R.id.tv_cart_distribution_city_price);   //配送方式 计算处

        ll_cart_installation = findViewById(R.id.ll_cart_installation);   //安装费 计算处
        tv_cart_installation_name = findViewById(R.id.tv_cart_installation_name);   //安装费 计算处
        tv_cart_installation_price = findViewById(R.id.tv_cart_installation_price);   //安装费 计算处


        checkbox_distribution_city = findViewById(R.id.checkbox_distribution_city);   //鲁班同城配送
        checkbox_distribution_city.setChecked(true);
        checkbox_distribution_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox_distribution_city.setChecked(true);
            }
        });

        tv_services_installation = findViewById(R.id.tv_services_installation);   //服务选项
        tv_services_installation_A_name = findViewById(R.id.tv_services_installation_A_name);   //服务选项 名字
        tv_services_installation_A_price = findViewById(R.id.tv_services_installation_A_price);   //服务选项 金额
        checkbox_services_installation_A = findViewById(R.id.checkbox_services_installation_A);   //服务选项A 选择框
        ll_services_installation_A = findViewById(R.id.ll_services_installation_A);   //服务选项Layout A
        tv_services_installation_B_name = findViewById(R.id.tv_services_installation_B_name);   //服务选项 名字
        checkbox_services_installation_B = findViewById(R.id.checkbox_services_installation_B);   //服务选项B 选择框
        ll_services_installation_B = findViewById(R.id.ll_services_installation_B);   //服务选项Layout  B
        ll_services_installation = findViewById(R.id.ll_services_installation);   //服务选项

        ll_cb_C = findViewById(R.id.ll_cb_C);
        ll_cb_D = findViewById(R.id.ll_cb_D);
        checkbox_mode_C = findViewById(R.id.checkbox_mode_C);   //非发票选项
        // No-invoice is the starting choice, matching the initial isInvoiced value of 3.
        checkbox_mode_C.setChecked(true);
        checkbox_mode_D = findViewById(R.id.checkbox_mode_D);   //发票选项
        tv_mode_D_price = findViewById(R.id.tv_mode_D_price);   //发票税额
        tv_mode_D_invoiceTitle = findViewById(R.id.tv_mode_D_invoiceTitle);   //公司名称
        tv_mode_D_invoiceType = findViewById(R.id.tv_mode_D_invoiceType);   //发票类型

        tv_cart_updateInvoice = findViewById(R.id.tv_cart_updateInvoice);   //修改发票
        ll_cart_coupon = findViewById(R.id.ll_cart_coupon);   //优惠券选择Layout
        tv_cart_isBuyVouchers = findViewById(R.id.tv_cart_isBuyVouchers);
        ll_cb_invoice = findViewById(R.id.ll_cb_invoice);
        ll_mode_D = findViewById(R.id.ll_mode_D);
        //价格计算处
        ll_cart_js_vip = findViewById(R.id.ll_cart_js_vip);
        tv_cart_js_vipPrice = findViewById(R.id.tv_cart_js_vipPrice);
        ll_cart_js_cash = findViewById(R.id.ll_cart_js_cash);
        tv_cart_js_cash = findViewById(R.id.tv_cart_js_cash);
        //优惠券列表
        recycleView_cart_coupon1 = findViewById(R.id.recycleView_cart_coupon1);
        recycleView_cart_coupon2 = findViewById(R.id.recycleView_cart_coupon2);
        tv_cart_voucherName = findViewById(R.id.tv_cart_voucherName);
        tv_cart_js_taxes = findViewById(R.id.tv_cart_js_taxes);
        ll_cart_js_taxes = findViewById(R.id.ll_cart_js_taxes);
        tv_cart_js_totalPrice = findViewById(R.id.tv_cart_js_totalPrice);

        //商品列表
        setRecyclerSubmitGoods();
        // Writes the first total while the freight, delivery, install and tax fields are still
        // zero, and before setCouponListData and setCashCouponData set couponPrice and
        // fullCouponPrice below. Later callbacks rewrite it.
        loadOrderInfo();
        bindPhoneDialogFragment = new BindPhoneDialogFragment();

        // setCouponListData sets couponPrice and requests the default address, setWalletData only
        // shows or hides the wallet row, and setCashCouponData sets fullCouponPrice.
        setCouponListData();
        setWalletData();
        setCashCouponData();

        // Opens AddressChooseActivity with switchAddr and voucherId. onEvent(AddressEvent) case 4
        // receives a chosen address.
        layoutDefaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {         //地址选择
                // 跳转收货地址
                Bundle bundle = new Bundle();

                if (switchAddr == 0) {
                    bundle.putInt("isSubmitOrder", 1);
                }
                bundle.putInt("switchAddr", switchAddr);
                bundle.putLong("voucherId", voucherId);
                ActivityUtil.startActivity(CartSubmitActivity.this, AddressChooseActivity.class, bundle);
            }
        });
        setRecyclerView();
        layoutDefaultAddress.setIdCardData(false, CartSubmitActivity.this, submitData);
    }

    /**
     * Opens a date picker whose range runs from the stored arrival date to 31 December five years
     * later. The DateUtils month is treated as 1-based and lowered by one for Calendar, so a date
     * in month 3, day 15 of year Y gives start (Y, 2, 15) and end (Y+5, 11, 31). The start always
     * comes from customerArrivalTimestamp, never from an earlier pick.
     */
    private void showTimePickerView() {
        Log.d("到货时间", "---到货时间---->" + DateUtils.timeStampToSecond(customerArrivalTimestamp));
        int year = DateUtils.getYearByTimeStamp(customerArrivalTimestamp);
        int month = DateUtils.getMonthByTimeStamp(customerArrivalTimestamp);
        int day = DateUtils.getDayByTimeStamp(customerArrivalTimestamp);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        month = month - 1;
        startDate.set(year, month, day);
        endDate.set(year + 5, 11, 31);
        selectedDate.set(year, month, day);

        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String currentDate = DateUtils.ConverToString2(date);
                tv_customerArrivalTimestamp.setText(currentDate + " 左右");
                customerArrivalTimestampEnd = DateUtils.dayStringToTimeStamp(currentDate);
            }
        })
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(14)
                .setTitleSize(18)
                .setTitleText("选择到货时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)   //选中的日期
                .setRangDate(startDate, endDate)  //可选的开始日期和结束日期
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build()
                .show();

    }

    /**
     * Lays out the pictures in a four-column grid capped at eight, the same limit as the selector
     * count in pickImage. The add, delete and upload paths change HomeApp.resultPicSelectList and
     * then call notifyDataSetChanged.
     */
    private void setRecyclerView() {
        recyclerPicture.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));

        // CurrentRequestCode matches the type == CurrentRequestCode checks in onDeleteClick and
        // onErrorItemClick.
        picAdapter = new GridImageAdapter(CartSubmitActivity.this, CurrentRequestCode, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                pickImage();
            }
        });// 点击按钮上传图片
        picAdapter.setOnDeleteClickListener(CartSubmitActivity.this);
        picAdapter.setOnErrorItemClickListener(CartSubmitActivity.this, CurrentRequestCode);
        picAdapter.setList(HomeApp.resultPicSelectList);
        picAdapter.setSelectMax(8);
        recyclerPicture.setAdapter(picAdapter);
    }

    /**
     * Without read-storage permission, it requests it with code 110 and returns; a grant brings
     * onRequestPermissionsResult back here. With permission, it opens the multi-selector with the
     * camera on and up to eight images. The current picture paths are preselected, and goCompress
     * compares the returned list against them.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), 110);
                return;
            }
        }
        MultiImageSelector selector = MultiImageSelector.create(CartSubmitActivity.this);
        selector.showCamera(true);
        selector.count(8);
        selector.multi();

        List<String> originalData = new ArrayList<>();
        originalData.clear();
        originalData.addAll(PictureUtil.getStringSelect(HomeApp.resultPicSelectList));
        selector.origin((ArrayList<String>) originalData);
        selector.start(CartSubmitActivity.this, CurrentRequestCode);
    }

    //钱包
    private void setWalletData() {
        // Shows the wallet row only for hasWallet 1. getCartSubmitVouchersSucceed calls this again
        // after a refresh.
        if (hasWallet == 1) {
            ll_cart_wallet.setVisibility(View.VISIBLE);
            tv_cart_wallet_price.setText("￥ " + AppUtil.divide100(walletBalance));
        } else {
            ll_cart_wallet.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the goods adapter, which reports quantity and remark edits through
     * ModifyCartListener; changeItemNum and editProductRemark handle them.
     */
    private void setRecyclerSubmitGoods() {
        recyclerSubmitGoods.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(purchaseOrderItems, CartSubmitActivity.this, true, modelHomeApartmentDesignId, true);
        recyclerSubmitGoods.setAdapter(orderDetailAdapter);
        orderDetailAdapter.setModifyCartListener(this);
    }

    @Override
    protected void loadOrderInfo() {
        super.loadOrderInfo();

        // The same total the freight, invoice and install handlers show: taxTotal counts only with
        // an invoice (isInvoiced 1) and installationFee only with option A (isInstall 2). Example:
        // amount 500, freight 10, coupons 20 and 30, membership 99, city delivery 15, no main-line
        // fee, no invoice and no install gives 500+10-20-30+99+15 = 574.
        double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + (isInvoiced == 1 ? taxTotal : 0) - couponPrice - fullCouponPrice + memberShipPrice1 + (isInstall == 2 ? installationFee : 0) + ruBanFee);
        textTotalPrice.setText(AppUtil.doubleToString(price));
        // Refreshes returnInsurance for the useInsurance branch of getFreightDataFail.
        returnInsurance = order.getReturnInsurance();
        // Every branch hides ll_initial_payment. Only a non-full-payment order for an account
        // whose getSeeSettlementPrice is 1 also gets its text set. submitData must be non-null
        // when that check runs.
        if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
            if (submitData.getFullPayment() == 0) {
                //非全款
                ll_initial_payment.setVisibility(View.GONE);
                text_initial_payment.setText(order.getInitialPayment() + "");
            } else {
                ll_initial_payment.setVisibility(View.GONE);
            }
        } else {
            ll_initial_payment.setVisibility(View.GONE);
        }
    }

    // 提交订单
    public void NextOrderConfirm() {
        // Builds server URLs for the uploaded pictures. It then either sends the user to identity
        // upload, when that upload is shown and incomplete, or starts beforeSubmitValidate under a
        // progress dialog. Both submit branches send the same arguments; with deliveryMode 1,
        // doValidate must pass first. Nothing happens when submitData is null.
        String orderImages = PictureUtil.getServerImageUrl(HomeApp.resultPicSelectList);
        if (submitData != null) {
            if (submitData.getShowUploadIdentity() == 1 && submitData.getIsIdentityAll() == 0) {
                //身份证图片未上传
                IntentUtils.goToIdCard(this, false, submitData);
            } else {
                // 无主干网配送时不做校验
                if(deliveryMode!=null && deliveryMode==2){
                    arrivalTime = calculateArrivalTime(submitData.getMaxCommonSupplyCycle());
                    showProgressDialog("提交订单中...");
                    // The call carries the choices as codes: isInvoiced (1 or 3), deliveryMode,
                    // isInstall (2 or 1) and walletType (1 or 0). It also carries the ×100
                    // membership price and customerArrivalTimestampEnd, which is null when no
                    // arrival row was shown.
                    mvpPresenter.beforeSubmitValidate(submitData.getOipIds(), receiveAddressId, isInvoiced, useInsurance, deliveryMode, orderRemark,
                            4, invoiceInfo, memberShipPrice, voucherId, invoiceTitleId, isInstall, walletType, orderImages,customerArrivalTimestampEnd,modelHomeApartmentDesignId);
                }else {
                    if (doValidate()) {
                        arrivalTime = calculateArrivalTime(submitData.getMaxCommonSupplyCycle());
                        showProgressDialog("提交订单中...");
                        mvpPresenter.beforeSubmitValidate(submitData.getOipIds(), receiveAddressId, isInvoiced, useInsurance, deliveryMode, orderRemark,
                                4, invoiceInfo, memberShipPrice, voucherId, invoiceTitleId, isInstall, walletType, orderImages,customerArrivalTimestampEnd,modelHomeApartmentDesignId);
                    }
                }
            }
        }

    }

    /**
     * A new instance is built on every submit tap that needs the non-member prompt.
     */
    private OrderComfirmPopWindow orderComfirmPopWindow;
    @OnClick({R.id.ll_cb_C, R.id.ll_cb_D, R.id.btn_submit_order,
            R.id.checkbox_cart_wallet, R.id.ll_cart_wallet,
            R.id.checkbox_mode_C, R.id.checkbox_mode_D,
            R.id.checkbox_services_installation_A, R.id.checkbox_services_installation_B,
            R.id.ll_services_installation_A, R.id.ll_services_installation_B,
            R.id.tv_cart_updateInvoice, R.id.tv_cart_isBuyVouchers,
            R.id.tv_isInvoiced
    })
    public void onViewClicked(View view) {
        // Drops taps that come within DoubleClickUtil's window of the previous one, so a quick
        // second tap neither submits again nor flips a toggle back.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            // Replaces the collapsed invoice label with the full invoice options.
            case R.id.tv_isInvoiced:
                tv_isInvoiced.setVisibility(View.GONE);
                ll_isInvoiced.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit_order:
                // 非会员用户
                if(nonMemberFreeMoneyStr!=null &&!nonMemberFreeMoneyStr.isEmpty()){
                    orderComfirmPopWindow = new OrderComfirmPopWindow(this,this,nonMemberFreeMoneyStr);
                    orderComfirmPopWindow .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .show();
                }else {
                    NextOrderConfirm();
                }
                break;
            case R.id.tv_cart_isBuyVouchers:
                IntentUtils.toPurchaseVouchers(this, true, false);
                break;
            // The row and the checkbox toggle the same state. The visible total is not recomputed;
            // the choice reaches the server only as walletType.
            case R.id.checkbox_cart_wallet:
            case R.id.ll_cart_wallet:
                if (isUsedWallet) {
                    isUsedWallet = false;
                    walletType = 0;
                    checkbox_cart_wallet.setChecked(false);

                } else {
                    isUsedWallet = true;
                    walletType = 1;
                    checkbox_cart_wallet.setChecked(true);

                }
                break;
            // Clearing the invoice recomputes the total without taxTotal and hides the tax row and
            // invoice details. taxTotal itself is left as it was.
            case R.id.ll_cb_C:
            case R.id.checkbox_mode_C: {
                checkbox_mode_C.setChecked(true);
                checkbox_mode_D.setChecked(false);
                isInvoiced = 3;
                double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee - couponPrice - fullCouponPrice + memberShipPrice1 + (isInstall == 2 ? installationFee : 0) + ruBanFee);
                textTotalPrice.setText(AppUtil.doubleToString(price));
                ll_cart_js_taxes.setVisibility(View.GONE);
                tv_cart_updateInvoice.setVisibility(View.GONE);
                ll_cb_invoice.setVisibility(View.GONE);
                break;
            }
            // Does not set isInvoiced. It queries the saved invoice choice (the old* fields), and
            // getQueryInvoiceSucceed decides whether invoicing turns on.
            case R.id.ll_cb_D:

            case R.id.checkbox_mode_D:
                ll_cart_js_taxes.setVisibility(View.VISIBLE);
                mvpPresenter.queryInvoiceForApp(submitData.getOipIds(), oldInvoiceType, oldInvoiceKind, oldInvoiceTitleId);
                break;
            // Option A sets isInstall to 2 and adds installationFee, and option B removes it; the
            // inner branches differ only by taxTotal. For example, with a 574 total and an install
            // fee of 50, A shows 624 and B returns to 574.
            case R.id.checkbox_services_installation_A:
            case R.id.ll_services_installation_A:
                isInstall = 2;
                checkbox_services_installation_A.setChecked(true);
                checkbox_services_installation_B.setChecked(false);
                ll_cart_installation.setVisibility(View.VISIBLE);
                if (isInvoiced == 1) {
                    double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + taxTotal - couponPrice - fullCouponPrice + memberShipPrice1 + installationFee + ruBanFee);
                    textTotalPrice.setText(AppUtil.doubleToString(price));
                } else if (isInvoiced == 3) {
                    double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee - couponPrice - fullCouponPrice + memberShipPrice1 + installationFee + ruBanFee);
                    textTotalPrice.setText(AppUtil.doubleToString(price));
                }
                break;
            case R.id.checkbox_services_installation_B:
            case R.id.ll_services_installation_B:
                isInstall = 1;
                checkbox_services_installation_A.setChecked(false);
                checkbox_services_installation_B.setChecked(true);
                ll_cart_installation.setVisibility(View.GONE);
                if (isInvoiced == 1) {
                    double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + taxTotal - couponPrice - fullCouponPrice + memberShipPrice1 + ruBanFee);
                    textTotalPrice.setText(AppUtil.doubleToString(price));
                } else if (isInvoiced == 3) {
                    double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee - couponPrice - fullCouponPrice + memberShipPrice1 + ruBanFee);
                    textTotalPrice.setText(AppUtil.doubleToString(price));
                }
                break;
            // Reuses the existing invoice pop window when there is one; otherwise it builds one
            // from the last queried invoiceData.
            case R.id.tv_cart_updateInvoice:
                if (invoicePopWindow != null) {
                    invoicePopWindow.show();
                } else {
                    invoicePopWindow = DialogUtils.showInvoicePopWindow(this, this, invoiceData);
                }
                break;
        }
    }

    /**
     * Last saved invoice choice. These fields change only in getInsertOrModifyInvoiceSucceed. Mode
     * D and getInvoiceInfo_closed query with them, so closing the editor without saving brings
     * back this choice.
     */
    private int oldInvoiceType = 0;
    private int oldInvoiceKind = 0;
    private long oldInvoiceTitleId = 0;
    private QueryInvoiceData invoiceData = null;
    private InvoicePopWindow invoicePopWindow;
    /**
     * First invoice from the latest query that returned any, sent with the submit.
     */
    private QueryInvoiceInfo invoiceInfo = null;     // 发票信息

    /**
     * When isVisibility is true, the screen falls back to no invoice: it hides the tax rows,
     * unchecks D, sets isInvoiced to 3, shows the invoice pop window with the returned data and
     * recomputes the total. Otherwise the first returned invoice becomes active. Its tax, type,
     * kind and title are shown, isInvoiced becomes 1 and the total gains the tax. An empty invoice
     * list changes nothing but invoiceData.
     */
    @Override
    public void getQueryInvoiceSucceed(QueryInvoiceData invoiceData, boolean isVisibility) {
        if (isVisibility) {
            this.invoiceData = invoiceData;
            ll_cb_invoice.setVisibility(View.GONE);
            tv_cart_updateInvoice.setVisibility(View.GONE);
            tv_mode_D_price.setVisibility(View.GONE);
            ll_cart_js_taxes.setVisibility(View.GONE);
            if (invoicePopWindow != null) {
                invoicePopWindow.show();
                invoicePopWindow.setInvoiceInfo(this.invoiceData);
            } else {
                invoicePopWindow = DialogUtils.showInvoicePopWindow(this, this, this.invoiceData);
            }
            checkbox_mode_C.setChecked(true);
            checkbox_mode_D.setChecked(false);
            isInvoiced = 3;
            double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee - couponPrice - fullCouponPrice + memberShipPrice1 + (isInstall == 2 ? installationFee : 0) + ruBanFee);
            textTotalPrice.setText(AppUtil.doubleToString(price));
        } else {
            this.invoiceData = invoiceData;
            if (invoicePopWindow != null) {
                invoicePopWindow.setInvoiceInfo(this.invoiceData);
            }
            if (this.invoiceData.getInvoice().size() > 0) {
                this.invoiceInfo = invoiceData.getInvoice().get(0);
                ll_cb_invoice.setVisibility(View.VISIBLE);
                tv_cart_updateInvoice.setVisibility(View.VISIBLE);
                tv_mode_D_price.setVisibility(View.VISIBLE);
                ll_cart_js_taxes.setVisibility(View.VISIBLE);
                taxTotal = this.invoiceInfo.getTaxTotalDeci();
                tv_mode_D_price.setText("¥ " + AppUtil.doubleToString(taxTotal));
                tv_cart_js_taxes.setText("¥ " + AppUtil.doubleToString(taxTotal));
                invoiceType = this.invoiceInfo.getInvoiceType();
                // Only types 2 and 3 set the type label; any other type leaves the previous label
                // text.
                switch (invoiceType) {
                    case 2:
                        tv_mode_D_invoiceType.setText("（专票）");
                        break;
                    case 3:
                        tv_mode_D_invoiceType.setText("（普票）");
                        break;
                }
                // A zero tax hides the tax row and the mode D section, yet isInvoiced still
                // becomes 1 below.
                if (taxTotal == 0) {
                    ll_cart_js_taxes.setVisibility(View.GONE);
                    ll_mode_D.setVisibility(View.GONE);
                }
                String invoiceTitle = this.invoiceInfo.getInvoiceTitle();
                invoiceKind = this.invoiceInfo.getInvoiceKind();
                tv_mode_D_invoiceTitle.setText(invoiceTitle);
                checkbox_mode_C.setChecked(false);
                checkbox_mode_D.setChecked(true);
                isInvoiced = 1;
                double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + taxTotal - couponPrice - fullCouponPrice + memberShipPrice1 + (isInstall == 2 ? installationFee : 0) + ruBanFee);
                textTotalPrice.setText(AppUtil.doubleToString(price));
            }
        }
    }

    //添加或修改发票信息
    public void updateInvoiceInfo(QueryInvoiceInfo info) {
        // Stores the edited type and kind before saving, because getInsertOrModifyInvoiceSucceed
        // copies them into the old* fields once the save succeeds.
        invoiceType = info.getInvoiceType();
        invoiceKind = info.getInvoiceKind();
        mvpPresenter.addOrModifyInvoiceForApp(info);
    }

    //查询发票信息
    public void getInvoiceInfo(int invoiceType, int invoiceKind) {
        // Queries with a new type and kind without touching the old* fields, so closing the editor
        // can still return to the saved choice.
        this.invoiceType = invoiceType;
        this.invoiceKind = invoiceKind;
        mvpPresenter.queryInvoiceForApp(submitData.getOipIds(), this.invoiceType, this.invoiceKind, invoiceTitleId);
    }

    //选择发票信息移除未保存
    public void getInvoiceInfo_closed() {
        // Queries again with the old* values, putting back the last saved invoice.
        mvpPresenter.queryInvoiceForApp(submitData.getOipIds(), oldInvoiceType, oldInvoiceKind, oldInvoiceTitleId);
    }

    /**
     * After a save, the current type and kind plus the returned title id become the saved choice,
     * and a new query is sent with them.
     */
    @Override
    public void getInsertOrModifyInvoiceSucceed(long titleId) {
        oldInvoiceTitleId = titleId;
        oldInvoiceKind = invoiceKind;
        oldInvoiceType = invoiceType;
        mvpPresenter.queryInvoiceForApp(submitData.getOipIds(), invoiceType, invoiceKind, oldInvoiceTitleId);
    }

    private int invoiceType = 0;        // 发票类型(2 专票 3 普票)
    private int invoiceKind = 0;        // 发票种类
    private long invoiceTitleId = 0;    // 发票抬头ID
    private double ruBanFee = 0;              //鲁班同城价格
    private double installationFee = 0;          //安装费
    /**
     * 购物车提交数据刷新
     *
     * @param submitData
     */
    @Override
    public void getCartSubmitVouchersSucceed(SubmitData submitData) {

        // Applies refreshed submit data. Only isIdentityAll is copied into the stored submitData,
        // while order, vouchers, cash voucher, wallet flag and both membership prices are
        // replaced. The coupon, cash and wallet rows are redone before loadOrderInfo, so the total
        // uses the new couponPrice and fullCouponPrice. If the new voucherList is empty, vouchers
        // keeps its old entries, but setCouponListData still sets couponPrice to 0.
        layoutDefaultAddress.setIdCardData(false, CartSubmitActivity.this, submitData);
        this.submitData.setIsIdentityAll(submitData.getIsIdentityAll());
        voucherId = submitData.getVoucherId();
        order = submitData.getOrder();
        memberShipPrice = submitData.getMemberShipPrice() * 100;
        memberShipPrice1 = submitData.getMemberShipPrice();
        voucherList = submitData.getVoucherList();
        if (voucherList != null && voucherList.size() > 0) {
            vouchers.clear();
            for (int i = 0; i < voucherList.size(); i++) {
                vouchers.add(voucherList.get(i).get(0));
            }
        }
        setCouponListData();
        cashVourchData = submitData.getCashVoucher();
        setCashCouponData();
        hasWallet = submitData.getHasWallet();
        setWalletData();
        loadOrderInfo();
        nonMemberFreeMoneyStr = submitData.getNonMemberFreeMoneyStr();
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void submitProductSuccess(SubmitData submitData) {

    }

    @Override
    public void getTokenSucceed(String token) {
        // 图片上传
        uploadImages(token);
    }

    //上传图片
    private void uploadImages(String token) {
        // Starts one UploadSubmitIamgeTask for each compressed image, passing its index in the
        // full picture list and the batch size. indexOf compares by path and gives -1 for a path
        // not in the list. compressImages must be set by PictureEvent 11 before the token arrives.
        List<String> originalData = new ArrayList<>();
        originalData.clear();
        originalData.addAll(PictureUtil.getStringSelect(HomeApp.resultPicSelectList));
        for (int i = 0; i < compressImages.size(); i++) {
            KLog.i("图片位置---", originalData.indexOf(compressImages.get(i).getPath()));
            new UploadSubmitIamgeTask(this, compressImages.get(i), originalData.indexOf(compressImages.get(i).getPath()), compressImages.size(), token);
        }
    }

    /**
     * Sets fullCouponPrice from the cash voucher's getLeftAmount and shows it as "- ¥ N" in both
     * rows. Without a cash voucher, it resets the value to 0 and hides the rows.
     */
    private void setCashCouponData() {
        if (cashVourchData != null) {
            fullCouponPrice = cashVourchData.getLeftAmount();
            tv_cart_couponAmount_full.setText("- ¥ " + fullCouponPrice);
            tv_cart_js_couponAmount_full.setText("- ¥ " + fullCouponPrice);
            ll_cart_coupon_full.setVisibility(View.VISIBLE);
            tv_cart_js_couponAmount_full.setVisibility(View.VISIBLE);
            ll_cart_js_coupon_full.setVisibility(View.VISIBLE);
        } else {
            fullCouponPrice = 0;
            ll_cart_coupon_full.setVisibility(View.GONE);
            tv_cart_js_couponAmount_full.setVisibility(View.GONE);
            ll_cart_js_coupon_full.setVisibility(View.GONE);
        }

    }

    /**
     * Both coupon adapters are created anew on each setCouponListData call that has vouchers. The
     * first gets the full groups with showBuyVouchers and voucherId, and the second receives the
     * applied list.
     */
    private void setRecyclerCoupon1() {
        recycleView_cart_coupon1.setLayoutManager(new LinearLayoutManager(this));
        coupon1ListAdapter = new CartCoupon1ListAdapter(this, voucherList, showBuyVouchers, voucherId);
        recycleView_cart_coupon1.setAdapter(coupon1ListAdapter);
    }

    private void setRecyclerCoupon2() {
        recycleView_cart_coupon2.setLayoutManager(new LinearLayoutManager(this));
        coupon2ListAdapter = new CartCoupon2ListAdapter(this);
        recycleView_cart_coupon2.setAdapter(coupon2ListAdapter);
    }

    /**
     * Rebuilds both voucher lists from vouchers. It sets couponPrice to the sum of getFreeMoney
     * over vouchers (free money 20 and 30 give 50) and asks again for the default address, passing
     * voucherId only when voucherList has groups. It then fills the breakdown rows for the item
     * amount, membership price and member rebate.
     */
    private void setCouponListData() {
        if (vouchers != null && vouchers.size() > 0) {
            setRecyclerCoupon1();
            setRecyclerCoupon2();
            coupon1ListAdapter.clear();
            coupon1ListAdapter.addAll(vouchers);
            coupon2ListAdapter.clear();
            coupon2ListAdapter.addAll(vouchers);
        }
        if (voucherList != null && voucherList.size() > 0) {
            ll_cart_coupon.setVisibility(View.VISIBLE);
            recycleView_cart_coupon2.setVisibility(View.VISIBLE);
            couponPrice = 0;
            for (int i = 0; i < vouchers.size(); i++) {
                couponPrice += vouchers.get(i).getFreeMoney();
            }
            if (switchAddr == 0) {
                mvpPresenter.getDefaultAddressReq(1, voucherId);
            } else {
                mvpPresenter.getDefaultAddressReq(0, voucherId);
            }
        } else {
            couponPrice = 0;
            ll_cart_coupon.setVisibility(View.GONE);
            recycleView_cart_coupon2.setVisibility(View.GONE);
            //请求默认地址
            if (switchAddr == 0) {
                mvpPresenter.getDefaultAddressReq(1, null);
            } else {
                mvpPresenter.getDefaultAddressReq(0, null);
            }

        }
        // Both branches keep the buy-vouchers link invisible. A nonzero showBuyVouchers only
        // forces the coupon section visible even when there are no vouchers.
        if (showBuyVouchers == 0) {
            tv_cart_isBuyVouchers.setVisibility(View.INVISIBLE);
        } else {
            tv_cart_isBuyVouchers.setVisibility(View.INVISIBLE);
            ll_cart_coupon.setVisibility(View.VISIBLE);
        }

        tv_cart_js_totalPrice.setText("¥ " + (AppUtil.doubleToString(order.getTotalAmount())));

        if (memberShipPrice1 == 0) {
            ll_cart_js_vip.setVisibility(View.GONE);
        } else {
            ll_cart_js_vip.setVisibility(View.VISIBLE);
            tv_cart_js_vipPrice.setText("¥ " + (AppUtil.doubleToString(memberShipPrice1)));
        }

        // The rebate row appears only for a positive amount and is not part of any computed total.
        if (order.getMemberRebateTotalAmount() > 0) {
            ll_cart_js_cash.setVisibility(View.VISIBLE);
            tv_cart_js_cash.setText("¥ " + AppUtil.doubleToString(order.getMemberRebateTotalAmount()));
        } else {
            ll_cart_js_cash.setVisibility(View.GONE);
        }
        Log.d("898", "可抵扣金额--couponPrice-222->" + couponPrice);


    }

    /**
     * "toBuy" reloads the cart submit data, which ends in getCartSubmitVouchersSucceed. "vouchers"
     * takes the voucher chosen on SelectCouponActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicTypeEvent event) {
        switch (event.getWhat()) {
            case "vouchers":
                // 选中的券替换它所在那组的券，重算优惠和合计
                couponData = (CouponData) event.getObj();
                voucherId = couponData.getVoucherId();
                // The chosen id is searched for in every group, and the group that holds it gets
                // the new voucher at its index. For example, groups [[A,B],[C]] with B chosen turn
                // vouchers [A,C] into [B,C]. If no group holds the id, vouchers stays the same but
                // voucherId still takes the new id.
                for (int i = 0; i < voucherList.size(); i++) {
                    for (CouponData c : voucherList.get(i)) {
                        if (c.getVoucherId() == voucherId) vouchers.set(i, couponData);
                    }
                }
                setCouponListData();
                break;
            case "toBuy":
                mvpPresenter.cartSubmitReq(purchaseOrderIds,modelHomeApartmentDesignId);

                break;
        }
    }

    /**
     * Reads three optional fee blocks, each setting its own field. The main-line block sets
     * logisticsFee and deliveryMode (1 when present, 2 when absent), and the city block sets
     * ruBanFee. The install block sets installationFee, and a positive option-A price also checks
     * A and sets isInstall to 2. A block with a zero price keeps its selection row but hides its
     * breakdown row.
     */
    @Override
    public void getFreightDataSuccess(FreightData freightData) {
        if (freightData.getDeppon() != null) {
            DepponData deppon = freightData.getDeppon();
            if (deppon.getFirstTitle() != null) {
                tv_distribution_main.setText(deppon.getFirstTitle());
                ll_distribution_main.setVisibility(View.VISIBLE);
                ll_cart_distribution_main.setVisibility(View.VISIBLE);
            } else {
                ll_distribution_main.setVisibility(View.GONE);
                ll_cart_distribution_main.setVisibility(View.GONE);
            }

            if (deppon.getSecondTitle() != null) {
                // A colon is added after the title only when a price follows it.
                if(deppon.getTotalFee()>0){
                    tv_distribution_main_name.setText(deppon.getSecondTitle()+"：");
                }else{
                    tv_distribution_main_name.setText(deppon.getSecondTitle());
                }
                tv_cart_distribution_main_name.setText(deppon.getSecondTitle());
            }
            if (deppon.getTotalFee() > 0) {
                deliveryMode = 1;
                logisticsFee = deppon.getTotalFee();
                ll_distribution_main.setVisibility(View.VISIBLE);
                ll_cart_distribution_main.setVisibility(View.VISIBLE);
                tv_cart_distribution_main_name.setVisibility(View.VISIBLE);
                tv_cart_distribution_main_price.setText("¥ " + AppUtil.doubleToString(logisticsFee));

                tv_distribution_main_price.setText("¥ " + AppUtil.doubleToString(logisticsFee));
                tv_distribution_main_price.setVisibility(View.VISIBLE);
            } else {
                deliveryMode = 1;
                logisticsFee = deppon.getTotalFee();
                ll_distribution_main.setVisibility(View.VISIBLE);
                tv_distribution_main_price.setVisibility(View.INVISIBLE);
                ll_cart_distribution_main.setVisibility(View.GONE);
            }
        } else {
            logisticsFee = 0.00;
            ll_distribution_main.setVisibility(View.GONE);
            ll_cart_distribution_main.setVisibility(View.GONE);
            checkbox_distribution_main.setChecked(false);
            deliveryMode = 2;
        }
        if (freightData.getLubanDelivery() != null) {
            LubanDeliveryData lubanDelivery = freightData.getLubanDelivery();
            if (lubanDelivery.getFirstTitle() != null) {
                tv_distribution_city.setText(lubanDelivery.getFirstTitle());
                ll_distribution_city.setVisibility(View.VISIBLE);
                ll_cart_distribution_city.setVisibility(View.VISIBLE);
            } else {
                ll_distribution_city.setVisibility(View.GONE);
                ll_cart_distribution_city.setVisibility(View.GONE);
            }

            if (lubanDelivery.getSecondTitle() != null) {
                tv_distribution_city_name.setText(lubanDelivery.getSecondTitle()+"：");
                tv_cart_distribution_city_name.setText(lubanDelivery.getSecondTitle());
            }
            // Only a positive city price is stored and shown; anything else resets ruBanFee to 0
            // and hides the breakdown row.
            if (lubanDelivery.getLubanDeliveryTotalPrice() > 0) {
                ruBanFee = lubanDelivery.getLubanDeliveryTotalPrice();
                tv_distribution_city_price.setText("¥ " + AppUtil.doubleToString(ruBanFee));
                tv_distribution_city_price.setVisibility(View.VISIBLE);
                ll_cart_distribution_city.setVisibility(View.VISIBLE);
                tv_cart_distribution_city_price.setText("¥ " + AppUtil.doubleToString(ruBanFee));
            } else {
                ruBanFee = 0;
                tv_distribution_city_price.setVisibility(View.INVISIBLE);
                ll_cart_distribution_city.setVisibility(View.GONE);
            }
        } else {
            ll_distribution_city.setVisibility(View.GONE);
            ll_cart_distribution_city.setVisibility(View.GONE);
            ruBanFee = 0;
        }
        if (freightData.getLubanInstall() != null) {
            LubanInstallData lubanInstall = freightData.getLubanInstall();
            if (lubanInstall.getFirstTitle() != null) {
                tv_services_installation.setText(lubanInstall.getFirstTitle());
                ll_services_installation.setVisibility(View.VISIBLE);
            } else {
                ll_services_installation.setVisibility(View.GONE);
                ll_cart_installation.setVisibility(View.GONE);
            }
            //安装服务 A
            if (lubanInstall.getFirstOption() != null) {
                ll_services_installation_A.setVisibility(View.VISIBLE);
                if (lubanInstall.getFirstOption().getSecondTitle() != null) {
                    tv_services_installation_A_name.setText(lubanInstall.getFirstOption().getSecondTitle()+"：");
                    tv_cart_installation_name.setText(lubanInstall.getFirstOption().getSecondTitle());
                }
                // A positive option-A price preselects A; checkbox B is not changed here.
                if (lubanInstall.getFirstOption().getLubanInstallTotalPrice() > 0) {
                    installationFee = lubanInstall.getFirstOption().getLubanInstallTotalPrice();
                    tv_services_installation_A_price.setText("¥ " + AppUtil.doubleToString(installationFee));
                    ll_cart_installation.setVisibility(View.VISIBLE);
                    tv_cart_installation_price.setText("¥ " + AppUtil.doubleToString(installationFee));
                    checkbox_services_installation_A.setChecked(true);
                    isInstall = 2;
                } else {
                    installationFee = 0;
                    ll_cart_installation.setVisibility(View.GONE);
                }
            } else {
                installationFee = 0;
                ll_services_installation_A.setVisibility(View.GONE);
                ll_cart_installation.setVisibility(View.GONE);
            }
            //安装服务 B
            if (lubanInstall.getSecondOption() != null) {
                ll_services_installation_B.setVisibility(View.VISIBLE);
                if (lubanInstall.getSecondOption().getSecondTitle() != null) {
                    tv_services_installation_B_name.setText(lubanInstall.getSecondOption().getSecondTitle());
                }
            } else {
                ll_services_installation_B.setVisibility(View.GONE);
            }
        } else {
            ll_services_installation.setVisibility(View.GONE);
            ll_cart_installation.setVisibility(View.GONE);
        }

        // The closing total adds installationFee without checking isInstall. It is nonzero only
        // after a positive option-A price, which set isInstall to 2 just above.
        if (isInvoiced == 1) {
            double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + taxTotal - couponPrice - fullCouponPrice + memberShipPrice1 + installationFee + ruBanFee);
            textTotalPrice.setText(AppUtil.doubleToString(price));
        } else if (isInvoiced == 3) {
            double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee - couponPrice - fullCouponPrice + memberShipPrice1 + installationFee + ruBanFee);
            textTotalPrice.setText(AppUtil.doubleToString(price));
        }
    }

    /**
     * Writes the total twice. The first write includes logisticsFee, plus returnInsurance when
     * useInsurance is 1. After switching to deliveryMode 2, the second write leaves out
     * logisticsFee and insurance, and that value stays on screen.
     */
    @Override
    public void getFreightDataFail() {
        if (useInsurance == 1) {
            double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + returnInsurance - couponPrice - fullCouponPrice + memberShipPrice1 + (isInstall == 2 ? installationFee : 0) + ruBanFee);
            textTotalPrice.setText(AppUtil.doubleToString(price));
        } else {
            double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee - couponPrice - fullCouponPrice + memberShipPrice1 + (isInstall == 2 ? installationFee : 0) + ruBanFee);
            textTotalPrice.setText(AppUtil.doubleToString(price));
        }

        tv_cart_distribution_main_name.setVisibility(View.GONE);
        ll_cart_distribution_city.setVisibility(View.GONE);
        checkbox_distribution_main.setChecked(false);
        deliveryMode = 2;
        if (isInvoiced == 1) {
            double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + taxTotal - couponPrice - fullCouponPrice + memberShipPrice1 + (isInstall == 2 ? installationFee : 0) + ruBanFee);
            textTotalPrice.setText(AppUtil.doubleToString(price));
        } else if (isInvoiced == 3) {
            double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() - couponPrice - fullCouponPrice + memberShipPrice1 + (isInstall == 2 ? installationFee : 0) + ruBanFee);
            textTotalPrice.setText(AppUtil.doubleToString(price));
        }
    }

    @Override
    public void getAddressSuccess(AddressEntity addressEntity) {
        // A non-null address becomes the receiving address and starts the fare query under a
        // progress dialog. A null address sets receiveAddressId to 0, zeroes the main-line, city
        // and install fees with their rows hidden, and recomputes the total; deliveryMode is left
        // as it was.
        layoutDefaultAddress.setAddressEntity(addressEntity);
        if (addressEntity != null) {
            defaultAddressEntity = addressEntity;
            receiveAddressId = defaultAddressEntity.getReceiveAddressId();
            showLoad();
            mvpPresenter.queryOpisFareTask(submitData.getOipIds(), receiveAddressId, modelHomeApartmentDesignId);
        } else {
            defaultAddressEntity = null;
            receiveAddressId = 0;
            ll_distribution_main.setVisibility(View.GONE);
            ll_cart_distribution_main.setVisibility(View.GONE);
            logisticsFee = 0;
            ll_distribution_city.setVisibility(View.GONE);
            ll_cart_distribution_city.setVisibility(View.GONE);
            ruBanFee = 0;
            ll_services_installation.setVisibility(View.GONE);
            ll_cart_installation.setVisibility(View.GONE);
            installationFee = 0;
            if (isInvoiced == 1) {
                double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee + taxTotal - couponPrice - fullCouponPrice + memberShipPrice1 + installationFee + ruBanFee);
                textTotalPrice.setText(AppUtil.doubleToString(price));
            } else if (isInvoiced == 3) {
                double price = (freightPrice + order.getTotalAmount() + order.getTotalInstallationFee() + logisticsFee - couponPrice - fullCouponPrice + memberShipPrice1 + installationFee + ruBanFee);
                textTotalPrice.setText(AppUtil.doubleToString(price));
            }

        }
    }

    @Override
    public void getFrieghtSuccess(Frieght frieght) {
        // Stores the freight, recomputes the total through loadOrderInfo, and passes the freight
        // to updateDailylifePrice with a flag that is true only for deliveryMode 2.
        freightPrice = (double) frieght.getPrice();
        textFreight.setText(freightPrice + "");
        textFareBottom.setText("(" + "运费:" + frieght.getPrice() + ")");
        loadOrderInfo();

        if (deliveryMode == 2) {
            updateDailylifePrice(true, freightPrice);
        } else {
            updateDailylifePrice(false, freightPrice);
        }
    }

    /**
     * 地址选择
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        // Case 4 carries a chosen AddressEntity and goes straight to the fare query. Case 2
        // reloads the default address with voucherId, choosing 1 or 0 from switchAddr as
        // setCouponListData does.
        switch (event.getWhat()) {
            // 地址选择
            case 4:
                defaultAddressEntity = (AddressEntity) event.getObj();
                receiveAddressId = defaultAddressEntity.getReceiveAddressId();
                layoutDefaultAddress.setAddressEntity(defaultAddressEntity);

                showLoad();
                mvpPresenter.queryOpisFareTask(submitData.getOipIds(), receiveAddressId, modelHomeApartmentDesignId);
                break;
            // 选择收货地址 通知
            case 2:
                showLoadLayout();
                if (switchAddr == 0) {
                    mvpPresenter.getDefaultAddressReq(1, voucherId);
                } else {
                    mvpPresenter.getDefaultAddressReq(0, voucherId);
                }
                break;
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog("运费加载中...");
    }

    /**
     * Closes through the helper and then again through the inherited progressDialog field when it
     * is set.
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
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

    /**
     * Error codes are handed to the inherited commFailResult.
     */
    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    /**
     * getCode and bindPhone are the BindPhoneCallBack entry points. Each shows progress and sends
     * the phone number to the presenter, together with the code when binding.
     */
    @Override
    public void getCode(String phone) {
        showProgress("发送验证码...");
        mvpPresenter.sendCodeSms(phone);
    }


    /**
     * Shows the fragment created in initUI on the platform fragment manager.
     */
    private void showBindPhoneDialog() {
        bindPhoneDialogFragment.show(getFragmentManager(), "dialogFrgment");
    }

    @Override
    public void bindPhone(String number, String code) {
        showProgress("绑定中...");
        mvpPresenter.bindPhoneReq(number, code);
    }

    @Override
    public void hidenDialogFragment() {
        if (bindPhoneDialogFragment != null) {
            bindPhoneDialogFragment.dismiss();
        }
    }

    /**
     * After binding, switches to deliveryMode 2 and passes the current freight to
     * updateDailylifePrice, as getFrieghtSuccess does for that mode.
     */
    @Override
    public void bindSuccess() {
        deliveryMode = 2;
        updateDailylifePrice(true, freightPrice);

    }

    /**
     * Created by initLocation and configured for a single high-accuracy fix with the cache off and
     * mock positions refused, so each start reports to onLocationChanged once.
     */
    private AMapLocationClient mLocationClient = null;

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Any exception while building or starting the client is printed, and no location is
        // taken.
        try {
            mLocationClient = new AMapLocationClient(this);
            //AMapLocationClientOption为定位参数类
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //关闭定位缓存
            mLocationOption.setLocationCacheEnable(false);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //不允许模拟位置
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //给定位客户端对象设置定位监听接口
            mLocationClient.setLocationListener(this);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only a successful fix writes the address, region names and coordinates into HomeApp's
        // static fields. A null result or an error code leaves the previous values in place.
        if (null != location) {
            //解析定位结果
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                HomeApp.address = location.getAddress();
                HomeApp.province = location.getProvince();
                HomeApp.city = location.getCity();
                HomeApp.area = location.getDistrict();
                HomeApp.longitude = location.getLongitude();
                HomeApp.latitude = location.getLatitude();

            }
        }

    }

    /**
     * Asks for fine and coarse location through AndPermission with code 112. This activity is the
     * callback, and rationaleListener supplies the explanation dialog.
     */
    private void requestLocationPermission() {
        AndPermission.with(this)
                .requestCode(112)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Clears the shared picture list so the next submit screen starts without these pictures, and
     * unregisters from EventBus to match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HomeApp.resultPicSelectList.clear();

    }

    /**
     * Closes the progress dialog and pop windows every time the screen leaves the foreground, for
     * example when the image selector or address picker opens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissProgressDialog();

        DialogUtils.releasePopWindow();
    }



    /**
     * 图片事件处理
     *
     * @param event 图片处理
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PictureEvent event) {
        // Runs on the thread that posts the event. Case 11 keeps the compressed images and asks
        // for an upload token, and getTokenSucceed then starts the uploads. Case 1 closes the
        // dialog and redraws the grid.
        switch (event.getWhat()) {
            case 11:
                // 图片压缩完成，进行图片上传
                compressImages = (List<LocalMedia>) event.getObj();
                mvpPresenter.getTokenReq();
                break;
            case 1:
                // 图片上传完成
                dismissProgressDialog();
                recyclerPicture.setVisibility(View.VISIBLE);
                picAdapter.notifyDataSetChanged();
                Log.d("评价", "------------------------上传完成------");
                break;
        }
    }

    /**
     * Removes the picture at pos from the shared list, so the grid and later uploads no longer
     * include it.
     */
    @Override
    public void onDeleteClick(int pos, View v, int type) {
        if (type == CurrentRequestCode) {
            HomeApp.resultPicSelectList.remove(pos);
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Retries one failed picture by wrapping the entry at pos in a one-element list and
     * compressing it again. That goes back through the compress, token and upload path.
     */
    @Override
    public void onErrorItemClick(int pos, View v, int type) {
        if (type == CurrentRequestCode) {
            showProgressDialog("图片上传中...");
            List<LocalMedia> tempList = new ArrayList<>(Arrays.asList(HomeApp.resultPicSelectList.get(pos)));
            PictureUtil.compressImage(tempList, type, this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 110 is the storage request from pickImage, and a grant reopens the selector; a
        // denial does nothing. Every other code, including 1 from checkNeedPermissions, goes to
        // the superclass.
        if (requestCode == 110) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //如果有这个权限，打开图库选择器
                pickImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //请求权限
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the platform says a rationale is due, it shows an explanation dialog and requests
        // only on OK; Cancel leaves the permission unrequested. Otherwise it requests at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(CartSubmitActivity.this,
                                    new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Used by requestLocationPermission to show AndPermission's own rationale dialog.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // 弹窗提醒用户权限用途
            // 这里使用的Dialog是：AndPermission提供的，也可以使用其它自定义的Dialog。
            AndPermission.rationaleDialog(CartSubmitActivity.this, rationale).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for CurrentRequestCode is handled. The selector returns the
        // whole current selection as paths, which goCompress compares with the stored list.
        if (requestCode == CurrentRequestCode && resultCode == RESULT_OK) {
            List<String> selectResult = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            StringBuilder sb = new StringBuilder();
            for (String s : selectResult) {
                sb.append(s);
                sb.append("\n");
            }
            goCompress(requestCode, selectResult);
        }
    }

    /**
     * Compares the previous paths with the new selection. getNewCompressSelect gives the images
     * still to compress, and getNewMediaSelect gives the list that replaces
     * HomeApp.resultPicSelectList. With nothing new, the dialog closes and the grid redraws;
     * otherwise compression starts, and its completion is handled as PictureEvent 11.
     */
    private void goCompress(final int requestCode, final List<String> selectResult) {
        showProgressDialog("图片上传中...");
        List<String> originalData = new ArrayList<>();
        originalData.clear();
        originalData.addAll(PictureUtil.getStringSelect(HomeApp.resultPicSelectList));
        List<LocalMedia> listMedia = PictureUtil.getNewCompressSelect(originalData, selectResult);

        List<LocalMedia> resultSelect = PictureUtil.getNewMediaSelect(originalData, selectResult, HomeApp.resultPicSelectList);
        // Clears and refills the list in place, so the same list object stays in HomeApp.
        HomeApp.resultPicSelectList.clear();
        HomeApp.resultPicSelectList.addAll(resultSelect);
        KLog.i("resultSelectSize----", HomeApp.resultPicSelectList.size());
        if (listMedia.size() > 0) {
            PictureUtil.compressImage(listMedia, requestCode, this);
        } else {
            dismissProgressDialog();
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 没有授权弹出授权
     */
    private void checkNeedPermissions() {
        // 相机及存储权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                ) {
            // Requests all three permissions together when any one of them is missing.
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    public void changeItemNum(long orderItemProductId, int num) {
          // Shows a dialog and sends the new quantity. changeNumSuccess then redraws the goods and
          // reloads the cart submit data, so prices and vouchers follow the new amount.
          showProgressDialog("修改中...");
        mvpPresenter.changeProductNumReq(orderItemProductId, num);
    }

    @Override
    public void editProductRemark(long orderItemProductId, String remark) {
        // Sends the remark without a dialog or a reload.
        mvpPresenter.updateOrderItemProductRemark(orderItemProductId, remark);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    /**
     * The answer comes only from InputMethodManager.isActive(); the view argument is not
     * consulted.
     */
    public static boolean IsKeyBoardOpen(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.isActive()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void changeNumSuccess() {
        // Redraws the goods list, then reloads the cart submit data with the same ids the "toBuy"
        // event uses.
        orderDetailAdapter.notifyDataSetChanged();
        mvpPresenter.cartSubmitReq(purchaseOrderIds,modelHomeApartmentDesignId);
    }
}
