/*
 * Drives payment for a merged order. Each public method sends one request through BuildApi for the
 * member in HomeApp.memberId and registers it with addSubscription. It then passes the outcome to
 * the attached MergeOrderPayView. appMergePaymentJSON loads the amounts to pay, and the channel
 * methods fetch what the chosen channel needs: an Alipay order string, WeChat sign parameters, a
 * wallet password check, or cp pay parameters. Every success and failure callback first calls
 * hideLoad, so the view's loading state is cleared whatever the outcome.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.bdsdk.wechat.WXPayResult;
import com.ralsatro.bdsdk.wechat.WXToken;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.AlipayResult;
import com.ralsatro.searchs.entity.order.CpPayResult;
import com.ralsatro.searchs.entity.personal.MergeTotalPayInfo;
import com.ralsatro.searchs.entity.wallet.WalletPayBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.MergeOrderPayView;
import com.ralsatro.searchs.wxapi.WXHelper;

public class MergeOrderPayPresenter extends BasePresenter<MergeOrderPayView> {
    /**
     * The view is attached here, so mvpView is set before any request callback in this class
     * dereferences it.
     */
    public MergeOrderPayPresenter(Context context, MergeOrderPayView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 合并支付:获取订单毛支付金额及余额支付等详细信息
     */
    public void appMergePaymentJSON(long paymentId) {
        addSubscription(BuildApi.getAPIService().appMergePaymentJSON(HomeApp.memberId, paymentId), new ApiCallback<HttpResult<MergeTotalPayInfo>>() {
            @Override
            public void onSuccess(HttpResult<MergeTotalPayInfo> model) {
                mvpView.hideLoad();
                // There are three outcomes. If data is present it goes to appSQPaymentSucceed. If
                // the response has no data, the server's errorMessage is toasted. If the response
                // itself is null, a generic failure toast is shown.
                if (model != null) {
                    if (model.getData() != null) {
                        mvpView.appSQPaymentSucceed(model.getData());
                    } else {
                      showTopToast(model.getErrorMessage());
                    }
                } else {
                   showTopToast("支付失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * 合并支付支付宝支付接口
     */
    public void consolidatedForAlipayRequest(long paymentId) {
        addSubscription(BuildApi.getAPIService().consolidatedForAlipayRequest(AppUtil.getToken(),
                AppUtil.getSign(), HomeApp.memberId, paymentId, 1), new ApiCallback<HttpResult<AlipayResult>>() {
            @Override
            public void onSuccess(HttpResult<AlipayResult> model) {
                mvpView.hideLoad();
                // Both the data and its order string must be non-null. The string goes unchanged
                // to aliPaySuccess, and anything else ends in the generic failure toast.
                if (model.getData() != null && model.getData().getOrderString() != null) {
                    mvpView.aliPaySuccess(model.getData().getOrderString());
                } else {
                    showTopToast("支付失败，请稍后再试");
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 合并支付
     * 微信APP支付接口
     */
    public void appConsolidatedForWeChatPayJSON(long paymentId) {
        addSubscription(BuildApi.getAPIService().appConsolidatedForWeChatPayJSON(HomeApp.memberId, paymentId), new ApiCallback<HttpResult<WXPayResult>>() {
            @Override
            public void onSuccess(HttpResult<WXPayResult> model) {
                mvpView.hideLoad();
                // 从服务器端获取支付参数并调用微信支付
                if (model.getData() != null && model.getData().getSignParams() != null) {
                    // The sign parameters are tagged with this paymentId and type 5 and stored in
                    // the shared static HomeApp.wxToken before sendPayReq runs. That way the field
                    // already describes this payment when the WeChat request is sent. After that
                    // the screen is closed through onBackPressed.
                    WXToken token = model.getData().getSignParams();
                    token.setPayOrderId(paymentId);
                    HomeApp.wxToken = token;
                    HomeApp.wxToken.setType(5);
                    WXHelper.sendPayReq(token);
                    onBackPressed();
                } else {
                    showTopToast("支付失败，请稍后再试");
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * 合并支付：验证密码-实现
     */
    public void verificatePasswordData(Long payPassword, Long cardId, Long verificationCode, Long paymentId) {
        addSubscription(BuildApi.getAPIService().verificatePasswordData(AppUtil.getToken(), AppUtil.getSign(),
                "", HomeApp.memberId, payPassword, cardId, verificationCode, paymentId), new ApiCallback<HttpResult<WalletPayBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletPayBean> model) {
                mvpView.hideLoad();
                // If there is no error flag and data is present, the view receives the wallet
                // result and the server's message is toasted. If there is no error flag but data
                // is null, only hideLoad happens.
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.verificatePasswordDataSucceed(model.getData());
                        showTopToast(model.getErrorMessage());
                    }
                } else {
                    // When the password check is rejected, the message is shown and the merge
                    // payment info is reloaded for the same paymentId, so the view gets fresh
                    // amounts.
                    showTopToast(model.getErrorMessage());
                    appMergePaymentJSON(paymentId);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure here only clears the loading state. No toast is shown,
                // unlike the other methods in this class.
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 合并支付：cp支付接口
     */
    public void cpPayReq(String orderPayCode) {
        // CpPayResult arrives without the HttpResult wrapper, so success depends only on getParams
        // being non-null, and the params go straight to cpPaySucceed.
        addSubscription(BuildApi.getAPIService().cpPayMergeRequest(orderPayCode), new ApiCallback<CpPayResult>() {
            @Override
            public void onSuccess(CpPayResult model) {
                mvpView.hideLoad();
                if (model.getParams() != null) {
                    mvpView.cpPaySucceed(model.getParams());
                } else {
                    showTopToast("支付失败，请稍后再试");
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
