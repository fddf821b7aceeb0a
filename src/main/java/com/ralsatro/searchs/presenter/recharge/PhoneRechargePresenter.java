/*
 * Drives the phone bill recharge screen by listing the bill options and by submitting an order for
 * a chosen option and account. Both requests carry the token and sign from AppUtil and go through
 * addSubscription. Their callbacks report to the attached view via mvpView, so the constructor
 * must attach the view first.
 */
package com.ralsatro.searchs.presenter.recharge;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.recharge.VoucherRechargeData;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.PhoneRechargeView;

public class PhoneRechargePresenter extends BasePresenter<PhoneRechargeView> {

    /**
     * Stores the context and attaches the view so mvpView is set for the callbacks.
     */
    public PhoneRechargePresenter(PhoneRechargeView view, Context context) {
        this.context = context;
        this.attachView(view);
    }

    /**
     * Same flow as the electricity order, but with only type, voucherRechargeId and account. The
     * view hears about success only when the data is non-null.
     */
    public void insertYakoolCoinOrder2Json(int type,long voucherRechargeId,String account){
        addSubscription(BuildApi.getAPIService().insertYakoolCoinOrder2Json(AppUtil.getToken(), AppUtil.getSign(),type , voucherRechargeId,account),new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    if(model.getData()!=null){
                        mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
                    }
                } else {
                    // A server-side order error is shown as a short toast and leaves the layout as
                    // it is.
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure replaces the screen with the error layout for that code.
                mvpView.showLayoutError(code);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The response type is the same one the electricity fee list uses, but only the first list,
     * getVoucherRechargeList, reaches the view here.
     */
    public void listPhoneBillsJSON(){
        addSubscription(BuildApi.getAPIService().listPhoneBillsJSON(AppUtil.getToken(), AppUtil.getSign()),new ApiCallback<HttpResult<VoucherRechargeData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherRechargeData> model) {
                mvpView.hideLoad();
                // Content is shown before the error check, so a server error keeps the content
                // layout and adds a top toast.
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if(model.getData()!=null){
                        mvpView.getPhoneListSucceed(model.getData().getVoucherRechargeList());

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
