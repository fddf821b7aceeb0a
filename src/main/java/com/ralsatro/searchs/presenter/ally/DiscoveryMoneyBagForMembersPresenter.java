/*
 * Transfers a voucher package, chosen by its id, to an experience member identified by telephone
 * and loads the wallet balance for the second invite view. Both calls add the current token and
 * sign. A successful transfer calls getDataSuccessed. A balance reaches getWalletBalanceSucceed
 * together with the caller's isFirst flag. Transport failures show the error layout with the code.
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
import com.ralsatro.searchs.view.AllyInviteView2;

public class DiscoveryMoneyBagForMembersPresenter extends BasePresenter<AllyInviteView2> {

    public DiscoveryMoneyBagForMembersPresenter(AllyInviteView2 View, Context context) {
        this.context = context;
        attachView(View);
    }

    /**
     * Sends voucherPackageId and telephone with the current token and sign.
     */
    public void transferToExperienceMemberForVoucherPackageJSON(long voucherPackageId, String telephone) {
        addSubscription(BuildApi.getAPIService().transferToExperienceMemberForVoucherPackageJSON(AppUtil.getToken(), AppUtil.getSign(), voucherPackageId, telephone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // Either branch toasts getErrorMessage, so the server text also appears on
                // success. Only a response not flagged as an error notifies the view.
                if (!model.isError()) {
                    mvpView.getDataSuccessed();
                    MyToast.showShortToast(model.getErrorMessage());
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure neither hides loading nor toasts; it only switches to the error layout
                // with the code.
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
    public void walletbalanceForMainJSON(boolean isFirst, Integer balancetype) {
        // isFirst is not sent with the request. The callback captures it and hands it back
        // unchanged with the balance.
        addSubscription(BuildApi.getAPIService().walletbalanceForMainJSON(AppUtil.getToken(), AppUtil.getSign(), balancetype), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getWalletBalanceSucceed(isFirst, model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // No hideLoad call here; the failure path only shows the error layout.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
