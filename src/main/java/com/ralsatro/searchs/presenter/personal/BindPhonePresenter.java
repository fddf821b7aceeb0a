/*
 * Binds a phone number to the signed-in member through an SMS code. sendCodeSms asks the server to
 * send a code, and bindPhoneReq submits the number, that code and HomeApp.memberId. Each callback
 * hides the loading view first and reports through toasts. A successful bind also updates the
 * locally cached account and then calls delayFinish.
 */
package com.ralsatro.searchs.presenter.personal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.LoginView;

public class BindPhonePresenter extends BasePresenter<LoginView> {

    public BindPhonePresenter(Context context, LoginView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 直接绑定手机号码
     *
     * @param telephone
     * @param code
     */
    public void bindPhoneReq(final String telephone, String code) {


        // telephone is final because the success callback reads it later to update the cached
        // account.
        addSubscription(BuildApi.getAPIService().bindPhone(telephone, code, HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();

                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast("设置成功");
                    // The cached account takes the new number whenever it differs from the
                    // cached value.
                    if (!TextUtils.equals(AppUtil.getAccount().getTelephone(), telephone)) {
                        // The account is fetched a second time to get the object to change; after
                        // the save, the cached account holds the new number.
                        Member account = AppUtil.getAccount();
                        account.setTelephone(telephone);
                        AppUtil.saveAccount(account);
                    }

                    // delayFinish runs after the cache write, so the new number is already saved
                    // when it is called.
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

    public void sendCodeSms(String telephone) {
        addSubscription(BuildApi.getAPIService().registerSmsCode(telephone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast("发送成功");
                    // The view is told the code was sent only on a non-error reply; a flagged
                    // error only shows a toast.
                    mvpView.getCodeSuccess();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                // This failure toast goes straight to MyToast. It casts context to Activity and
                // anchors the toast on R.id.layout_content, so a context that is not an Activity
                // throws ClassCastException.
                MyToast.showTopToast((Activity) context, R.id.layout_content, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
