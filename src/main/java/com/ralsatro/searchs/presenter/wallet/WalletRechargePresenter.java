/*
 * Runs three independent requests through the shared API service and reports to the
 * WalletRechargeView. In each one, a server-side error (isError) is toasted with the server's
 * message, and a null data field is ignored without any callback. They differ in screen handling:
 * the proportion list drives the content and error layouts, the amount calculation changes no
 * layout and only toasts failures, and order creation shows a loading state first and hides it on
 * either outcome.
 */
package com.ralsatro.searchs.presenter.wallet;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.AchieveTotalMoneyBean;
import com.ralsatro.searchs.entity.wallet.RechargeProportionBean;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.WalletRechargeView;

import java.util.List;

/**
 * 钱包充值（给自己或给他人）：充值比例、到账金额计算、创建充值订单
 */
public class WalletRechargePresenter extends BasePresenter<WalletRechargeView> {

    public WalletRechargePresenter(Context context, WalletRechargeView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 充值赠送比例列表
     */
    public void getRechargeProportionData() {
        // This request sends no token, sign or member id, unlike the other two.
        addSubscription(BuildApi.getAPIService().getRechargeProportionData(), new ApiCallback<HttpResult<List<RechargeProportionBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RechargeProportionBean>> model) {
                // The content layout is shown before isError is checked, so a server error leaves
                // the content layout up with only a toast.
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getRechargeProportionSuccessed(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // code is either the HTTP status or one of ApiCallback's CODE_ constants, and it
                // is passed straight to the error layout.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 按输入金额计算到账金额
     */
    public void getAchieveTotalMoneyData(String amount) {
        // amount is sent to the server as the raw string; no loading or layout change goes with
        // this call.
        addSubscription(BuildApi.getAPIService().getAchieveTotalMoneyData(AppUtil.getToken(), AppUtil.getSign(), amount),
                new ApiCallback<HttpResult<AchieveTotalMoneyBean>>() {
            @Override
            public void onSuccess(HttpResult<AchieveTotalMoneyBean> model) {
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getAchieveTotalMoneySuccessed(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 创建充值订单，targetTelephone 为空表示给自己充值
     */
    public void getCreateYakoolCoinOrderData(String targetTelephone, String amount) {
        // Loading is shown before subscribing; onSuccess and onFailure both hide it, even when
        // data is null and nothing else appears.
        mvpView.showLayoutLoad();
        // The API takes amount before targetTelephone, which is the reverse of this method's
        // parameter order.
        addSubscription(BuildApi.getAPIService().getCreateYakoolCoinOrderData(AppUtil.getToken(), AppUtil.getSign(),
                HomeApp.memberId, amount, targetTelephone), new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
                    }
                } else {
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
}
