/*
 * Shows the member's wallet balance and transfers part of it to another member by phone number,
 * via WalletDonationView. Both requests send the AppUtil token and sign together with the static
 * HomeApp.memberId. Replies hide the loader and show content before the error flag is checked.
 * Server errors are shown through showTopToast with the server's text.
 */
package com.ralsatro.searchs.presenter.wallet;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.WalletDonationView;

public class WalletDonationPresenter extends BasePresenter<WalletDonationView> {

    public WalletDonationPresenter(WalletDonationView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void getWalletBalanceData() {
        addSubscription(BuildApi.getAPIService().
                getWalletBalanceData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        // This presenter passes getBalance(), while the other wallet presenters
                        // pass getBalanceString(). The view method therefore receives whatever
                        // type getBalance returns.
                        mvpView.getWalletBalanceSucceed(model.getData().getBalance());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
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

    public void getTransferGiveOperateData(String amount, String telephone) {
        // Apart from the current member, only amount and telephone are sent, both unchanged
        // strings.
        addSubscription(BuildApi.getAPIService().getTransferGiveOperateData
                (AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, amount, telephone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A successful transfer gets no toast here; only the view callback reports it,
                    // while an error reply shows the server message.
                    mvpView.getTransferGiveOperateSucceed();
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures of either call show the error layout for the failure code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
