/*
 * Sends a friend a voucher by phone number and fetches the wallet balance, reporting both to an
 * AllyInviteView. Both network calls are registered with addSubscription. Each request carries the
 * session token and sign, and each callback writes to mvpView, so the constructor must attach the
 * view before any call.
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

public class SendRedToFriendPresenter extends BasePresenter<AllyInviteView> {

    /**
     * The context kept here is cast to Activity by the base class whenever a top toast is shown.
     */
    public SendRedToFriendPresenter(AllyInviteView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 会员赠送红包(激活超人)
     * @param voucherId 红包编号
     */
    public void activeSuperManByFriendVoucherJSON(long voucherId, String phone) {
        // voucherId and phone are sent unchanged; nothing here checks the phone format.
        addSubscription(BuildApi.getAPIService().activeSuperManByFriendVoucherJSON(AppUtil.getToken(), AppUtil.getSign(), voucherId,phone),
                new ApiCallback<HttpResult>(){
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        // Both outcomes toast the server's message, and only success also calls
                        // getDataSuccessed.
                        if(!result.isError()) {
                            mvpView.getDataSuccessed();
                            MyToast.showShortToast(result.getErrorMessage());
                        }else{
                            MyToast.showShortToast(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the failure code reaches the view, through its error layout.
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
                        // Content is shown for any response. An error therefore ends as content
                        // plus a top toast, and a null balance on success calls nothing further.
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
