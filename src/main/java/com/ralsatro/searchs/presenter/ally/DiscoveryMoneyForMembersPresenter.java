/*
 * Sends a member a top-up amount and fetches the wallet balance, reporting both results to the
 * attached AllyInviteView. Each request carries the session token and sign and is registered
 * through addSubscription, so it runs on an IO thread and its callback runs on the main thread.
 * The constructor must attach the view before either call, since every callback writes to mvpView.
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

public class DiscoveryMoneyForMembersPresenter extends BasePresenter<AllyInviteView> {

    /**
     * Keeps the context for the toast helpers in BasePresenter, which cast it to Activity, so an
     * Activity must be passed here.
     */
    public DiscoveryMoneyForMembersPresenter(AllyInviteView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 发现财富(发给会员)充值
     */
    public void transferToExperienceMemberForMainJSON(long amount, int type, String telephone) {
        // type and telephone are forwarded as given. Nothing here checks their range or format.
        addSubscription(BuildApi.getAPIService().transferToExperienceMemberForMainJSON(AppUtil.getToken(), AppUtil.getSign(), amount, type, telephone),
                new ApiCallback<HttpResult>(){
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        // On success the view is notified first and then the server's message text
                        // is toasted; the error branch toasts the same field, so either way the
                        // user sees whatever message the server sent.
                        if(!result.isError()) {
                            mvpView.getDataSuccessed();
                            MyToast.showShortToast(result.getErrorMessage());
                        }else{
                            MyToast.showShortToast(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed call passes only its code to the view's error layout.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 查询个人钱包余额
     */
    public void walletbalanceForMainJSON(Integer balancetype){
        addSubscription(BuildApi.getAPIService().walletbalanceForMainJSON(AppUtil.getToken(), AppUtil.getSign(), balancetype),
                new ApiCallback<HttpResult<WalletBalanceBean>>(){
                    @Override
                    public void onSuccess(HttpResult<WalletBalanceBean> result) {
                        mvpView.hideLoad();
                        // Content is shown before the result is checked. An error response
                        // therefore leaves the content visible under a top toast, and a success
                        // with null data shows content without calling getWalletBalanceSucceed.
                        mvpView.showLayoutContent();
                        if(!result.isError()) {
                            if(result.getData()!=null){
                                mvpView.getWalletBalanceSucceed(result.getData());
                            }
                        }else{
                            showTopToast(result.getErrorMessage());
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
