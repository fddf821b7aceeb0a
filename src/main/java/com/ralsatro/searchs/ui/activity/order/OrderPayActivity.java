/*
 * Runs the payment screen for one order, or for a wallet recharge when the extra "type" is 2.
 * initData reads the PayBean and flags from the intent, and initUI asks the presenter for the
 * payment summary. appSQPaymentSucceed stores the total and the two balances, fills the price
 * breakdown, and calls selectPayWay. selectPayWay splits the total between cash voucher, wallet
 * and one third-party channel (Alipay, WeChat Pay or 云闪付). toPaySubmit sends the voucher and
 * wallet part through verificatePasswordData, and any remainder goes through PayWaySelected. Every
 * path ends in IntentUtils.redirectPayEntry, reached from the presenter callbacks, the AliPay
 * callback or onResume.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ailpay.AliPay;
import com.ralsatro.searchs.entity.order.Order;
import com.ralsatro.searchs.entity.order.OrderFirstPayInfo;
import com.ralsatro.searchs.entity.order.PayBean;
import com.ralsatro.searchs.entity.order.SQPaymentBean;
import com.ralsatro.searchs.entity.wallet.WalletPayBean;
import com.ralsatro.searchs.presenter.order.OrderPayPresenter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.ClipBoardUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.OrderPayView;
import com.ralsatro.searchs.wxapi.WXHelper;
import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.bean.OrderInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付界面
 */
public class OrderPayActivity extends SwipeBackMvpActivity<OrderPayPresenter> implements OrderPayView, View.OnClickListener {

    @BindView(R.id.textOrderId)
    TextView textOrderId;
    @BindView(R.id.rb_pay_wallet)
    ImageView rb_pay_wallet;
    @BindView(R.id.text_wallet_deduction)
    TextView text_wallet_deduction;// 钱包抵扣
    @BindView(R.id.ll_pay_wallet)
    LinearLayout ll_pay_wallet;
    @BindView(R.id.ll_wallet_deduction)
    LinearLayout ll_wallet_deduction;
    @BindView(R.id.ll_walletPayedPrice)
    LinearLayout ll_walletPayedPrice;// 使用钱包支付的布局
    @BindView(R.id.text_walletPayPrice)
    TextView text_walletPayPrice;// 使用钱包支付的价格
    @BindView(R.id.rb_pay_aliPay)
    ImageView rb_pay_aliPay;
    @BindView(R.id.ll_pay_aliPay)
    LinearLayout ll_pay_aliPay;
    @BindView(R.id.rb_pay_weiChat)
    ImageView rb_pay_weiChat;
    @BindView(R.id.ll_pay_weiChat)
    LinearLayout ll_pay_weiChat;
    @BindView(R.id.layoutOrderId)
    LinearLayout layoutOrderId;
    @BindView(R.id.ll_productTotalPrice)
    LinearLayout ll_productTotalPrice;//商品总金额
    @BindView(R.id.ll_memberShipFee)
    LinearLayout ll_memberShipFee;//会员优惠
    @BindView(R.id.ll_voucher)
    LinearLayout ll_voucher;//活动券抵扣
    @BindView(R.id.ll_tax)
    LinearLayout ll_tax;//跨境税费
    @BindView(R.id.ll_wuliu)
    LinearLayout ll_wuliu;//物流费
    @BindView(R.id.ll_wuliu_c)
    LinearLayout ll_wuliu_c;//物流费
    @BindView(R.id.ll_goodsInstallationFee)
    LinearLayout ll_goodsInstallationFee;//商品安装费
    @BindView(R.id.ll_lubanDeliveryPrice)
    LinearLayout ll_lubanDeliveryPrice;//送货费用
    @BindView(R.id.ll_halfPaymentPrice)
    LinearLayout ll_halfPaymentPrice;//首期费用
    @BindView(R.id.ll_lastPaymentPrice)
    LinearLayout ll_lastPaymentPrice;//尾款费用
    @BindView(R.id.ll_needPayFullPrice)
    LinearLayout ll_needPayFullPrice;
    @BindView(R.id.ll_needPayCeilPrice)
    LinearLayout ll_needPayCeilPrice;
    @BindView(R.id.ll_needPayFloorPrice)
    LinearLayout ll_needPayFloorPrice;
    @BindView(R.id.ll_alreadyPayCeilPrice)
    LinearLayout ll_alreadyPayCeilPrice;
    @BindView(R.id.ll_alreadyFinishPrice)
    LinearLayout ll_alreadyFinishPrice;
    @BindView(R.id.tv_order_orderTime)
    TextView tv_order_orderTime;
    @BindView(R.id.text_productTotalPrice)
    TextView text_productTotalPrice;//商品总金额
    @BindView(R.id.text_voucher)
    TextView text_voucher;//活动券抵扣
    @BindView(R.id.text_memberShipFee)
    TextView text_memberShipFee;//会员优惠
    @BindView(R.id.text_wuliu)
    TextView text_wuliu;
    @BindView(R.id.text_wuliu_c)
    TextView text_wuliu_c;
    @BindView(R.id.text_tax)
    TextView text_tax;
    @BindView(R.id.text_goodsInstallationFee)
    TextView text_goodsInstallationFee;
    @BindView(R.id.text_lubanDeliveryPrice)
    TextView text_lubanDeliveryPrice;
    @BindView(R.id.text_halfPaymentPrice)
    TextView text_halfPaymentPrice;
    @BindView(R.id.text_lastPaymentPrice)
    TextView text_lastPaymentPrice;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_wallet_balance)
    TextView tv_wallet_balance;//钱包余额
    @BindView(R.id.rb_pay_cp)
    ImageView rb_pay_cp;
    @BindView(R.id.ll_pay_cp)
    LinearLayout ll_pay_cp;
    @BindView(R.id.text_full_cash)
    TextView text_full_cash;
    @BindView(R.id.ll_full_cash)
    LinearLayout ll_full_cash;
    @BindView(R.id.text_full_voucher)
    TextView text_full_voucher;
    @BindView(R.id.ll_full_voucher)
    LinearLayout ll_full_voucher;
    @BindView(R.id.text_full_redBag)
    TextView text_full_redBag;
    @BindView(R.id.ll_full_redBag)
    LinearLayout ll_full_redBag;
    @BindView(R.id.text_needPayFullPrice)
    TextView text_needPayFullPrice;
    @BindView(R.id.text_needPayCeilPrice)
    TextView text_needPayCeilPrice;
    @BindView(R.id.text_needPayFloorPrice)
    TextView text_needPayFloorPrice;
    @BindView(R.id.text_alreadyPayCeilPrice)
    TextView text_alreadyPayCeilPrice;
    @BindView(R.id.text_alreadyFinishPrice)
    TextView text_alreadyFinishPrice;
    /**
     * Not bound by ButterKnife; it is assigned in initUI and made visible only when the order
     * allows the fee adjustment.
     */
    private TextView tv_order_changePrice;//调整支安装费用
    @BindView(R.id.tv_order_copy) TextView tv_order_copy;//复制订单编号


    public static final int ALI_PAY_FLAG = 10;
    public static final int WX_PAY_FLAG = 11;
    public static final int ALI_RECHARGE_FLAG = 20;

    // type 为 2 时为充值
    private PayBean payBean;
    /**
     * A value of 2 switches the screen to recharge mode in initUI and PayWaySelected; any other
     * value pays the order in payBean.
     */
    private int type;
    /**
     * Never read here; it is passed unchanged to wxPayReq and to every redirectPayEntry call.
     */
    private int activityType;
    /**
     * Selected third-party channel, set in onClick: -1 none, 0 Alipay, 1 WeChat, 2 云闪付.
     * cleanOtherPay resets it to -1 when no third-party share is left.
     */
    private int isAliPay = -1;
    /**
     * Set to true by appSQPaymentSucceed when the wallet balance is positive, so the wallet is
     * used by default. After that, only the wallet row click and selectPayWay change it.
     */
    private boolean isUsedWallet = false;
    /**
     * In the voucher-plus-wallet case, the part of amount still owed after the cash voucher.
     */
    private long needPayPrice = 0L;
    private long walletBalance; //余额
    /**
     * Total to pay, taken from SQPaymentBean.getAmount. All the shares below are derived from it
     * in selectPayWay and are 0 until the summary arrives.
     */
    private long amount;// 支付金额

    /**
     * needWalletPay and needCashPay drive the two deduction rows. endPayPrice is the third-party
     * share that labels the pay button and the need-pay rows.
     */
    private long needWalletPay = 0L;// 需要钱包支付金额
    private long needCashPay = 0L;// 需要现金券支付金额
    private long endPayPrice = 0L;

    /**
     * Starts as an empty Order so the copy button and the getter checks in selectPayWay do not
     * dereference null before appSQPaymentSucceed replaces it.
     */
    Order orderDetail = new Order();
    private LinearLayout ll_pay_cash; //现金券支付
    private ImageView rb_pay_cash;
    private TextView tv_cash_balance;
    private TextView text_cashPayPrice;// 使用现金券展示
    private LinearLayout ll_cashPayedPrice; //使用现金券展示
    /**
     * Cash voucher balance from SQPaymentBean.getCash. When it is 0, appSQPaymentSucceed hides the
     * voucher row, so isUsedCash cannot be switched on.
     */
    private long cashBalance; //现金券余额
    private boolean isUsedCash = false;
    /**
     * Order id returned by verificatePasswordDataSucceed. Whenever wallet or voucher was used,
     * every result redirect uses this id instead of the id in payBean.
     */
    private long secondPurchaseOrderId;
    /**
     * Passed as the "mode" extra to the 云闪付 page in cpPaySucceed.
     */
    private String mode = "00";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Binding has to happen before initData and initUI because initUI writes to the bound
        // views. initData has to run first because initUI reads type and payBean.
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras holding "payBean", "type" and "activityType";
        // getExtras returns null when no extras were set, and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        payBean = (PayBean)bundle.getSerializable("payBean");
        type = bundle.getInt("type");
        activityType = bundle.getInt("activityType");
        // No third-party channel is selected until the user taps one.
        isAliPay = -1;
    }

    @Override
    protected void initUI() {
        initToolBar("订单支付", true);
        // These views are looked up by id rather than bound, so they exist only after this point.
        tv_cash_balance = (TextView) findViewById(R.id.tv_cash_balance);
        rb_pay_cash = (ImageView) findViewById(R.id.rb_pay_cash);//是否选择现金券支付
        ll_pay_cash = (LinearLayout) findViewById(R.id.ll_pay_cash);//现金券支付布局

        tv_order_changePrice = (TextView) findViewById(R.id.tv_order_changePrice);//调整支安装费用
        text_cashPayPrice = (TextView) findViewById(R.id.text_cashPayPrice);//使用现金券支付的价格
        ll_cashPayedPrice = (LinearLayout) findViewById(R.id.ll_cashPayedPrice);// 使用现金券支付的布局
        // Hidden until selectPayWay finds a positive voucher share.
        ll_cashPayedPrice.setVisibility(View.GONE);
        // A recharge has no order number, so the order id row is hidden and the total row is
        // relabelled.
        if(type == 2) {
            // 充值
            layoutOrderId.setVisibility(View.GONE);
            text_productTotalPrice.setText(R.string.member_recharge);
        } else {
            layoutOrderId.setVisibility(View.VISIBLE);
        }
        ll_walletPayedPrice.setVisibility(View.GONE);
        ll_full_voucher.setVisibility(View.GONE);

        // The response arrives in appSQPaymentSucceed, which supplies amount and both balances.
        // Until then every split computes to 0.
        mvpPresenter.appSQPaymentTask(payBean.getPurchaseOrderId());
        btnPay.setOnClickListener(this);
        tv_order_copy.setOnClickListener(this);
        tv_order_changePrice.setOnClickListener(this);

        ll_pay_aliPay.setOnClickListener(this);
        ll_pay_weiChat.setOnClickListener(this);
        ll_pay_cp.setOnClickListener(this);//云闪付
        ll_pay_wallet.setOnClickListener(this);
        ll_pay_cash.setOnClickListener(this);//现金券支付
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_copy:
                // Before the summary loads, this copies the id of the empty Order. Concatenating
                // with "" turns the id into a string.
                ClipBoardUtil.copyContent(OrderPayActivity.this, orderDetail.getPurchaseOrderId()+"");
                MyToast.showShortToast("订单编号已复制到粘贴板");
                break;
            case R.id.tv_order_changePrice:
                // 建筑商支安装费用调整
                mvpPresenter.obtainBuildingOrderFirstPayInfoJSON(payBean.getPurchaseOrderId());
                break;
            case R.id.btn_pay:
                toPaySubmit();
                break;
            case R.id.ll_pay_aliPay: //支付宝
                // The three third-party rows act as one exclusive choice: selecting one sets
                // isAliPay and unchecks the other two icons. Each click reruns selectPayWay so the
                // button label follows.
                isAliPay = 0;
                rb_pay_aliPay.setBackgroundResource(R.drawable.check_red_icon);
                rb_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
                rb_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
                selectPayWay();
                break;
            case R.id.ll_pay_weiChat://微信
                isAliPay = 1;
                rb_pay_weiChat.setBackgroundResource(R.drawable.check_red_icon);
                rb_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                rb_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
                selectPayWay();
                break;
            case R.id.ll_pay_cash: // 现金券支付
                // The voucher and the wallet are independent toggles that can be on together.
                // selectPayWay may switch the wallet off again when the voucher alone covers the
                // total.
                if(isUsedCash) {
                    isUsedCash = false;
                    rb_pay_cash.setBackgroundResource(R.drawable.check_white_icon);
                } else {
                    isUsedCash = true;
                    rb_pay_cash.setBackgroundResource(R.drawable.check_red_icon);
                }
                selectPayWay();
                break;
            case R.id.ll_pay_wallet:
                if(isUsedWallet) {
                    isUsedWallet = false;
                    rb_pay_wallet.setBackgroundResource(R.drawable.check_white_icon);
                } else {
                    isUsedWallet = true;
                    rb_pay_wallet.setBackgroundResource(R.drawable.check_red_icon);
                }
                selectPayWay();
                break;
            case R.id.ll_pay_cp://云闪付
                isAliPay = 2;
                rb_pay_cp.setBackgroundResource(R.drawable.check_red_icon);
                rb_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
                rb_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                selectPayWay();
                break;
            default:
                break;
        }
    }

    /**
     * The four flag combinations are checked in turn and only one matches. Each one that involves
     * wallet or voucher calls verificatePasswordData with the full balances, not the computed
     * shares, and passes null for a source that is off. verificatePasswordDataSucceed then starts
     * the third-party payment if money is still owed. Only the no-wallet, no-voucher case goes
     * straight to PayWaySelected.
     */
    private void toPaySubmit() {
        if(isUsedCash && isUsedWallet) { // 钱包 + 现金券
            if(cashBalance >= amount ) { // 现金券余额大于支付金额
                mvpPresenter.verificatePasswordData(null, cashBalance, payBean.getPurchaseOrderId(), null); // 只使用现金券
            } else {
                // Example: amount 10000, cashBalance 3000, walletBalance 5000 gives needPayPrice
                // 7000. The wallet is short by endPayPrice 2000, so a third-party channel is
                // required.
                needPayPrice = amount - cashBalance;
                if(walletBalance >= needPayPrice) {
                    mvpPresenter.verificatePasswordData(walletBalance, cashBalance, payBean.getPurchaseOrderId(), null);
                } else {  // 余额不足 - 第三方支付
                    needWalletPay = walletBalance;
                    endPayPrice = needPayPrice - walletBalance;
                    // When some third-party share remains, a channel must already be selected;
                    // otherwise a toast is shown and nothing is sent.
                    if(isAliPay < 0) {
                        MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                        return;
                    } else {
                        showProgressDialog("请稍后...");
                        mvpPresenter.verificatePasswordData(walletBalance, cashBalance, payBean.getPurchaseOrderId(), null);
                    }
                }
            }
        }
        if(isUsedCash && !isUsedWallet) { // 只用现金券
            if(cashBalance >= amount ) { // 现金券余额大于支付金额
                showProgressDialog("请稍后...");
                mvpPresenter.verificatePasswordData(null, cashBalance, payBean.getPurchaseOrderId(), null); // 只使用现金券
            } else {
                if (isAliPay < 0) {
                    MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                    return;
                } else {
                    showProgressDialog("请稍后...");
                    mvpPresenter.verificatePasswordData(null, cashBalance, payBean.getPurchaseOrderId(), null); // 只使用现金券
                }
            }
        }
        if(isUsedWallet && !isUsedCash) { // 只用钱包
            if(walletBalance >= amount) {
                showProgressDialog("请稍后...");
                mvpPresenter.verificatePasswordData(walletBalance, null, payBean.getPurchaseOrderId(), null);
            } else {
                // 需要判断第三方支付是否有选择
                if (isAliPay < 0) {
                    MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                    return;
                } else {
                    showProgressDialog("请稍后...");
                    mvpPresenter.verificatePasswordData(walletBalance, null, payBean.getPurchaseOrderId(), null);
                }
            }
        }
        // Nothing is deducted, so the whole amount goes to the selected channel with the original
        // order id.
        if(!isUsedCash && !isUsedWallet) { // 都没用只使用第三方支付
            if (isAliPay < 0) {
                MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                return;
            } else {
                PayWaySelected(payBean.getPurchaseOrderId());
            }
        }
    }

    /**
     * Recomputes all shares from scratch on each call, so nothing from the previous selection
     * carries over. The third-party listeners are reattached first because cleanOtherPay may have
     * detached them.
     */
    private void selectPayWay() {
        this.needPayPrice = 0L;
        this.endPayPrice = 0L;
        this.needWalletPay = 0L;
        this.needCashPay = 0L;
        ll_pay_aliPay.setOnClickListener(this);
        ll_pay_weiChat.setOnClickListener(this);
        ll_pay_cp.setOnClickListener(this);

        // Example with amount 10000, cash 3000 and wallet 5000: needCashPay 3000, needPayPrice
        // 7000, needWalletPay 5000, endPayPrice 2000. With wallet 8000 instead, needWalletPay is
        // 7000, endPayPrice stays 0, and the third-party rows are disabled.
        if(isUsedCash && isUsedWallet) { // 钱包 + 现金券
            if(cashBalance >= amount ) { // 现金券余额大于支付金额
                needCashPay = amount;
                // The voucher alone covers the total, so the wallet is switched off. Because
                // isUsedWallet is now false, the voucher-only block below also runs and sets the
                // same values again.
                isUsedWallet = false;
                rb_pay_wallet.setBackgroundResource(R.drawable.check_white_icon);
                cleanOtherPay();
            } else {
                needCashPay = cashBalance;
                needPayPrice = amount - cashBalance;
                if(walletBalance >= needPayPrice) {
                    needWalletPay = needPayPrice;
                    cleanOtherPay();
                } else {  // 余额不足 - 第三方支付
                    needWalletPay = walletBalance;
                    endPayPrice = needPayPrice - walletBalance;
                }
            }
        }
        if(isUsedCash && !isUsedWallet) { // 只用现金券
            if(cashBalance >= amount ) { // 现金券余额大于支付金额
                needCashPay = amount;
                cleanOtherPay();
            } else {
                needCashPay = cashBalance;
                // Example: amount 10000 with cashBalance 4000 leaves endPayPrice 6000 for the
                // third-party channel.
                endPayPrice = amount - cashBalance;
            }
        }
        if(isUsedWallet && !isUsedCash) { // 只用钱包
            if(walletBalance >= amount) {
                needWalletPay = amount;
                cleanOtherPay();
            } else {
                needWalletPay = walletBalance;
                endPayPrice = amount - walletBalance;
            }
        }
        // With no internal source, the full amount is the third-party share.
        if (!isUsedWallet && !isUsedCash) { // 都没用只使用第三方支付
            endPayPrice = amount;
        }
        // The deduction rows appear only for a positive share and show it through
        // AppUtil.divide100 with a minus sign.
        if(needWalletPay > 0) {
            ll_walletPayedPrice.setVisibility(View.VISIBLE);
            text_walletPayPrice.setText("¥ -" + AppUtil.divide100(needWalletPay));
        } else {
            ll_walletPayedPrice.setVisibility(View.GONE);
        }
        if(needCashPay > 0) {
            ll_cashPayedPrice.setVisibility(View.VISIBLE);
            text_cashPayPrice.setText("¥ -" + AppUtil.divide100(needCashPay));
        } else {
            ll_cashPayedPrice.setVisibility(View.GONE);
        }
        // Only the three known channel values relabel the button. With isAliPay at -1 and a
        // positive share, the previous label stays.
        if(endPayPrice > 0) {
            if(isAliPay == 0) {
                btnPay.setText("支付宝支付： ¥" + AppUtil.divide100(endPayPrice));
            } else if(isAliPay == 1) {
                btnPay.setText("微信支付： ¥" + AppUtil.divide100(endPayPrice));
            } else if(isAliPay == 2) {
                btnPay.setText("云闪付支付： ¥" + AppUtil.divide100(endPayPrice));
            }
        } else {
            // No third-party share is left, so the label names the internal source that covers the
            // whole amount.
            if(isUsedWallet && !isUsedCash) {
                btnPay.setText("钱包支付： ¥" + AppUtil.divide100(amount));
            } else if(isUsedCash && !isUsedWallet) {
                btnPay.setText("现金券支付： ¥" + AppUtil.divide100(amount));
            } else {
                // Reached only when both flags are equal, so the assignment leaves them unchanged.
                // Both on gives the mixed label, and both off gives the plain pay label.
                isUsedCash = isUsedWallet;
                if(isUsedCash ) {
                    btnPay.setText("现金券钱包混合支付： ¥" + AppUtil.divide100(amount));
                } else {
                    btnPay.setText("立即支付");
                }
            }
        }
        // These rows are first filled with the order's own values in appSQPaymentSucceed. This
        // method runs last there, so the rows end up showing endPayPrice through
        // AppUtil.divide100.
        if (orderDetail.getNeedPayFullPrice() != null) {
            text_needPayFullPrice.setText("¥ " + AppUtil.divide100(endPayPrice));
            ll_needPayFullPrice.setVisibility(View.VISIBLE);
        } else {
            ll_needPayFullPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayCeilPrice() != null) {
            ll_needPayCeilPrice.setVisibility(View.VISIBLE);
            text_needPayCeilPrice.setText("¥ " + AppUtil.divide100(endPayPrice));
        } else {
            ll_needPayCeilPrice.setVisibility(View.GONE);
        }
        if (orderDetail.getNeedPayFloorPrice() != null) {
            ll_needPayFloorPrice.setVisibility(View.VISIBLE);
            text_needPayFloorPrice.setText("¥ " + AppUtil.divide100(endPayPrice));
        } else {
            ll_needPayFloorPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Used when wallet or voucher covers everything. It clears the channel choice and detaches the
     * row listeners so no channel can be picked until the next selectPayWay reattaches them.
     */
    private void cleanOtherPay() {
        this.isAliPay = -1;
        rb_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
        rb_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
        rb_pay_cp.setBackgroundResource(R.drawable.check_white_icon);

        ll_pay_aliPay.setOnClickListener(null);
        ll_pay_weiChat.setOnClickListener(null);
        ll_pay_cp.setOnClickListener(null);
    }

    @Override
    public void appSQPaymentSucceed(SQPaymentBean sqPaymentBean) {
        // From here on, orderDetail is the server's order; the copy button and selectPayWay read
        // it.
        orderDetail = sqPaymentBean.getOrder();
        textOrderId.setText("订单编号： " + orderDetail.getPurchaseOrderId());
        tv_order_orderTime.setText("下单时间： " + orderDetail.getCreatedTimestamp());

        // These three values feed every split computed in selectPayWay and toPaySubmit.
        this.amount = sqPaymentBean.getAmount();
        this.walletBalance = sqPaymentBean.getBalance();
        this.cashBalance = sqPaymentBean.getCash();
        tv_wallet_balance.setText("余额： ￥ " + AppUtil.divide100(walletBalance));
        tv_cash_balance.setText("余额： ￥ " + AppUtil.divide100(cashBalance));

        // The fee adjustment link is shown only when the order reports 1 for
        // getIsCanAdjustedPrice.
        if(orderDetail.getIsCanAdjustedPrice() == 1) { // 可以调整支安装费用
            tv_order_changePrice.setVisibility(View.VISIBLE);
        } else {
            tv_order_changePrice.setVisibility(View.GONE);
        }

        // The 云闪付 row is shown only when getValbeDor returns 1; otherwise isAliPay cannot become
        // 2.
        if(sqPaymentBean.getValbeDor() == 1) { // 可以显示云闪付
            ll_pay_cp.setVisibility(View.VISIBLE);
        } else {
            ll_pay_cp.setVisibility(View.GONE);
        }
        // A positive wallet balance shows the wallet row and turns the wallet on by default. A
        // zero or negative balance hides the row and forces the flag off.
        if (walletBalance > 0) {
            ll_pay_wallet.setVisibility(View.VISIBLE);
            isUsedWallet = true; // 余额大于0则默认使用钱包支付
        } else {
            ll_pay_wallet.setVisibility(View.GONE);
            isUsedWallet = false;
        }
        if(cashBalance > 0) {
            ll_pay_cash.setVisibility(View.VISIBLE);
        } else {
            ll_pay_cash.setVisibility(View.GONE);
        }
        // Each breakdown row below is shown only when its display string is non-null, and the
        // string is printed as given, without divide100.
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
            ll_tax.setVisibility(View.VISIBLE);
            text_tax.setText("¥ " + orderDetail.getTaxPriceShow());
        } else {
            ll_tax.setVisibility(View.GONE);
        }
        if (orderDetail.getFarePriceShow() != null) {
            ll_wuliu.setVisibility(View.VISIBLE);
            text_wuliu.setText("¥ " + orderDetail.getFarePriceShow());
        } else {
            ll_wuliu.setVisibility(View.GONE);
        }
        if (orderDetail.getFarePriceShowC() != null) {
            ll_wuliu_c.setVisibility(View.VISIBLE);
            text_wuliu_c.setText("¥ " + orderDetail.getFarePriceShowC());
        } else {
            ll_wuliu_c.setVisibility(View.GONE);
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
        if(orderDetail.getFullReductionAmountShow() != null) {
            ll_full_voucher.setVisibility(View.VISIBLE);
            text_full_voucher.setText("¥ " + orderDetail.getFullReductionAmountShow());
        } else {
            ll_full_voucher.setVisibility(View.GONE);
        }
        // Unlike the rows around it, this one is numeric and shown only when greater than 0.
        if(orderDetail.getMemberRebateTotalAmount() > 0) {
            ll_full_cash.setVisibility(View.VISIBLE);
            text_full_cash.setText("¥ " + orderDetail.getMemberRebateTotalAmount());
        } else {
            ll_full_cash.setVisibility(View.GONE);
        }
        if(orderDetail.getCashVoucherAmountShow() != null) {
            ll_full_redBag.setVisibility(View.VISIBLE);
            text_full_redBag.setText("¥ " + orderDetail.getCashVoucherAmountShow());
        } else {
            ll_full_redBag.setVisibility(View.GONE);
        }
        if(orderDetail.getWalletAmountShow() != null) {
            ll_wallet_deduction.setVisibility(View.VISIBLE);
            text_wallet_deduction.setText("¥ " + orderDetail.getWalletAmountShow());
        } else {
            ll_wallet_deduction.setVisibility(View.GONE);
        }
        // Runs last so the split and button label use the amount and balances just stored.
        selectPayWay();
    }

    @Override
    public void getOrderFirstPayInfoSucceed(OrderFirstPayInfo orderFirstPayInfo) {
        // The popup gets this activity and reports the entered value back through
        // setOrderAdjustDialog.
        DialogUtils.showOrderAdjustPopWindow(this, orderFirstPayInfo, this);
    }

    /**
     * Public so the adjustment popup can call it. The entered price is multiplied by 100 before it
     * is sent, so an entry of 50 is sent as 5000.
     */
    public void setOrderAdjustDialog(long price) {
        showProgressDialog("调整中...");
        mvpPresenter.updateBuildingOrderFirstPayInfoJSON(payBean.getPurchaseOrderId(), price*100);
    }

    // 余额支付成功后
    @Override
    public void verificatePasswordDataSucceed(WalletPayBean walletPayBean) {
        // Stored so that the later Alipay or 云闪付 result redirects point at this order.
        secondPurchaseOrderId = walletPayBean.getPurchaseOrderId();
        // Money is still owed after the wallet or voucher deduction. The summary is reloaded for
        // the returned order, and the remainder is sent to the channel already held in isAliPay.
        if(walletPayBean.getNeedPayAmount() > 0) {
            showProgressDialog("加载中...");
            mvpPresenter.appSQPaymentTask(walletPayBean.getPurchaseOrderId());
            PayWaySelected(walletPayBean.getPurchaseOrderId());
        } else {
            // Wallet or voucher covered everything, so the success page opens straight away.
            IntentUtils.redirectPayEntry(this, true, secondPurchaseOrderId, activityType, false);
        }

    }

    /**
     * 云闪付支付
     */
    @Override
    public void cpPaySucceed(OrderInfo orderInfo) {
        // OrderInfo is handed to the ValbeDor MainActivity as a JSON string, together with mode,
        // and the result is read back in onResume.
        Utils.setPackageName(getPackageName());
        // Utils.setPackageName is called before the page is opened.
        String s = toJson(orderInfo).toString();// 转为 JSON 字符串后交给云闪付页面
        Log.d("云闪付", "---s---->" + s);

        // The page's result is not returned through this intent; onResume reads it from
        // Utils.getResultInfo.
        Intent intent = new Intent(OrderPayActivity.this, MainActivity.class);
        intent.putExtra("orderInfo", s);
        intent.putExtra("mode", mode);
        startActivity(intent);
    }

    /**
     * The keys are the field names the ValbeDor page reads, so they must keep this exact spelling.
     * If a put fails, the trace is printed and the object is returned with only the fields added
     * before the failure.
     */
    private JSONObject toJson(OrderInfo orderInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", orderInfo.getVersion());
            jsonObject.put("BusiType", orderInfo.getBusiType());
            jsonObject.put("MerId", orderInfo.getMerId());
            jsonObject.put("MerBgUrl", orderInfo.getMerBgUrl());
            jsonObject.put("RemoteAddr", orderInfo.getRemoteAddr());
            jsonObject.put("MerOrderNo", orderInfo.getMerOrderNo());
            jsonObject.put("OrderAmt", orderInfo.getOrderAmt());
            jsonObject.put("TranDate", orderInfo.getTranDate());
            jsonObject.put("TranTime", orderInfo.getTranTime());
            jsonObject.put("AccessType", orderInfo.getAccessType());
            jsonObject.put("InstuId", orderInfo.getInstuId());
            jsonObject.put("AcqCode", orderInfo.getAcqCode());
            jsonObject.put("TranType", orderInfo.getTranType());
            jsonObject.put("CurryNo", orderInfo.getCurryNo());
            jsonObject.put("SplitType", orderInfo.getSplitType());
            jsonObject.put("SplitMethod", orderInfo.getSplitMethod());
            jsonObject.put("MerSplitMsg", orderInfo.getMerSplitMsg());
            jsonObject.put("BankInstNo", orderInfo.getBankInstNo());
            jsonObject.put("MerPageUrl", orderInfo.getMerPageUrl());
            jsonObject.put("CommodityMsg", orderInfo.getCommodityMsg());
            jsonObject.put("MerResv", orderInfo.getMerResv());
            jsonObject.put("TranReserved", orderInfo.getTranReserved());
            jsonObject.put("CardTranData", orderInfo.getCardTranData());
            jsonObject.put("PayTimeOut", orderInfo.getPayTimeOut());
            jsonObject.put("TimeStamp", orderInfo.getTimeStamp());
            jsonObject.put("RiskData", orderInfo.getRiskData());
            jsonObject.put("Signature", orderInfo.getSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //调用第三方支付
    public void PayWaySelected(long orderId) {
        // A recharge uses the recharge requests, which take no order id. A 云闪付 selection (isAliPay
        // 2) has no recharge branch here, so nothing is sent.
        if(type == 2) { // 充值
            if(this.isAliPay == 0) {
                showProgressDialog("充值中...");
                mvpPresenter.aliPayRechargeReq();
            } else if(this.isAliPay == 1){
                // WeChat Pay needs the WeChat app installed and supporting payment; otherwise only
                // a toast is shown and no request is made.
                if(WXHelper.isWXAppInstalled()) {
                    if(WXHelper.checkWXPaySupport()) {
                        showProgressDialog("充值中...");
                        mvpPresenter.wxPayRechargeReq();
                    } else {
                        MyToast.showTopToast(this, R.id.layout_content, getResources().getString(R.string.wx_not_support));
                    }

                } else {
                    MyToast.showTopToast(this, R.id.layout_content, getResources().getString(R.string.no_install_wx));
                }
            }
        } else {
            if(this.isAliPay == 0) {
                showProgressDialog("支付中...");
                // The presenter answers with aliPaySuccess, which hands the order string to
                // AliPay.
                mvpPresenter.aliPayReq(orderId);
            } else if(this.isAliPay == 1){
                if(WXHelper.isWXAppInstalled()) {
                    if(WXHelper.checkWXPaySupport()) {
                        showProgressDialog("支付中...");
                        mvpPresenter.wxPayReq(orderId, activityType);
                    } else {
                        MyToast.showTopToast(this, R.id.layout_content, getResources().getString(R.string.wx_not_support));
                    }
                } else {
                    MyToast.showTopToast(this, R.id.layout_content, getResources().getString(R.string.no_install_wx));
                }
            } else if(this.isAliPay == 2) { // 云闪付支付
                // No progress dialog is shown for this channel. The presenter answers with
                // cpPaySucceed, which opens the 云闪付 page.
                mvpPresenter.cpPayReq(orderId + "");
            }
        }
    }



    @Override
    public void aliPaySuccess(String orderString) {
        // Receives the order string from the presenter and starts the Alipay payment with it.
        AliPay(orderString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void hideLoad() {
        // Dismisses the dialog opened by the various showProgressDialog calls.
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从云闪付页面返回后处理支付结果
        if(Utils.getResultInfo() != null){
            ResultInfo result = Utils.getResultInfo();

            if (result.getRespCode() != null && !result.getRespCode().equals("")) {
                // Only a response code equal to "0000" leads to the success redirect, and only
                // when ResultInfo.getOrderInfo is non-null. Any other non-empty code redirects
                // with false.
                if (result.getRespCode().equals("0000")) {
                    String orderInfo = ResultInfo.getOrderInfo();
                    if (orderInfo != null) {
                        // The original order id is used only when no wallet or voucher was
                        // involved. Otherwise the id from verificatePasswordDataSucceed is used,
                        // as in the Alipay callback below.
                        if(!isUsedWallet && !isUsedCash) {
                            IntentUtils.redirectPayEntry(this, true, payBean.getPurchaseOrderId(), activityType, false);
                        } else {
                            IntentUtils.redirectPayEntry(this, true, secondPurchaseOrderId, activityType, false);
                        }
                        Log.d("云闪付", "--1-->应答码：" + result.getRespCode() + "\n应答描述:" + result.getRespDesc() + "\n详细结果：" + orderInfo);
                    }
                }  else {
                    if(!isUsedWallet && !isUsedCash) {
                        IntentUtils.redirectPayEntry(this, false, payBean.getPurchaseOrderId(), activityType, false);

                    } else {
                        IntentUtils.redirectPayEntry(this, false, secondPurchaseOrderId, activityType, false);
                    }
                    Log.d("云闪付", "---2--->应答码：" + result.getRespCode() + "\n应答描述:" + result.getRespDesc());
                }
            }
        }
        // Called after the held result has been handled, on every resume.
        CPGlobalInfo.init();
    }

    private void AliPay(String orderString) {
        // Both callbacks choose the order id with the same wallet and voucher rule as onResume and
        // differ only in the success flag passed to redirectPayEntry.
        new AliPay(this, new AliPay.CallBack() {
            @Override
            public void success() {
                if(!isUsedWallet && !isUsedCash) {
                    IntentUtils.redirectPayEntry(OrderPayActivity.this, true, payBean.getPurchaseOrderId(), activityType, false);
                } else {
                    IntentUtils.redirectPayEntry(OrderPayActivity.this, true, secondPurchaseOrderId, activityType, false);
                }
            }
            @Override
            public void fail() {
                if(!isUsedWallet && !isUsedCash) {
                    IntentUtils.redirectPayEntry(OrderPayActivity.this, false, payBean.getPurchaseOrderId(), activityType, false);
                } else {
                    IntentUtils.redirectPayEntry(OrderPayActivity.this, false, secondPurchaseOrderId, activityType, false);
                }
            }
        }).pay(orderString);
    }

    @Override
    public void showLoad() {
    }
}
