/*
 * Starts each payment path for an order or a wallet top-up and reports back to the attached
 * OrderPayView. Each method sends one request with the static HomeApp.memberId through
 * addSubscription and calls hideLoad in both its success and failure callbacks. It then hands the
 * result to the view, to an Alipay or WeChat helper, or to a toast. WeChat order payments and
 * top-ups share state through the static HomeApp.wxToken, which is filled before the WeChat
 * request is sent. Two flows chain into appSQPaymentTask: a successful update of a building
 * order's first payment, and a server error during password verification.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;
import android.util.Log;

import com.ralsatro.bdsdk.alipay.AlipayToken;
import com.ralsatro.bdsdk.wechat.WXPayResult;
import com.ralsatro.bdsdk.wechat.WXToken;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.AlipayResult;
import com.ralsatro.searchs.entity.order.CpPayResult;
import com.ralsatro.searchs.entity.order.OrderFirstPayInfo;
import com.ralsatro.searchs.entity.order.SQPaymentBean;
import com.ralsatro.searchs.entity.wallet.WalletPayBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.task.AliPayTask;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.OrderPayView;
import com.ralsatro.searchs.wxapi.WXHelper;

/**
 * Describe: 支付
 */
public class OrderPayPresenter extends BasePresenter<OrderPayView> {

    public OrderPayPresenter(Context context, OrderPayView orderPayView) {
        this.context = context;
        attachView(orderPayView);
    }



    /**
     *用户申请赊销支付
     * @param purchaseOrderId
     */
    public void appSQPaymentTask(long purchaseOrderId) {
        // The result reaches appSQPaymentSucceed only when the reply carries data; a reply without
        // data toasts the server's message.
        addSubscription(BuildApi.getAPIService().appSQPayment(HomeApp.memberId,purchaseOrderId), new ApiCallback<HttpResult<SQPaymentBean>>() {

            @Override
            public void onSuccess(HttpResult<SQPaymentBean> model) {
                mvpView.hideLoad();
                if(model!=null){
                    if(model.getData()!=null){
                        mvpView.appSQPaymentSucceed(model.getData());
                    }else{
                        showTopToast(model.getErrorMessage());
                    }

                }else{
                    showTopToast(model.getErrorMessage());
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
     * 获取建站订单首付款信息
     * @param purchaseOrderId
     */
    public void obtainBuildingOrderFirstPayInfoJSON(long purchaseOrderId) {
        // Same shape as appSQPaymentTask, but also sends AppUtil's token and sign; data goes to
        // getOrderFirstPayInfoSucceed.
        addSubscription(BuildApi.getAPIService().obtainBuildingOrderFirstPayInfoJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId,purchaseOrderId), new ApiCallback<HttpResult<OrderFirstPayInfo>>() {

            @Override
            public void onSuccess(HttpResult<OrderFirstPayInfo> model) {
                mvpView.hideLoad();
                if(model!=null){
                    if(model.getData()!=null){
                        mvpView.getOrderFirstPayInfoSucceed(model.getData());
                    }else{
                        showTopToast(model.getErrorMessage());
                    }

                }else{
                    showTopToast(model.getErrorMessage());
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
     * 更改建站订单首付款信息
     * @param purchaseOrderId
     */
    public void updateBuildingOrderFirstPayInfoJSON(long purchaseOrderId,long paidAmount) {
        // Sends paidAmount as the new first payment for the order. Only after the server accepts
        // it does appSQPaymentTask start for the same id, so the two requests always run in this
        // order, and the final result arrives through appSQPaymentSucceed.
        addSubscription(BuildApi.getAPIService().updateBuildingOrderFirstPayInfoJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId,purchaseOrderId,paidAmount), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if(!model.isError()){
                    showTopToast(model.getErrorMessage());
                    appSQPaymentTask(purchaseOrderId);//发送建站赊销支付
                }else{
                    showTopToast(model.getErrorMessage());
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
     * 阿里支付订单
     *
     * @param purchaseOrderId
     */
    public void aliPayReq(long purchaseOrderId) {
        // The third argument is fixed at 1. A non-null order string goes to the view through
        // aliPaySuccess; a null one shows a generic failure toast.
        addSubscription(BuildApi.getAPIService().aliPayRequest(HomeApp.memberId, purchaseOrderId, 1), new ApiCallback<AlipayResult>() {

            @Override
            public void onSuccess(AlipayResult model) {
                mvpView.hideLoad();
                if (model.getOrderString() != null) {
                    mvpView.aliPaySuccess(model.getOrderString());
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
     * 微信支付订单
     *  @param purchaseOrderId
     * @param activityType
     */
    public void wxPayReq(long purchaseOrderId, int activityType) {
        Log.d("微信","--activityType-->"+activityType);
        addSubscription(BuildApi.getAPIService().wxPayRequest(HomeApp.memberId, purchaseOrderId), new ApiCallback<HttpResult<WXPayResult>>() {
            @Override
            public void onSuccess(HttpResult<WXPayResult> model) {
                mvpView.hideLoad();
                if (model.getData() != null && model.getData().getSignParams() != null) {
                    WXToken mWXToken = model.getData().getSignParams();
                    mWXToken.setPayOrderId(purchaseOrderId);
                    // The token is tagged with the order id, type 1 and the caller's activityType,
                    // and stored in HomeApp.wxToken before sendPayReq. Code that reads this static
                    // field after WeChat returns therefore finds this order's details. A later
                    // WeChat order or top-up overwrites it.
                    HomeApp.wxToken = mWXToken;
                    HomeApp.wxToken.setType(1);//订单支付
                    HomeApp.wxToken.setActivityType(activityType);
                    WXHelper.sendPayReq(mWXToken);
                    // Called right after the WeChat request is sent, without waiting for the
                    // payment result.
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
     * 支付宝充值
     */
    public void aliPayRechargeReq() {
        addSubscription(BuildApi.getAPIService().aliPayRecharge(HomeApp.memberId), new ApiCallback<HttpResult<AlipayResult>>() {
            @Override
            public void onSuccess(HttpResult<AlipayResult> model) {
                mvpView.hideLoad();
                // For an Alipay top-up, the coin order id from the response is copied into the
                // token and AliPayTask is called with 2. aliPayReq, by contrast, passes its order
                // string to the view.
                if (model.getData() != null && model.getData().getsParaTempToken() != null) {
                    AlipayToken mAlipayToken = model.getData().getsParaTempToken();
                    mAlipayToken.setYakoolCoinOrderId(model.getData().getYakoolCoinOrderId());
                    AliPayTask.aliPayReq(context, mAlipayToken, 2);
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
     * 微信充值
     */
    public void wxPayRechargeReq() {
        addSubscription(BuildApi.getAPIService().wxPayRecharge(HomeApp.memberId), new ApiCallback<HttpResult<WXPayResult>>() {
            @Override
            public void onSuccess(HttpResult<WXPayResult> model) {
                mvpView.hideLoad();
                if (model.getData() != null && model.getData().getSignParams() != null) {
                    WXToken mWXToken = model.getData().getSignParams();
                    HomeApp.wxToken = mWXToken;
                    // Type 2, together with the coin order id and the total amount, lets readers
                    // of HomeApp.wxToken tell a top-up apart from an order payment of type 1.
                    HomeApp.wxToken.setType(2);//充值
                    HomeApp.wxToken.setYakoolCoinOrderId(model.getData().getYakoolCoinOrderId());
                    HomeApp.wxToken.setTotal_amount(model.getData().getTotal_amount());
                    WXHelper.sendPayReq(mWXToken);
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
     * 密码效验
     */
    public void verificatePasswordData(Long passwd, Long memberId, Long orderId, Long type) {
        // Sends an empty string, plus both HomeApp.memberId and the caller's memberId. orderId is
        // a boxed Long that is unboxed when appSQPaymentTask runs, so it must be non-null on the
        // error path.
        addSubscription(BuildApi.getAPIService().verificatePasswordData(AppUtil.getToken(), AppUtil.getSign(), "", HomeApp.memberId, passwd, memberId, orderId, type), new ApiCallback<HttpResult<WalletPayBean>>() {

            @Override
            public void onSuccess(HttpResult<WalletPayBean> model) {
                mvpView.hideLoad();
                // A success without data does nothing beyond clearing the loading state. A server
                // error toasts the message and then starts appSQPaymentTask for orderId.
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.verificatePasswordDataSucceed(model.getData());
                        showTopToast(model.getErrorMessage());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                    appSQPaymentTask(orderId);//发送赊销支付
                }

            }

            // A failure only clears the loading state; unlike the other requests here, no toast is
            // shown.
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 其他 支付请求
     *
     * @param params
     */
    public void cpPayReq(String params) {
        // params is sent as given; non-null params in the reply go to cpPaySucceed.
        addSubscription(BuildApi.getAPIService().cpPayRequest(params), new ApiCallback<CpPayResult>() {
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
