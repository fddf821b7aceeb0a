/*
 * Drives the forgotten-password screen through three separate server calls: sending an SMS code to
 * a phone, checking a code, and setting the new password. Each call hides the loading indicator on
 * any response and shows the server's error message, or the failure message, as a top toast. The
 * calls do not chain, so the view sets their order. Only sending the code reports back to the
 * view, and only a successful reset calls delayFinish.
 */
package com.ralsatro.searchs.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;

public class ForgetPwdPresenter extends BasePresenter<LoginView> {

    public ForgetPwdPresenter(Context context, LoginView view) {
        this.context = context;
        attachView(view);

    }

    /**
     * 修改密码
     *
     */
    public void resetPwdReq(String telephone, String password,String verificationCode) {
        // The reset request sends the member id along with the phone, the new password and the
        // code.
        addSubscription(BuildApi.getAPIService().changePwdForSearchs(HomeApp.memberId,
                telephone,password,verificationCode), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                } else {
                    showTopToast("修改成功");
                    // delayFinish runs only after a successful reset; an error response leaves the
                    // screen open.
                    delayFinish();

                }
            }


            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                showTopToast(message);
            }
        });
    }


    public void sendCodeSms(String phone) {

        addSubscription(BuildApi.getAPIService().forgetSendRegisterCode(phone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                } else {
                    showTopToast("发送成功");
                    // getCodeSuccess is reached only on a non-error response, after the toast.
                    mvpView.getCodeSuccess();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                // This failure path casts context to Activity and uses R.id.layout_content, so the
                // presenter must be built with an Activity here; the other paths use showTopToast
                // from the base class.
                MyToast.showTopToast((Activity) context, R.id.layout_content, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 验证验证码
     *
     */
    public void verificationCodeForSearchs(String phone, String code, final String type) {
        // Only the phone and code are sent; success shows a toast and calls nothing on the view.
        addSubscription(BuildApi.getAPIService().verificationCodeForSearchs(phone,code), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                } else {
                    showTopToast("发送成功");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                MyToast.showTopToast((Activity) context, R.id.layout_content, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
