/*
 * Shows the payment screen for a merged set of orders: it loads the total, wallet balance and cash
 * voucher balance for one paymentId, lets the user tick wallet and voucher deductions plus one
 * online method, and starts the payment. The presenter is asked for the payment info on start, and
 * the view callbacks appSQPaymentSucceed, verificatePasswordDataSucceed, aliPaySuccess and
 * cpPaySucceed drive each next step. After every change, selectPayWay recomputes how the total
 * splits across voucher, wallet and online payment. toPaySubmit reads the same flags to choose
 * between password verification and a direct online charge. Online outcomes, from the Alipay
 * callbacks or read back in onResume, open IntentUtils.redirectPayEntry with the first paymentId
 * or with the secondPaymentId returned by verification.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ailpay.AliPay;
import com.ralsatro.searchs.entity.personal.MergeTotalPayInfo;
import com.ralsatro.searchs.entity.wallet.WalletPayBean;
import com.ralsatro.searchs.presenter.order.MergeOrderPayPresenter;
import com.ralsatro.searchs.ui.adapter.personal.MergePayAdapter;
import com.ralsatro.searchs.ui.base.SwipeBackMvpActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MergeOrderPayView;
import com.ralsatro.searchs.wxapi.WXHelper;
import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.bean.OrderInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the presenter's view callbacks and the click listener for the pay button and
 * every payment row, so all user actions go through onClick.
 */
public class MergeOrderPayActivity extends SwipeBackMvpActivity<MergeOrderPayPresenter> implements MergeOrderPayView, View.OnClickListener {

    //UI
    private RecyclerView recycle_merge_order;
    private Button btn_pay;
    private TextView tv_order_merge_toPrice;
    private LinearLayout ll_order_merge_wallet;
    private TextView tv_order_merge_wallet_deduction;
    private LinearLayout ll_order_merge_cashPayedPrice;
    private TextView text_order_merge_cashPayPrice;
    private TextView tv_order_merge_needToPay;
    private TextView tv_order_merge_wallet_balance;
    private TextView tv_order_merge_cash_balance;

    private ImageView rb_order_merge_pay_wallet;
    private ImageView rb_order_merge_pay_aliPay;
    private ImageView rb_order_merge_pay_weiChat;
    private ImageView rb_order_merge_pay_cash;
    private ImageView rb_order_merge_pay_cp;
    private LinearLayout ll_order_merge_pay_wallet;
    private LinearLayout ll_order_merge_pay_aliPay;
    private LinearLayout ll_order_merge_pay_weiChat;
    private LinearLayout ll_order_merge_pay_cash;
    private LinearLayout ll_order_merge_pay_cp;

    //Data
    private MergePayAdapter mergePayAdapter;
    /**
     * The chosen online method, read by selectPayWay, toPaySubmit and PayWaySelected; initData and
     * cleanOtherPay set it back to -1.
     */
    private int isAliPay = -1;
    /**
     * Payment id from the launching intent; used for the first load, for verification, and for the
     * online charge when no balance is ticked.
     */
    private long paymentId;
    private int activityType;

    /**
     * Total, wallet balance and voucher balance as received in appSQPaymentSucceed; they are
     * divided by 100 only when shown.
     */
    private long amount;
    private long walletBalance;
    private long cashBalance;
    private boolean isUsedWallet = false;
    private boolean isUsedCash = false;
    /**
     * Amount left after the voucher; only set when both balances are ticked and the voucher is
     * smaller than the total.
     */
    private long needPayPrice = 0;
    /**
     * Part that must be paid online; zero means the ticked balances cover the whole total.
     */
    private long endPayPrice = 0;
    /**
     * Payment id returned by password verification; when a balance was used, online results are
     * reported against this id.
     */
    private long secondPaymentId;
    private long needWalletPay = 0;//最后需要钱包支付的
    private long needCashPay = 0;//现金券支付金额
    List<String> orderIdList = new ArrayList<>();//订单列表

    /**
     * Passed unchanged as the mode extra when the payment library's MainActivity is started.
     */
    private String mode = "00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_pay);
        // initData must run before initUI, because initUI sends paymentId to the presenter.
        initData();
        initUI();
    }

    @Override
    protected MergeOrderPayPresenter createPresenter() {
        return new MergeOrderPayPresenter(this, this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getLong and getInt return 0 for an absent key, so a missing paymentId is
        // requested as 0.
        paymentId = bundle.getLong("paymentId");
        activityType = bundle.getInt("activityType");
        isAliPay = -1;
    }

    @Override
    protected void initUI() {
        initToolBar("订单支付", true);

        recycle_merge_order = (RecyclerView) findViewById(R.id.recycle_merge_order);
        tv_order_merge_toPrice = (TextView) findViewById(R.id.tv_order_merge_toPrice);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        ll_order_merge_wallet = (LinearLayout) findViewById(R.id.ll_order_merge_wallet);
        // Hidden until selectPayWay finds a positive wallet deduction.
        ll_order_merge_wallet.setVisibility(View.GONE);
        tv_order_merge_wallet_deduction = (TextView) findViewById(R.id.tv_order_merge_wallet_deduction);
        tv_order_merge_needToPay = (TextView) findViewById(R.id.tv_order_merge_needToPay);


        ll_order_merge_pay_wallet = (LinearLayout) findViewById(R.id.ll_order_merge_pay_wallet);
        tv_order_merge_wallet_balance = (TextView) findViewById(R.id.tv_order_merge_wallet_balance);
        rb_order_merge_pay_wallet = (ImageView) findViewById(R.id.rb_order_merge_pay_wallet);
        rb_order_merge_pay_aliPay = (ImageView) findViewById(R.id.rb_order_merge_pay_aliPay);
        rb_order_merge_pay_weiChat = (ImageView) findViewById(R.id.rb_order_merge_pay_weiChat);
        rb_order_merge_pay_cp = (ImageView) findViewById(R.id.rb_order_merge_pay_cp);
        ll_order_merge_pay_aliPay = (LinearLayout) findViewById(R.id.ll_order_merge_pay_aliPay);
        ll_order_merge_pay_weiChat = (LinearLayout) findViewById(R.id.ll_order_merge_pay_weiChat);
        ll_order_merge_pay_cp = (LinearLayout) findViewById(R.id.ll_order_merge_pay_cp);


        tv_order_merge_cash_balance = (TextView) findViewById(R.id.tv_order_merge_cash_balance);
        rb_order_merge_pay_cash = (ImageView) findViewById(R.id.rb_order_merge_pay_cash);
        ll_order_merge_pay_cash = (LinearLayout) findViewById(R.id.ll_order_merge_pay_cash);

        text_order_merge_cashPayPrice = (TextView) findViewById(R.id.text_order_merge_cashPayPrice);
        ll_order_merge_cashPayedPrice = (LinearLayout) findViewById(R.id.ll_order_merge_cashPayedPrice);


        btn_pay.setOnClickListener(this);
        ll_order_merge_pay_wallet.setOnClickListener(this);
        ll_order_merge_pay_aliPay.setOnClickListener(this);
        ll_order_merge_pay_weiChat.setOnClickListener(this);
        ll_order_merge_pay_cp.setOnClickListener(this);
        ll_order_merge_pay_cash.setOnClickListener(this);

        // The adapter must exist before the request below, because appSQPaymentSucceed clears and
        // refills it.
        setRecyclerPayOrder();

        showProgressDialog("加载中...");
        // The progress dialog shown above stays up until hideLoad dismisses it.
        mvpPresenter.appMergePaymentJSON(paymentId);
    }

    /**
     * 去支付
     */
    private void toPaySubmit() {
        //现金券和钱包都使用了
        if (isUsedCash && isUsedWallet) {
            // Four separate checks follow, one per combination of voucher and wallet flags;
            // toPaySubmit never changes those flags, so exactly one check runs. Whenever a balance
            // is ticked, password verification is requested first, and any online part is paid
            // later from verificatePasswordDataSucceed.
            if (cashBalance >= amount) {//现金券比全部超出 不用钱包
                mvpPresenter.verificatePasswordData(null, cashBalance, null, paymentId);
            } else {//现金券比全部不够
                // Remainder after the voucher, worked out again here with the same rule
                // selectPayWay uses.
                needPayPrice = amount - cashBalance;
                if (walletBalance >= needPayPrice) {
                    showProgressDialog("请稍后...");
                    // The full balances are sent rather than the computed deductions; the amount
                    // still owed is read from getNeedPayAmount in the reply.
                    mvpPresenter.verificatePasswordData(walletBalance, cashBalance, null, paymentId);
                } else {
                    // Example: total 10000, voucher 3000, wallet 5000 gives needPayPrice 7000; the
                    // wallet cannot cover it, so needWalletPay is 5000 and endPayPrice 2000, and
                    // an online method must be chosen before verification.
                    needWalletPay = walletBalance;
                    endPayPrice = needPayPrice - walletBalance;
                    if (isAliPay < 0) {
                        MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                    } else {
                        showProgressDialog("请稍后...");
                        mvpPresenter.verificatePasswordData(walletBalance, cashBalance, null, paymentId);
                    }
                }
            }
        }


        //只使用了现金券
        if (isUsedCash && !isUsedWallet) {
            if (cashBalance >= amount) {
                showProgressDialog("请稍后...");
                mvpPresenter.verificatePasswordData(null, cashBalance, null, paymentId);
            } else {
                // The voucher leaves a remainder here, so an online method is required before
                // verification is sent.
                if (isAliPay < 0) {
                    MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                } else {
                    showProgressDialog("请稍后...");
                    mvpPresenter.verificatePasswordData(null, cashBalance, null, paymentId);
                }
            }
        }

        //只使用了钱包
        if (isUsedWallet && !isUsedCash) {
            if (walletBalance >= amount) {
                showProgressDialog("请稍后...");
                mvpPresenter.verificatePasswordData(walletBalance, null, null, paymentId);
            } else {
                if (isAliPay < 0) {
                    MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                } else {
                    showProgressDialog("请稍后...");
                    mvpPresenter.verificatePasswordData(walletBalance, null, null, paymentId);
                }
            }
        }

        if (!isUsedCash && !isUsedWallet) {//两者都没有用
            if (isAliPay < 0) {
                MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
            } else {
                // With no balance ticked there is nothing to verify, so the online charge starts
                // directly with the original paymentId.
                PayWaySelected(paymentId);
            }
        }

    }

    /**
     * 选择支付方式
     */
    private void selectPayWay() {
        // Every derived amount is reset, so values from an earlier selection never carry into this
        // one.
        needPayPrice = 0;
        //需要在线支付的价格
        endPayPrice = 0;
        //需要钱包抵扣的
        needWalletPay = 0;
        //需要现金券支付的
        needCashPay = 0;


        //展示支付方式
        ll_order_merge_pay_aliPay.setOnClickListener(this);
        // The online rows get their listeners back first, because cleanOtherPay may have removed
        // them on an earlier pass; it removes them again below if the balances cover the total.
        ll_order_merge_pay_weiChat.setOnClickListener(this);
        ll_order_merge_pay_cp.setOnClickListener(this);

        //情况①：同时使用了现金和钱包
        if (isUsedCash && isUsedWallet) {
            //现金券大于金额
            if (cashBalance >= amount) {
                // The voucher alone covers the total, so the wallet is unticked. Because the four
                // checks are separate ifs, the voucher-only check below then also matches and sets
                // the same values again.
                needCashPay = amount;
                isUsedWallet = false;
                rb_order_merge_pay_wallet.setBackgroundResource(R.drawable.check_white_icon);
                cleanOtherPay();
            } else {
                //现金券小于金额
                needCashPay = cashBalance;
                needPayPrice = amount - cashBalance;
                // Example: total 10000, voucher 3000, wallet 8000 gives needPayPrice 7000; the
                // wallet covers it, so 7000 comes from the wallet and nothing is paid online.
                if (walletBalance >= needPayPrice) {//钱包金额比不止抵扣后多出来的部分还要大
                    needWalletPay = needPayPrice;
                    cleanOtherPay();
                } else {
                    needWalletPay = walletBalance;
                    // The wallet is too small: all of it is used, and needPayPrice minus the
                    // wallet balance is left for the online payment.
                    endPayPrice = needPayPrice - walletBalance;
                }
            }
        }

        //情况②：同时仅仅使用了现金券
        if (isUsedCash && !isUsedWallet) {
            if (cashBalance >= amount) {//现金券全部抵扣
                needCashPay = amount;
                cleanOtherPay();
            } else {//现金券扣除后其他要在线支付
                needCashPay = cashBalance;
                // Example: total 10000 with a voucher of 2500 leaves endPayPrice 7500 to pay
                // online.
                endPayPrice = amount - cashBalance;
            }
        }

        //情况③：同时仅仅使用了钱包
        if (isUsedWallet && !isUsedCash) {
            if (walletBalance >= amount) {//钱包全部抵扣
                needWalletPay = amount;
                cleanOtherPay();
            } else {//钱包扣除后其他要在线支付
                needWalletPay = walletBalance;
                endPayPrice = amount - walletBalance;
            }

        }

        //情况④：同时没有使用现金券钱包
        if (!isUsedWallet && !isUsedCash) {
            // Nothing is deducted, so the whole total is paid online.
            endPayPrice = amount;
        }

        //为0表示没有使用钱包，不需要显示钱包抵扣的部分
        if (needWalletPay > 0) {//使用了钱包抵扣
            ll_order_merge_wallet.setVisibility(View.VISIBLE);
            // Shown as a negative amount after dividing by 100.
            tv_order_merge_wallet_deduction.setText("¥ -" + AppUtil.divide100(needWalletPay));
        } else {
            ll_order_merge_wallet.setVisibility(View.GONE);
        }


        if (needCashPay > 0) {//使用了现金券抵扣
            ll_order_merge_cashPayedPrice.setVisibility(View.VISIBLE);
            text_order_merge_cashPayPrice.setText("¥ -" + AppUtil.divide100(needCashPay));
        } else {
            ll_order_merge_cashPayedPrice.setVisibility(View.GONE);
        }

        // When something is left to pay, the label names the chosen online method; with isAliPay
        // at -1 none of the branches matches and the label keeps its previous text.
        if (endPayPrice > 0) {//需要其他方式支付
            if (isAliPay == 0) {
                btn_pay.setText("支付宝支付：" + " ¥" + AppUtil.divide100(endPayPrice));
            } else if (isAliPay == 1) {
                btn_pay.setText("微信支付：" + " ¥" + AppUtil.divide100(endPayPrice));
            } else if (isAliPay == 2) {
                btn_pay.setText("云闪付支付：" + " ¥" + AppUtil.divide100(endPayPrice));
            }
        } else {//直接使用现金券或者钱包支付
            if (isUsedWallet && !isUsedCash) {
                // Here the balances cover everything, so the label shows the full total rather
                // than endPayPrice.
                btn_pay.setText("钱包支付：" + " ¥" + AppUtil.divide100(amount));
            } else if (isUsedCash && !isUsedWallet) {
                btn_pay.setText("现金券支付：" + " ¥" + AppUtil.divide100(amount));
            } else if (isUsedCash && isUsedWallet) {
                btn_pay.setText("现金券钱包混合支付：" + " ¥" + AppUtil.divide100(amount));
            } else {
                // With no balance ticked, endPayPrice equals the total, so this label appears only
                // when the total is 0 or less.
                btn_pay.setText("立即支付");
            }
        }
        // Always shows the online remainder, including 0 when the balances cover everything.
        tv_order_merge_needToPay.setText("¥ " + AppUtil.divide100(endPayPrice));
    }

    /**
     * Clears the online choice and its icons and removes the listeners from the three online rows.
     * While the balances cover the total, neither onClick nor toPaySubmit can then start an online
     * payment; selectPayWay restores the listeners on its next run.
     */
    private void cleanOtherPay() {
        isAliPay = -1;
        rb_order_merge_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
        rb_order_merge_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
        rb_order_merge_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
        ll_order_merge_pay_aliPay.setOnClickListener(null);
        ll_order_merge_pay_weiChat.setOnClickListener(null);
        ll_order_merge_pay_cp.setOnClickListener(null);
    }

    /**
     * 获取合并订单的支付信息
     */
    @Override
    public void appSQPaymentSucceed(MergeTotalPayInfo mergeTotalPayInfo) {
        // The ValbeDor row is offered only when the server flags it with 1.
        if (mergeTotalPayInfo.getValbeDor() == 1) {
            ll_order_merge_pay_cp.setVisibility(View.VISIBLE);
        } else {
            ll_order_merge_pay_cp.setVisibility(View.GONE);
        }

        // The total and both balances are stored before selectPayWay runs at the end, since it
        // computes from them.
        tv_order_merge_toPrice.setText("¥ " + AppUtil.divide100(mergeTotalPayInfo.getTotalAmount()));
        amount = mergeTotalPayInfo.getTotalAmount();
        walletBalance = mergeTotalPayInfo.getBalance();
        cashBalance = mergeTotalPayInfo.getCash();
        tv_order_merge_wallet_balance.setText("余额： ¥ " + AppUtil.divide100(walletBalance));
        tv_order_merge_cash_balance.setText("余额： ¥ " + AppUtil.divide100(cashBalance));
        //余额大于零 展示余额
        if (walletBalance > 0) {
            // The row for a zero balance stays hidden, so its flag can only be ticked when there
            // is something to deduct.
            ll_order_merge_pay_wallet.setVisibility(View.VISIBLE);
        } else {
            ll_order_merge_pay_wallet.setVisibility(View.GONE);
        }
        //余额大于零 展示余额
        if (cashBalance > 0) {
            ll_order_merge_pay_cash.setVisibility(View.VISIBLE);
        } else {
            ll_order_merge_pay_cash.setVisibility(View.GONE);
        }

        // getTargetId holds comma-separated order ids, one adapter item each; Arrays.asList
        // returns a fixed-size list, so orderIdList cannot grow or shrink afterwards.
        orderIdList = Arrays.asList(mergeTotalPayInfo.getTargetId().split(","));
        mergePayAdapter.clear();
        mergePayAdapter.addAll(orderIdList);

        // The flags are not reset here, so a repeated load recomputes the split with whatever the
        // user had already ticked.
        selectPayWay();
    }

    /**
     * 关键接口二次验证成功
     * 验证成功拿到第二次的金额信息 paymentId
     */
    @Override
    public void verificatePasswordDataSucceed(WalletPayBean walletPayBean) {
        // Stored so that the Alipay callbacks and onResume can report against this id when a
        // balance was used.
        secondPaymentId = walletPayBean.getPaymentId();
        // A positive remaining amount goes online under the new id; otherwise the balances paid
        // everything and the success result page opens at once.
        if (walletPayBean.getNeedPayAmount() > 0) {
            PayWaySelected(walletPayBean.getPaymentId());
        } else {
            IntentUtils.redirectPayEntry(this, true, secondPaymentId, activityType, true);
        }
    }

    /**
     * 获取云闪付返回的orderInfo 用于传给银联SDK调起支付
     */
    @Override
    public void cpPaySucceed(OrderInfo orderInfo) {
        // The app's package name is handed to the payment library before its activity starts.
        Utils.setPackageName(getPackageName());
        String ordersInfo = toJson(orderInfo).toString();

        Log.d("云闪付", "---s---->" + ordersInfo);
        // The order JSON and mode go to the library's MainActivity; its outcome is read back in
        // onResume.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("orderInfo", ordersInfo);
        intent.putExtra("mode", mode);
        startActivity(intent);
    }

    /**
     * Copies the 27 order fields into a JSONObject under fixed capitalised keys. If a put throws
     * JSONException, the stack trace is printed and the object is returned holding only the keys
     * added before the failure.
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


    /**
     * Creates the adapter and attaches it with a vertical LinearLayoutManager; it must run before
     * appSQPaymentSucceed uses mergePayAdapter.
     */
    private void setRecyclerPayOrder() {
        recycle_merge_order.setLayoutManager(new LinearLayoutManager(this));
        mergePayAdapter = new MergePayAdapter(this);
        recycle_merge_order.setAdapter(mergePayAdapter);
    }

    @Override
    public void onClick(View v) {
        // Each case updates one flag and its icon, then calls selectPayWay, so the breakdown and
        // the button label follow every change.
        switch (v.getId()) {

            case R.id.btn_pay://确认支付
                toPaySubmit();
                break;

            case R.id.ll_order_merge_pay_cash://现金券
                // Tapping toggles the voucher; selectPayWay may still untick the wallet if the
                // voucher alone covers the total.
                if (isUsedCash) {
                    isUsedCash = false;
                    rb_order_merge_pay_cash.setBackgroundResource(R.drawable.check_white_icon);
                } else {
                    isUsedCash = true;
                    rb_order_merge_pay_cash.setBackgroundResource(R.drawable.check_red_icon);
                }
                selectPayWay();
                break;

            case R.id.ll_order_merge_pay_wallet://钱包
                if (isUsedWallet) {
                    isUsedWallet = false;
                    rb_order_merge_pay_wallet.setBackgroundResource(R.drawable.check_white_icon);
                } else {
                    isUsedWallet = true;
                    rb_order_merge_pay_wallet.setBackgroundResource(R.drawable.check_red_icon);
                }
                selectPayWay();
                break;

            case R.id.ll_order_merge_pay_aliPay://支付宝
                // The three online rows work as one exclusive choice: the tapped row's icon turns
                // red and the other two turn white.
                isAliPay = 0;
                rb_order_merge_pay_aliPay.setBackgroundResource(R.drawable.check_red_icon);
                rb_order_merge_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
                selectPayWay();
                break;
            case R.id.ll_order_merge_pay_weiChat://微信
                isAliPay = 1;
                rb_order_merge_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_weiChat.setBackgroundResource(R.drawable.check_red_icon);
                selectPayWay();
                break;

            case R.id.ll_order_merge_pay_cp://云闪付
                isAliPay = 2;
                rb_order_merge_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_cp.setBackgroundResource(R.drawable.check_red_icon);
                selectPayWay();
                break;


            default:
                break;
        }
    }

    /**
     * 选择的支付方式
     */
    public void PayWaySelected(long paymentId) {
        // isAliPay selects the online method: 0 is Alipay, 1 is WeChat and 2 is ValbeDor; -1 means
        // none is chosen.
        if (isAliPay == 0) {
            // paymentId here is the original id when no balance was used, or the verified
            // secondPaymentId otherwise.
            showProgressDialog("支付中...");
            mvpPresenter.consolidatedForAlipayRequest(paymentId);
        } else if (isAliPay == 1) {
            // WeChat is requested only when its app is installed and supports payment; otherwise a
            // toast says which check failed.
            if (WXHelper.isWXAppInstalled()) {
                if (WXHelper.checkWXPaySupport()) {
                    showProgressDialog("支付中...");
                    mvpPresenter.appConsolidatedForWeChatPayJSON(paymentId);
                } else {
                    MyToast.showTopToast(this, R.id.layout_content, getResources().getString(R.string.wx_not_support));
                }
            } else {
                MyToast.showTopToast(this, R.id.layout_content, getResources().getString(R.string.no_install_wx));
            }
        } else if (isAliPay == 2) {//云闪付
            // This path shows no dialog; its order info comes back through cpPaySucceed.
            mvpPresenter.cpPayReq("" + paymentId);
        }
    }

    /**
     * Left empty because this activity shows its dialogs itself before each request.
     */
    @Override
    public void showLoad() {
    }

    /**
     * Passes the returned order string straight to the AliPay wrapper.
     */
    @Override
    public void aliPaySuccess(String alipay) {
        AliPay(alipay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Both outcomes open the result page. The id follows the same rule as PayWaySelected: the
     * original paymentId when no balance was ticked, and secondPaymentId otherwise.
     */
    private void AliPay(String s) {
        new AliPay(this, new AliPay.CallBack() {

            @Override
            public void success() {
                //两者都没有用
                if (!isUsedWallet && !isUsedCash) {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, true, paymentId, activityType, true);
                } else {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, true, secondPaymentId, activityType, true);
                }
            }

            @Override
            public void fail() {
                if (!isUsedWallet && !isUsedCash) {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, false, paymentId, activityType, true);
                } else {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, false, secondPaymentId, activityType, true);
                }

            }
        }).pay(s);
    }

    /**
     * 云闪付回调
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A result stored in Utils.getResultInfo is handled on resume, which also runs on first
        // start when there is usually nothing stored.
        if (Utils.getResultInfo() != null) {
            ResultInfo result = Utils.getResultInfo();
            // A null or empty response code is ignored; 0000 counts as success and any other code
            // as failure.
            if (result.getRespCode() != null && !result.getRespCode().equals("")) {
                if (result.getRespCode().equals("0000")) {
                    Utils.getResultInfo();
                    String orderInfo = ResultInfo.getOrderInfo();
                    // Success is reported only when order details are present; otherwise nothing
                    // opens.
                    if (orderInfo != null) {
                        //两者都没有用
                        if (!isUsedWallet && !isUsedCash) {
                            IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, true, paymentId, activityType, true);
                        } else {
                            IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, true, secondPaymentId, activityType, true);
                        }

                        Log.d("云闪付", "--1-->应答码：" + result.getRespCode()
                                + "\n应答描述:" + result.getRespDesc()
                                + "\n详细结果：" + orderInfo);
                    }

                } else {
                    //两者都没有用
                    if (!isUsedWallet && !isUsedCash) {
                        IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, false, paymentId, activityType, true);
                    } else {
                        IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, false, secondPaymentId, activityType, true);
                    }

                    Log.d("云闪付", "---2--->应答码：" + result.getRespCode()
                            + "\n应答描述:" + result.getRespDesc());
                }
            }
        }
        // Runs on every resume, whether or not a result was handled.
        CPGlobalInfo.init();
    }
}
