/*
 * Pays for an already created order with Alipay or WeChat, then routes the user onward according
 * to where the order came from. initData reads the order bean, the from code and two voucher flags
 * from the intent extras, and shows the order id, description and amount. The two icons switch
 * isAliPay, and the pay button asks WalletPayPresenter for either an Alipay order string or WeChat
 * sign parameters for the stored order id. An Alipay result is paid in place, and its callback
 * closes screens by class. A WeChat result is handed to WXHelper with a type code, and this screen
 * finishes at once.
 */
package com.ralsatro.searchs.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.wechat.WXToken;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ailpay.AliPay;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.wallet.WalletWeChatBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderInfo;
import com.ralsatro.searchs.presenter.wallet.WalletPayPresenter;
import com.ralsatro.searchs.ui.activity.coupon.CouponActivity;
import com.ralsatro.searchs.ui.activity.coupon.PurchaseVouchersActivity;
import com.ralsatro.searchs.ui.activity.coupon.SelectCouponActivity;
import com.ralsatro.searchs.ui.activity.recharge.ElectricityRechargeActivity;
import com.ralsatro.searchs.ui.activity.recharge.ElectricityRechargeReportActivity;
import com.ralsatro.searchs.ui.activity.recharge.PhoneRechargeActivity;
import com.ralsatro.searchs.ui.activity.recharge.PhoneRechargeReportActivity;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.WalletPayView;
import com.ralsatro.searchs.wxapi.WXHelper;

/**
 * 支付方式
 */
public class WalletPayActivity extends BaseLoadMvpActivity<WalletPayPresenter> implements WalletPayView, View.OnClickListener
{
    private TextView tv_wallet_pay_amount;//总额
    private TextView tv_wallet_pay_orderNo;//交易号
    private TextView tv_wallet_pay_name;//交易名称
    private TextView tv_wallet_pay_money;//金额

    private ImageView iv_wallet_aliPay;
    private ImageView iv_wallet_weChat;

    private TextView tv_wallet_payNow;

    /**
     * Both flags only matter when from is 1. They decide which voucher screens an Alipay success
     * closes, and they are copied onto the WeChat token.
     */
    private boolean isFromSelectVoucher = false;//是否来自订单提交界面的创建电子券
    private boolean isFromSubmitOrder = false;//是否来自订单提交界面跳转购买电子券
    /**
     * Defaults to true, so without a tap on either icon the pay button uses Alipay.
     */
    private boolean isAliPay = true;//支付方式

    private YakoolCoinOrderBean yakoolCoinOrderBean;//订单信息
    private YakoolCoinOrderInfo yakoolCoinOrderInfo;
    /**
     * Both payment paths treat any value other than 1, 3 or 4 as a wallet recharge. getInt returns
     * 0 when the extra is absent.
     */
    private int from = 0;//0钱包充值，1购买电子券，3话费充值，4电费充值
    /**
     * Stays empty when the bundle or its order is absent; the pay button sends it as it is.
     */
    private String yakoolCoinOrderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pay);

        initUI();
        initData();
    }

    @Override
    protected WalletPayPresenter createPresenter() {
        return new WalletPayPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("支付方式", true);

        tv_wallet_pay_amount = findViewById(R.id.tv_wallet_pay_amount);
        tv_wallet_pay_orderNo = findViewById(R.id.tv_wallet_pay_orderNo);
        tv_wallet_pay_name = findViewById(R.id.tv_wallet_pay_name);
        tv_wallet_pay_money = findViewById(R.id.tv_wallet_pay_money);
        iv_wallet_aliPay = findViewById(R.id.iv_wallet_aliPay);
        iv_wallet_weChat = findViewById(R.id.iv_wallet_weChat);
        tv_wallet_payNow = findViewById(R.id.tv_wallet_payNow);

        iv_wallet_aliPay.setOnClickListener(this);
        iv_wallet_weChat.setOnClickListener(this);
        tv_wallet_payNow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Callers supply the order under the key yakoolCoinOrderBean, together with from and
            // the two voucher flags.
            yakoolCoinOrderBean = (YakoolCoinOrderBean) bundle.getSerializable("yakoolCoinOrderBean");
            from = bundle.getInt("from");
            isFromSelectVoucher = bundle.getBoolean("isFromSelectVoucher", false);
            isFromSubmitOrder = bundle.getBoolean("isFromSubmitOrder", false);

            if (yakoolCoinOrderBean.getYakoolCoinOrder() != null) {
                yakoolCoinOrderInfo = yakoolCoinOrderBean.getYakoolCoinOrder();

                tv_wallet_pay_amount.setText(yakoolCoinOrderInfo.getTotalAmountString());
                tv_wallet_pay_orderNo.setText(yakoolCoinOrderInfo.getYakoolCoinOrderId() + "");
                tv_wallet_pay_name.setText(yakoolCoinOrderInfo.getOrderDescription());
                tv_wallet_pay_money.setText("¥ " + yakoolCoinOrderInfo.getTotalAmountString());

                // The numeric id becomes a String by concatenation with an empty string. The same
                // string is sent to whichever payment request the user picks.
                yakoolCoinOrderId = yakoolCoinOrderInfo.getYakoolCoinOrderId() + "";
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_wallet_aliPay:
                isAliPay = true;
                // The icons swap between the red and white check drawables, so the selected method
                // is shown in red.
                iv_wallet_aliPay.setBackgroundResource(R.drawable.check_red_icon);
                iv_wallet_weChat.setBackgroundResource(R.drawable.check_white_icon);
                break;
            case R.id.iv_wallet_weChat:
                isAliPay = false;
                iv_wallet_weChat.setBackgroundResource(R.drawable.check_red_icon);
                iv_wallet_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                break;
            case R.id.tv_wallet_payNow:
                // The result comes back through getRechargePayForWalletSucceed for Alipay or
                // getAppWeChatPayForWalletSucceed for WeChat.
                if (isAliPay) {
                    mvpPresenter.getRechargePayForWalletData(yakoolCoinOrderId);
                } else {
                    mvpPresenter.getAppWeChatPayForWalletData(yakoolCoinOrderId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 调起微信支付
     */
    @Override
    public void getAppWeChatPayForWalletSucceed(WalletWeChatBean walletWeChatBean) {
        WXToken wxToken = walletWeChatBean.getSignParams();

        // The token is kept in the static HomeApp.wxToken, so it stays reachable after this
        // activity finishes. The type below is set on that shared object.
        HomeApp.wxToken = wxToken;
        // from 1 gives type 4 with both voucher flags copied, 3 gives 7, 4 gives 8, and every
        // other value, including 0, gives 3.
        if (from == 1) {
            HomeApp.wxToken.setType(4);
            HomeApp.wxToken.setFromSubmitOrder(isFromSubmitOrder);
            HomeApp.wxToken.setFromSelectVoucher(isFromSelectVoucher);
        } else if (from == 3) {
            HomeApp.wxToken.setType(7);
        } else if (from == 4) {
            HomeApp.wxToken.setType(8);
        } else {
            HomeApp.wxToken.setType(3);
        }

        WXHelper.sendPayReq(wxToken);
        // This screen closes right after sending the WeChat request, so it handles no WeChat
        // result itself.
        finish();
    }

    /**
     * 调起支付宝支付
     */
    @Override
    public void getRechargePayForWalletSucceed(String result) {
        // The order string from the presenter is passed straight to AliPay.pay.
        AliPay(result);
    }

    //支付宝回调
    private void AliPay(String result) {
        new AliPay(this, new AliPay.CallBack() {
            @Override
            public void success() {
                MyToast.showShortToast("充值成功");
                // Each success branch closes screens by class through HomeApp, this one included,
                // instead of calling finish.
                if (from == 1) {
                    // Coming from order submission, the pay and purchase screens close, and so
                    // does the select-voucher screen if its flag is set, then
                    // notifyCoupon("toBuy", null) is sent. Otherwise CouponActivity is closed and
                    // started again after notifyUpdateVoucher.
                    if (isFromSubmitOrder) {
                        HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                        HomeApp.finishSingleActivityByClass(PurchaseVouchersActivity.class);
                        if (isFromSelectVoucher) {
                            HomeApp.finishSingleActivityByClass(SelectCouponActivity.class);
                        }
                        IntentUtils.notifyCoupon("toBuy", null);
                    } else {
                        HomeApp.finishSingleActivityByClass(CouponActivity.class);
                        HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                        HomeApp.finishSingleActivityByClass(PurchaseVouchersActivity.class);
                        IntentUtils.notifyUpdateVoucher();
                        ActivityUtil.startActivity(WalletPayActivity.this, CouponActivity.class, null);
                    }
                } else if (from == 3) {
                    // Phone (3) and electricity (4) recharges close their entry screen and this
                    // one, then open the matching report screen.
                    HomeApp.finishSingleActivityByClass(PhoneRechargeActivity.class);
                    HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                    ActivityUtil.startActivity(WalletPayActivity.this, PhoneRechargeReportActivity.class, null);
                } else if (from == 4) {
                    HomeApp.finishSingleActivityByClass(ElectricityRechargeActivity.class);
                    HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                    ActivityUtil.startActivity(WalletPayActivity.this, ElectricityRechargeReportActivity.class, null);
                } else {
                    // For a wallet recharge, the update notice goes out first, then both recharge
                    // entry screens and this one are closed by class.
                    IntentUtils.notifyUpdateWallet();
                    HomeApp.finishSingleActivityByClass(WalletRechargeActivity.class);
                    HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                    HomeApp.finishSingleActivityByClass(WalletRechargeForOthersActivity.class);
                }
            }

            @Override
            public void fail() {
                // On failure the same text is shown for every from value, and only this screen
                // finishes.
                MyToast.showShortToast("充值失败");
                finish();
            }
        }).pay(result);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errorCode) {

    }
}
