/*
 * Sends the member's old and new password to the server together with HomeApp.memberId, and
 * reports the outcome on the attached BaseView. Each outcome hides the loading view first. A
 * flagged error shows the server's message, success shows a fixed message and calls delayFinish,
 * and a failed request shows the callback's message.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.base.BaseView;

public class ChangePwdPresenter extends BasePresenter<BaseView> {

    public ChangePwdPresenter(Context context, BaseView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    // 修改密码
    public void changePwdReq(String oldPwd, String newPwd) {

        addSubscription(BuildApi.getAPIService().changePwd(HomeApp.memberId, oldPwd, newPwd), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.hideLoad();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {

                    showTopToast("修改成功");
                    // delayFinish is called only on success, so a rejected change leaves the
                    // screen open.
                    delayFinish();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                showTopToast(message);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
