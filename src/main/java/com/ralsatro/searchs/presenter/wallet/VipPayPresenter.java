/*
 * Starts payment of a super-member order through Alipay or WeChat Pay and hands the payment
 * parameters to WalletPayView. Each request combines the AppUtil token and sign, the static
 * HomeApp.memberId and the order id string. A reply's data reaches the view only if the payment
 * field it needs is present. A server error shows a fixed failure toast instead of the server's
 * text.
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

public class VipPayPresenter extends BasePresenter<WalletPayView> {

    public VipPayPresenter(WalletPayView view,Context context) {
        this.context = context;
        attachView(view);
    }

    public void getSuperMemberAppAlipay( String yakoolCoinOrderId){
        // yakoolCoinOrderId is sent as the string given, and the trailing 1 is a fixed argument of this
        // Alipay request.
        addSubscription(BuildApi.getAPIService()
                .getSuperMemberAppAlipay(AppUtil.getToken(), AppUtil.getSign(),
                        HomeApp.memberId,yakoolCoinOrderId,1), new ApiCallback<HttpResult<AlipayResult>>() {
            @Override
            public void onSuccess(HttpResult<AlipayResult> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    // Both data and its order string must be non-null. For example, a non-error
                    // reply whose order string is null only hides the loader, and the view gets no
                    // further call.
                    if (model.getData() != null && model.getData().getOrderString() != null) {
                        mvpView.getRechargePayForWalletSucceed(model.getData().getOrderString());
                    }
                } else {
                    // A fixed message is used here rather than model.getErrorMessage(), so no
                    // server detail is shown.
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
    public void getSuperMemberAppWeChatPay( String yakoolCoinOrderId){
        addSubscription(BuildApi.getAPIService()
                .getSuperMemberAppWeChatPay(AppUtil.getToken(), AppUtil.getSign(),
                        HomeApp.memberId,yakoolCoinOrderId), new ApiCallback<HttpResult<WalletWeChatBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletWeChatBean> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    // The whole WalletWeChatBean is passed on, but only after its sign parameters
                    // are checked for null. The Alipay path, by contrast, passes just the order
                    // string.
                    if (model.getData()!=null&&model.getData().getSignParams() != null) {
                        mvpView.getAppWeChatPayForWalletSucceed(model.getData());
                    }
                } else {
                    showTopToast("支付失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure on either payment route calls only showLayoutError, not hideLoad.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
