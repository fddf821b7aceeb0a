/*
 * Sends a voucher amount to an experience member identified by telephone and loads the user's
 * wallet balance. Both API calls carry the current token and sign. A successful transfer calls
 * getDataSuccessed, a balance goes to getWalletBalanceSucceed, and transport failures show the
 * error layout with their code.
 */
package com.ralsatro.searchs.presenter.ally;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.AllyInviteView;

public class DiscoveryCahsVoucherForMembersPresenter extends BasePresenter<AllyInviteView> {

    public DiscoveryCahsVoucherForMembersPresenter(AllyInviteView View, Context context) {
        this.context = context;
        attachView(View);
    }

    /**
     * Sends amount and telephone with the current token and sign.
     */
    public void transferToExperienceMemberFoVoucherMainJSON(long amount, String telephone) {
        addSubscription(BuildApi.getAPIService().transferToExperienceMemberFoVoucherMainJSON(AppUtil.getToken(), AppUtil.getSign(), amount, telephone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The server message is toasted in both branches, so getErrorMessage reports
                // success as well as failure. Only a response not flagged as an error tells the
                // view the transfer succeeded.
                if (!model.isError()) {
                    mvpView.getDataSuccessed();
                    MyToast.showShortToast(model.getErrorMessage());
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request neither hides loading nor toasts; only the error layout is
                // shown.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * 获取自己的钱包的数据
     */
    public void walletbalanceForMainJSON(Integer balancetype) {
        addSubscription(BuildApi.getAPIService().walletbalanceForMainJSON(AppUtil.getToken(), AppUtil.getSign(), balancetype), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                // Loading is hidden and content shown first. Non-null data then goes to the view,
                // while an error body becomes a top toast rather than the short toast used for the
                // transfer.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getWalletBalanceSucceed(model.getData());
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
}
