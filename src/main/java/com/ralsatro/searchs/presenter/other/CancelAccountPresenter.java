/*
 * Drives account cancellation with two requests: one asks the server to send a verification code
 * to a phone number, and the other submits a code with the signed-in member id to cancel the
 * account. Both pass a service call and a callback to addSubscription. Each callback reports to
 * the attached view through mvpView, hiding its loading state and showing a toast or calling a
 * success hook. Nothing in this class makes the code request happen before the cancel request.
 */
package com.ralsatro.searchs.presenter.other;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.CancelAccountView;

public class CancelAccountPresenter extends BasePresenter<CancelAccountView> {

    /**
     * The context goes into the inherited field before attachView, so both are set before any
     * request method can run.
     */
    public CancelAccountPresenter(CancelAccountView view, Context mContext) {
        this.context = mContext;
        attachView(view);
    }

    //发送验证码
    public void forgetSendRegisterCode(String telphone) {
        addSubscription(BuildApi.getAPIService().forgetSendRegisterCode(telphone),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        // A server-reported error goes to the top toast with the server's own
                        // message; only a clean response shows the short toast and calls
                        // getCodeSuccess.
                        if (model.isError()) {
                            showTopToast(model.getErrorMessage());
                        } else {
                            MyToast.showShortToast("发送成功");
                            mvpView.getCodeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        MyToast.showShortToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void cancleMember(String code) {
        // The member comes from the shared HomeApp.memberId, not from a parameter; only the
        // verification code is supplied by the caller.
        addSubscription(BuildApi.getAPIService().cancleMember(HomeApp.memberId, code),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        // The success branch goes straight to cancelSuccess without calling
                        // hideLoad; only the error branch hides the loader, after the toast.
                        if (!model.isError()) {
                            mvpView.cancelSuccess();
                        } else {
                            showTopToast(model.getErrorMessage());
                            mvpView.hideLoad();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures hide the loader and show the failure text through the
                        // top toast, the same channel as server errors.
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
