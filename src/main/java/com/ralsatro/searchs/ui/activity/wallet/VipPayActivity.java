/*
 * Pays for an order handed in through the extras, using Alipay or WeChat. initData picks the order
 * from one of three extras, fills the four text views and records the order id. onClick toggles
 * the channel and, on "pay now", asks the presenter for payment parameters for that id. A WeChat
 * result is stored in HomeApp.wxToken and sent as a pay request, and this screen closes
 * immediately. An Alipay result string goes to AliPay, whose callbacks report the outcome and
 * close screens.
 */
package com.ralsatro.searchs.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.bdsdk.wechat.WXToken;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.ailpay.AliPay;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.entity.wallet.WalletWeChatBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderInfo;
import com.ralsatro.searchs.presenter.wallet.VipPayPresenter;
import com.ralsatro.searchs.ui.activity.personal.VipBuyActivity;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.WalletPayView;
import com.ralsatro.searchs.wxapi.WXHelper;

public class VipPayActivity extends BaseLoadMvpActivity<VipPayPresenter> implements WalletPayView, View.OnClickListener {


    private TextView tv_wallet_pay_amount;
    private TextView tv_wallet_pay_orderNo;
    private TextView tv_wallet_pay_name;
    private TextView tv_wallet_pay_money;
    private ImageView iv_wallet_aliPay;
    private ImageView iv_wallet_weChat;
    private TextView tv_wallet_payNow;
    /**
     * Alipay is the default channel until the WeChat icon is tapped.
     */
    private boolean isAliPay = true;
    private BuyBrandVoucherDetailsInfo buyBrandVoucherDetailsInfo;
    private MyBrandVoucherData myBrandVoucherData;
    private YakoolCoinOrderBean yakoolCoinOrderBean;
    private YakoolCoinOrderInfo yakoolCoinOrderInfo;
    /**
     * Stays "" when none of the three order extras is present, and that empty id is what "pay now"
     * would send.
     */
    private String yakoolCoinOrderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pay);
        initUI();
        // initUI must run before initData, because initData writes into the views that initUI
        // looks up. Swapped, each setText would hit a null field.
        initData();
    }

    @Override
    protected VipPayPresenter createPresenter() {
        return new VipPayPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("支付方式", true);
        tv_wallet_pay_amount = (TextView) findViewById(R.id.tv_wallet_pay_amount);
        tv_wallet_pay_orderNo = (TextView) findViewById(R.id.tv_wallet_pay_orderNo);
        tv_wallet_pay_name = (TextView) findViewById(R.id.tv_wallet_pay_name);
        tv_wallet_pay_money = (TextView) findViewById(R.id.tv_wallet_pay_money);
        iv_wallet_aliPay = (ImageView) findViewById(R.id.iv_wallet_aliPay);
        iv_wallet_weChat = (ImageView) findViewById(R.id.iv_wallet_weChat);
        tv_wallet_payNow = (TextView) findViewById(R.id.tv_wallet_payNow);
        iv_wallet_aliPay.setOnClickListener(this);
        iv_wallet_weChat.setOnClickListener(this);
        tv_wallet_payNow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // All three extras are read, and the blocks below run in a fixed order, so a later one
            // overwrites an earlier one. If both yakoolCoinOrderBean and myBrandVoucherData are
            // present, the screen shows and pays myBrandVoucherData's order.
            yakoolCoinOrderBean = (YakoolCoinOrderBean) bundle.getSerializable("yakoolCoinOrderBean");
            buyBrandVoucherDetailsInfo = (BuyBrandVoucherDetailsInfo) bundle.getSerializable("buyBrandVoucherDetailsInfo");
            myBrandVoucherData = (MyBrandVoucherData) bundle.getSerializable("myBrandVoucherData");
            if (yakoolCoinOrderBean != null) {
                yakoolCoinOrderInfo = yakoolCoinOrderBean.getYakoolCoinOrder();
                // The "" + prefix turns each value into a string; a null value therefore displays
                // as the text "null".
                tv_wallet_pay_amount.setText("" + yakoolCoinOrderInfo.getTotalAmountString());
                tv_wallet_pay_orderNo.setText("" + yakoolCoinOrderInfo.getYakoolCoinOrderId());
                tv_wallet_pay_name.setText("" + yakoolCoinOrderInfo.getOrderDescription());
                tv_wallet_pay_money.setText("" + yakoolCoinOrderInfo.getTotalAmountString());
                yakoolCoinOrderId =  "" + yakoolCoinOrderInfo.getYakoolCoinOrderId();
            }
            if (myBrandVoucherData != null) {
                tv_wallet_pay_amount.setText("" + myBrandVoucherData.getTotalAmountString());
                tv_wallet_pay_orderNo.setText("" + myBrandVoucherData.getYakoolCoinOrderId());
                tv_wallet_pay_name.setText("" + myBrandVoucherData.getOrderDescription());
                tv_wallet_pay_money.setText("" + myBrandVoucherData.getTotalAmountString());
                yakoolCoinOrderId = "" + myBrandVoucherData.getYakoolCoinOrderId();
            }
            if (buyBrandVoucherDetailsInfo != null) {
                yakoolCoinOrderInfo = buyBrandVoucherDetailsInfo.getYakoolCoinOrder();
                tv_wallet_pay_amount.setText("" + yakoolCoinOrderInfo.getTotalAmountString());
                tv_wallet_pay_orderNo.setText("" + yakoolCoinOrderInfo.getYakoolCoinOrderId());
                tv_wallet_pay_name.setText("" + yakoolCoinOrderInfo.getOrderDescription());
                tv_wallet_pay_money.setText("" + yakoolCoinOrderInfo.getTotalAmountString());
                // The id sent for payment is read from buyBrandVoucherDetailsInfo itself, while
                // the order number shown comes from its nested order object.
                yakoolCoinOrderId =  "" + buyBrandVoucherDetailsInfo.getYakoolCoinOrderId();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Applies to all three buttons, so a quick second tap, including a repeated "pay now", is
        // ignored.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_wallet_aliPay:
                isAliPay = true;
                // The icon backgrounds are swapped so that only the selected channel shows the red
                // check.
                iv_wallet_aliPay.setBackgroundResource(R.drawable.check_red_icon);
                iv_wallet_weChat.setBackgroundResource(R.drawable.check_white_icon);
                break;
            case R.id.iv_wallet_weChat:
                isAliPay = false;
                iv_wallet_weChat.setBackgroundResource(R.drawable.check_red_icon);
                iv_wallet_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                break;
            case R.id.tv_wallet_payNow:
                // Both branches send the same order id string; only the presenter method decides
                // the channel.
                if (isAliPay) {
                    mvpPresenter.getSuperMemberAppAlipay(yakoolCoinOrderId);
                } else {
                    mvpPresenter.getSuperMemberAppWeChatPay(yakoolCoinOrderId);
                }
                break;
        }
    }

    @Override
    public void getAppWeChatPayForWalletSucceed(WalletWeChatBean walletWeChatBean) {
        WXToken wxToken = walletWeChatBean.getSignParams();
        // HomeApp.wxToken refers to the same object as wxToken, so the type set on the next line
        // is carried in the request sent below.
        HomeApp.wxToken = wxToken;
        HomeApp.wxToken.setType(6);
        WXHelper.sendPayReq(wxToken);
        // The activity finishes right after the pay request is sent, without waiting for the
        // WeChat result.
        finish();
    }

    @Override
    public void getRechargePayForWalletSucceed(String payInfo) {
        // payInfo is the signed order string from the presenter, passed on to the Alipay flow
        // below.
        AliPay(payInfo);
    }

    /**
     * 用签名后的订单信息发起支付宝支付
     */
    private void AliPay(String sign) {
        AliPay aliPay = new AliPay(this, new AliPay.CallBack() {
            @Override
            public void success() {
                MyToast.showShortToast("充值成功");
                IntentUtils.notifyUpdateVIP();
                // On success, both the VIP purchase screen and this one are closed by class. On
                // failure, only this screen finishes.
                HomeApp.finishSingleActivityByClass(VipBuyActivity.class);
                HomeApp.finishSingleActivityByClass(VipPayActivity.class);
            }

            @Override
            public void fail() {
                MyToast.showShortToast("充值失败");
                finish();
            }
        });
        // pay is called only after the callback is in place, so success or failure is always
        // reported through it.
        aliPay.pay(sign);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * This screen has no state layout, so these layout-state callbacks do nothing.
     */
    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int errorCode) {

    }

    @Override
    public void showLayoutLoad() {

    }
}
