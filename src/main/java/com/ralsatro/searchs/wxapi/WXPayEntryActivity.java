/*
 * Shows the outcome of a WeChat payment and decides where the user goes next. The shared
 * HomeApp.api routes each launching or new intent to onResp, which branches on the type code in
 * the shared HomeApp.wxToken. Types 1 and 5 fill the payment panel, and types 3, 4 and 6 show a
 * toast and leave at once. Any other type fills the recharge panel and starts a countdown back to
 * the main screen. onBackPressed and the click handler close earlier screens of the same flow by
 * class, using the same type code, and onDestroy clears wxToken, so every step that reads it must
 * run before this activity is destroyed.
 */
package com.ralsatro.searchs.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.ui.activity.coupon.CouponActivity;
import com.ralsatro.searchs.ui.activity.coupon.PurchaseVouchersActivity;
import com.ralsatro.searchs.ui.activity.coupon.SelectCouponActivity;
import com.ralsatro.searchs.ui.activity.order.MergeOrderPayActivity;
import com.ralsatro.searchs.ui.activity.order.OrderDetailActivity;
import com.ralsatro.searchs.ui.activity.order.PayEntryActivity;
import com.ralsatro.searchs.ui.activity.personal.MergePaymentsListActivity;
import com.ralsatro.searchs.ui.activity.personal.VipBuyActivity;
import com.ralsatro.searchs.ui.activity.recharge.ElectricityRechargeActivity;
import com.ralsatro.searchs.ui.activity.recharge.ElectricityRechargeReportActivity;
import com.ralsatro.searchs.ui.activity.recharge.PhoneRechargeActivity;
import com.ralsatro.searchs.ui.activity.recharge.PhoneRechargeReportActivity;
import com.ralsatro.searchs.ui.activity.submit.CartSubmitActivity;
import com.ralsatro.searchs.ui.activity.submit.SingleSubmitActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletPayActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletRechargeActivity;
import com.ralsatro.searchs.ui.activity.wallet.WalletRechargeForOthersActivity;
import com.ralsatro.searchs.ui.base.SwipeBackActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends SwipeBackActivity implements IWXAPIEventHandler {

    /**
     * Views of the recharge panel, layout_recharge. Only the final else branch of onResp fills
     * them.
     */
    @BindView(R.id.image_recharge_result)
    ImageView imageRechargeResult;
    @BindView(R.id.text_recharge_type)
    TextView textRechargeType;
    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.text_order_needpay)
    TextView textOrderNeedpay;
    @BindView(R.id.text_order_detail)
    RoundTextView textOrderDetail;
    @BindView(R.id.layout_recharge)
    LinearLayout layoutRecharge;
    /**
     * Views of the payment panel, layout_pay. Types 1 and 5 in onResp fill them.
     */
    @BindView(R.id.image_pay_result)
    ImageView imagePayResult;
    @BindView(R.id.text_pay_type)
    TextView textPayType;
    @BindView(R.id.text_to_product)
    RoundTextView textToProduct;
    @BindView(R.id.text_vip)
    RoundTextView textVip;
    @BindView(R.id.text_all_order)
    RoundTextView textAllOrder;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    /**
     * Shows the seconds left before the automatic redirect started by initDealyText.
     */
    @BindView(R.id.text_dealy)
    TextView textDealy;
    /**
     * Seconds left in the redirect countdown. The runnable in initDealyText decrements it and
     * nothing resets it, so a second countdown in the same instance would continue from the
     * current value.
     */
    private int countDown = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // Binding has to come before handleIntent, because the SDK can call onResp during that
        // call and onResp writes to the bound views.
        ButterKnife.bind(this);
        initUI();
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Uses the application-wide IWXAPI held in HomeApp. The SDK parses the intent and calls
        // onReq or onResp on this activity.
        HomeApp.api.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the SDK handles it.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void initUI() {

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type leave the screen unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            KLog.e("BaseResp.ErrCode=====" + resp.errCode);

            // getType is read from HomeApp.wxToken, so the token must be set before the payment
            // starts. A null token here throws NullPointerException.
            if (HomeApp.wxToken.getType() == 1) {
                layoutPay.setVisibility(View.VISIBLE);
                layoutRecharge.setVisibility(View.GONE);
                // errCode follows the WeChat SDK's BaseResp.ErrCode values: 0 is success and -2 is
                // a user cancel, which is why only that case gets the cancel title. Every non-zero
                // code, including unknown ones, shows the fail icon.
                switch (resp.errCode) {
                    case 0:
                        initToolBar("付款成功", true);
                        textPayType.setText("付款完成，我们会尽快安排发货。");
                        imagePayResult.setImageResource(R.drawable.pay_success_icon);
                        break;
                    case -1:
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -2:
                        initToolBar("已取消付款", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -3://发送失败
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -4://认证被否决
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -5://不支持错误
                        initToolBar("暂不支持支付", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    default:
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                }
            } else if (HomeApp.wxToken.getType() == 3) {
                // Types 3, 6 and 4 differ only in the toast text and in which update notification
                // is sent on success. Each then leaves through onBackPressed, which closes the
                // screens of that flow.
                if (resp.errCode != 0) {
                    MyToast.showShortToast("充值失败");
                    onBackPressed();
                } else {
                    MyToast.showShortToast("充值成功");
                    IntentUtils.notifyUpdateWallet();
                    onBackPressed();
                }
            } else if (HomeApp.wxToken.getType() == 6) {
                if (resp.errCode != 0) {
                    MyToast.showShortToast("充值失败");
                    onBackPressed();
                } else {
                    MyToast.showShortToast("充值成功");
                    IntentUtils.notifyUpdateVIP();
                    onBackPressed();
                }
            } else if (HomeApp.wxToken.getType() == 4) {
                if (resp.errCode != 0) {
                    MyToast.showShortToast("购买失败");
                    onBackPressed();
                } else {
                    MyToast.showShortToast("购买成功");
                    IntentUtils.notifyUpdateVoucher();
                    onBackPressed();
                }
            } else if (HomeApp.wxToken.getType() == 5) {
                // Type 5 matches type 1 except that the order detail button is also hidden.
                layoutPay.setVisibility(View.VISIBLE);
                textOrderDetail.setVisibility(View.GONE);
                layoutRecharge.setVisibility(View.GONE);
                switch (resp.errCode) {
                    case 0:
                        initToolBar("付款成功", true);
                        textPayType.setText("付款完成，我们会尽快安排发货。");
                        imagePayResult.setImageResource(R.drawable.pay_success_icon);
                        break;
                    case -1:
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -2:
                        initToolBar("已取消付款", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -3://发送失败
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -4://认证被否决
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -5://不支持错误
                        initToolBar("暂不支持支付", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    default:
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                }

            } else {
                // Reached by every type not tested above, including 7 and 8, which onBackPressed
                // handles. It shows the recharge panel and starts the countdown whether errCode is
                // zero or not.
                layoutPay.setVisibility(View.GONE);
                layoutRecharge.setVisibility(View.VISIBLE);
                initToolBar("会员充值", true);
                textOrderId.setText("" + HomeApp.wxToken.getYakoolCoinOrderId());
                // The stored total is divided by 100 for display, and concatenating it with ""
                // turns the result into text.
                textOrderNeedpay.setText("" + HomeApp.wxToken.getTotal_amount() / 100);
                initDealyText();
                if (resp.errCode != 0) {
                    textOrderDetail.setText("开通PIN会员");
                    textRechargeType.setText(R.string.recharge_fail);
                    imageRechargeResult.setImageResource(R.drawable.pay_fail_icon);
                } else {
                    textOrderDetail.setText("订单详情");
                    textRechargeType.setText(R.string.recharge_sucdess);
                    imageRechargeResult.setImageResource(R.drawable.pay_success_icon);
                    // On success the cached account is given member level 1 and saved back, and
                    // then both cart notifications are sent.
                    Member account = AppUtil.getAccount();
                    account.setMemberLevel(1);
                    AppUtil.saveAccount(account);
                    IntentUtils.notifyUpdateCart();
                    IntentUtils.notifyUpdateCart1000();
                }
            }
        }
    }

    /**
     * Created while the activity is built on the main thread, so the countdown runs on the UI
     * thread and may update textDealy. onDestroy removes all of its pending callbacks.
     */
    private Handler handler = new Handler();

    private void initDealyText() {
        // Trace from countDown 5: at 1 s it becomes 4 and shows 4s, and then 3, 2, 1 and 0 follow
        // one second apart. At 6 s it reaches -1, and redirectMain runs without reposting.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                countDown--;
                if (countDown >= 0) {
                    textDealy.setText(countDown + "s后自动跳转至首页...");
                    // Reposting this same runnable keeps a single chain of callbacks alive until
                    // the count runs out.
                    handler.postDelayed(this, 1000);
                } else {
                    IntentUtils.redirectMain(WXPayEntryActivity.this);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onBackPressed() {
        // Everything after super reads HomeApp.wxToken, so this relies on running before onDestroy
        // clears it.
        super.onBackPressed();
        // Types 1 and 5 close the order detail and submit screens, and type 5 also closes the
        // merged order pay screen. A type not listed in this chain closes nothing extra.
        if (HomeApp.wxToken.getType() == 1) {
            HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
            HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
            HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
        } else if (HomeApp.wxToken.getType() == 5) {
            HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
            HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
            HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
            HomeApp.finishSingleActivityByClass(MergeOrderPayActivity.class);
        } else if (HomeApp.wxToken.getType() == 3) {
            HomeApp.finishSingleActivityByClass(WalletRechargeActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            HomeApp.finishSingleActivityByClass(WalletRechargeForOthersActivity.class);
        } else if (HomeApp.wxToken.getType() == 4) {
            // When the voucher was bought from order submission, the purchase screens are closed,
            // plus SelectCouponActivity if the purchase came from there, and "toBuy" is sent.
            // Otherwise the existing CouponActivity is closed and a new one is started.
            if (HomeApp.wxToken.isFromSubmitOrder()) {
                HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
                HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                HomeApp.finishSingleActivityByClass(PurchaseVouchersActivity.class);
                if (HomeApp.wxToken.isFromSelectVoucher()) {
                    HomeApp.finishSingleActivityByClass(SelectCouponActivity.class);
                }
                IntentUtils.notifyCoupon("toBuy", null);
            } else {
                HomeApp.finishSingleActivityByClass(CouponActivity.class);
                HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
                HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                HomeApp.finishSingleActivityByClass(PurchaseVouchersActivity.class);
                IntentUtils.notifyUpdateVoucher();
                ActivityUtil.startActivity(this, CouponActivity.class, null);
            }
        } else if (HomeApp.wxToken.getType() == 7) {
            // Types 7 and 8 close their recharge screen and the wallet pay screen, then open the
            // matching report screen.
            HomeApp.finishSingleActivityByClass(PhoneRechargeActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            ActivityUtil.startActivity(this, PhoneRechargeReportActivity.class, null);
        } else if (HomeApp.wxToken.getType() == 8) {
            HomeApp.finishSingleActivityByClass(ElectricityRechargeActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            ActivityUtil.startActivity(this, ElectricityRechargeReportActivity.class, null);
        } else if (HomeApp.wxToken.getType() == 6) {
            HomeApp.finishSingleActivityByClass(VipBuyActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            IntentUtils.notifyUpdateVIP();
        }
    }

    @Override
    protected void onDestroy() {
        // wxToken is application-wide, so clearing it ends this payment flow for every screen.
        // Removing the callbacks stops a pending countdown from redirecting after this screen is
        // gone.
        HomeApp.wxToken = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.text_order_detail, R.id.text_to_product, R.id.text_vip, R.id.text_all_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_order_detail:
                HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
                HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
                HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
                // Reads payOrderId from wxToken, so this click needs the token still set.
                IntentUtils.redirectOrderDetail(this, HomeApp.wxToken.getPayOrderId());
                HomeApp.finishSingleActivityByClass(PayEntryActivity.class);
                break;
            case R.id.text_to_product:
                IntentUtils.redirectProductList(WXPayEntryActivity.this, "生活日用", "", 3, null);
                finish();
                break;
            case R.id.text_vip:
                // The VIP button reuses the back path, so its destination depends on the type
                // code.
                onBackPressed();
                break;
            case R.id.text_all_order:
                HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
                HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
                HomeApp.finishSingleActivityByClass(MergePaymentsListActivity.class);
                HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
                IntentUtils.notifyMyOrder();
                HomeApp.finishSingleActivityByClass(PayEntryActivity.class);
                Log.d("微信","--HomeApp.wxToken.getActivityType()-->"+HomeApp.wxToken.getActivityType());
                // When the activity type is 1 this runs onBackPressed and then still goes on to
                // the account checks below, so the back handling and an order list redirect can
                // both happen.
                if (HomeApp.wxToken.getActivityType()==1){
                    onBackPressed();
                }
                // The IsBlocCommonAccount check comes first. If neither flag equals 1, no order
                // list is opened.
                if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
                    IntentUtils.redirectToOrderKind(this, 2, "我的订单", 1);
                } else if (AppUtil.getAccount().getIsBLocAccount() == 1) {
                    IntentUtils.redirectToOrderKind(this, 0, "内部订单", 0);
                }
                break;
        }
    }
}
