/*
 * Loads the member profile and the personal-center summary for a MemberView, and uploads a base64
 * portrait. Profile data is saved through AppUtil.saveAccount before it reaches the view. On error
 * code 101 the center request sends the user to third-party login and removes the stored account.
 * The usual view updates still run after that.
 */
package com.ralsatro.searchs.presenter.personal;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.personal.PersonalCenterInfo;
import com.ralsatro.searchs.entity.personal.UploadResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MemberView;

public class PersonalPresenter extends BasePresenter<MemberView> {


    public PersonalPresenter(MemberView memberView, Context context) {
        this.context = context;
        attachView(memberView);
    }

    /***
     * 获取我的资料请求
     */
    public void getMemberData() {
        addSubscription(BuildApi.getAPIService().getMemberData(HomeApp.memberId),
                new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                // Loading is hidden and content shown before the response is checked, so a
                // response flagged as an error or without data leaves the content layout with no
                // data delivered.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (model != null) {
                    if (!model.isError() && model.getData() != null) {
                        AppUtil.saveAccount(model.getData().getMember());
                        mvpView.getDataSuccess(model.getData());
                    }
                } else {
                    // Only a null response reaches the error layout here.
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error layout is shown first, then loading is hidden.
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /***
     * 获取我的个人中心数据
     *
     */
    public void getMemberCenterData() {
        // Authenticated by the token and sign from AppUtil rather than the member id.
        addSubscription(BuildApi.getAPIService().getMemberCenterData(AppUtil.getToken()
                , AppUtil.getSign()), new ApiCallback<HttpResult<PersonalCenterInfo>>() {
            @Override
            public void onSuccess(HttpResult<PersonalCenterInfo> model) {

                // 错误码 101: 登录失效, 跳转登录并清除账号
                if (model.isError()) {
                    if (model.getErrorCode() == 101) {
                        // The context is cast to Activity, so this presenter must be built with an
                        // Activity for the redirect to work.
                        IntentUtils.redirectToThirdLogin((Activity) context);
                        AppUtil.removeAccount();
                    }
                }
                // Runs after the redirect too, so the view still hides its loading state on a
                // lapsed login.
                mvpView.hideLoad();
                if (model != null) {
                    if (!model.isError() && model.getData() != null) {
                        mvpView.showLayoutContent();
                        // The company type code from the outer response goes to the view along
                        // with the center data.
                        mvpView.getPersonalCenterSuccess(model.getData(), model.getCompanyTypeCode());
                    }
                } else {
                    // As in getMemberData, only a null response shows the error layout.
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /***
     * 上传头像的base64编码
     */
    public void uploadPortraitReq(String base64Img) {
        addSubscription(BuildApi.getAPIService().uploadPortrait(HomeApp.memberId, base64Img), new ApiCallback<UploadResult>() {

            @Override
            public void onSuccess(UploadResult model) {
                DialogUtils.hideHubWaitDialog();
                // Upload handling: the exact string SUCCESS in UPDATE counts as success, and both
                // callbacks close the wait dialog.
                if (model.getUPDATE().equals("SUCCESS")) {
                    MyToast.showShortToast("上传头像成功！");
                    IntentUtils.notifyPersonalUpdate();
                } else {
                    MyToast.showShortToast("上传失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                DialogUtils.hideHubWaitDialog();
                MyToast.showShortToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
