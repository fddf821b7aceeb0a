/*
 * Activates a membership for a phone number either offline with a kind value or with a voucher id,
 * reporting to OfflineView. Each request carries the AppUtil token and sign plus the caller's
 * arguments. Replies hide the loader and show content first. A success is toasted with MyToast and
 * then reported to the view. A server error goes through showTopToast, and no view callback
 * follows.
 */
package com.ralsatro.searchs.presenter.vip;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.OfflineView;

public class OfflineActivePresenter extends BasePresenter<OfflineView> {

    public OfflineActivePresenter(OfflineView view,Context context) {
        this.context = context;
        attachView(view);
    }
    /**
     * 线下激活
     */
    public void getActiveSuperManByOfflineJSON( Integer kind,String telephone){
        // kind is a boxed Integer and is not checked here, so a null value is handed to the
        // request unchanged.
        addSubscription(BuildApi.getAPIService().getActiveSuperManByOfflineJSON(AppUtil.getToken(), AppUtil.getSign(),kind,telephone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    MyToast. showShortToast(model.getErrorMessage());
                    // getOfflineSucceed is reached only when isError is false, and the voucher
                    // path below mirrors this with getVoucherSucceed.
                    mvpView.getOfflineSucceed();
                } else {
                    // Error text goes to the top toast here, while the success text above uses
                    // MyToast.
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
    /**
     * 优惠券激活
     */
    public void getActiveSuperManByVoucherJSON( long voucherId,String telephone){
        // voucherId and telephone are sent together in one request, and neither is validated
        // here.
        addSubscription(BuildApi.getAPIService().getActiveSuperManByVoucherJSON(AppUtil.getToken(), AppUtil.getSign(),voucherId,telephone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    MyToast. showShortToast(model.getErrorMessage());
                    mvpView.getVoucherSucceed();
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures of either activation route are handled the same way: the error layout
                // is shown for the given code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
