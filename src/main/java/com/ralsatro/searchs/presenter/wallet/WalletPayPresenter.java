/*
 * Pays a wallet recharge order through Alipay or WeChat Pay and passes the payment parameters to
 * WalletPayView. It matches VipPayPresenter step for step but calls the wallet recharge endpoints,
 * and both presenters drive the same view callbacks. Requests carry the AppUtil token and sign,
 * the static HomeApp.memberId and the order id string.
 */
package com.ralsatro.searchs.presenter.wallet;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.AlipayResult;
import com.ralsatro.searchs.entity.wallet.WalletWeChatBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.WalletPayView;

public class WalletPayPresenter extends BasePresenter<WalletPayView> {

    public WalletPayPresenter(WalletPayView view,Context context) {
        this.context = context;
        attachView(view);
    }

    public void getRechargePayForWalletData( String yakoolCoinOrderId){
        // The trailing 1 is a fixed argument of this Alipay request, as in the super-member Alipay
        // request.
        addSubscription(BuildApi.getAPIService()
                .getRechargePayForWalletData(AppUtil.getToken(), AppUtil.getSign(),
                        HomeApp.memberId,yakoolCoinOrderId,1), new ApiCallback<HttpResult<AlipayResult>>() {
            @Override
            public void onSuccess(HttpResult<AlipayResult> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    // The order string reaches the view only when both data and getOrderString()
                    // are non-null; otherwise the view sees only hideLoad.
                    if (model.getData() != null && model.getData().getOrderString() != null) {
                        mvpView.getRechargePayForWalletSucceed(model.getData().getOrderString());
                    }
                } else {
                    // Server errors get a fixed failure text, not model.getErrorMessage().
                    showTopToast("支付失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
    public void getAppWeChatPayForWalletData( String yakoolCoinOrderId){
        addSubscription(BuildApi.getAPIService()
                .getAppWeChatPayForWalletData(AppUtil.getToken(), AppUtil.getSign(),
                        HomeApp.memberId,yakoolCoinOrderId), new ApiCallback<HttpResult<WalletWeChatBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletWeChatBean> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    // The full bean goes to the view once its sign parameters exist. A non-error
                    // reply without them produces no view call beyond hideLoad.
                    if (model.getData()!=null&&model.getData().getSignParams() != null) {
                        mvpView.getAppWeChatPayForWalletSucceed(model.getData());
                    }
                } else {
                    showTopToast("支付失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
