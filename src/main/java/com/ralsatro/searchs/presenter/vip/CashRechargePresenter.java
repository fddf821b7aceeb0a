/*
 * Reads the member's wallet balance and moves an amount to a phone number's experience membership,
 * reporting to CashRechargeView. Both requests sign with AppUtil.getToken and AppUtil.getSign, and
 * the balance read also sends the static HomeApp.memberId. On any reply the loading indicator
 * hides and content shows before the error flag is checked. As a result, a server error leaves the
 * content layout visible with only a toast.
 */
package com.ralsatro.searchs.presenter.vip;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.CashRechargeView;

public class CashRechargePresenter extends BasePresenter<CashRechargeView> {

    public CashRechargePresenter(CashRechargeView view,Context context) {
        this.context = context;
        attachView(view);
    }
   //获取余额
    public void getWalletBalanceData(){
        // The balance is passed on in the bean's string form from getBalanceString, not as a
        // number. A non-error reply with null data changes nothing beyond hiding the loader and
        // showing content.
        addSubscription(BuildApi.getAPIService().
                getWalletBalanceData(AppUtil.getToken(), AppUtil.getSign(),HomeApp.memberId), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getWalletBalanceSucceed(model.getData().getBalanceString());
                    }
                } else {
                    MyToast. showShortToast(model.getErrorMessage());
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
    /**
     * 超人充值，转入体验会员账户
     * @param amount 充值金额
     */
    public void getTransferToExperienceMemberJSON(long amount,String telephone){
        // amount and telephone are sent exactly as given. No range or format check happens here.
        addSubscription(BuildApi.getAPIService().getTransferToExperienceMemberJSON(AppUtil.getToken(), AppUtil.getSign(),amount,telephone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // The server message is toasted before transferToExperienceMemberSucceed is
                // called, and the same message field is toasted in the error branch.
                if (!model.isError()) {
                    MyToast. showShortToast(model.getErrorMessage());
                    mvpView.transferToExperienceMemberSucceed();
                } else {
                    MyToast. showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures replace the content with the error layout keyed by the
                // failure code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
