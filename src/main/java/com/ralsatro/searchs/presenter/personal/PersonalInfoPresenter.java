/*
 * Fetches and updates the signed-in member's profile for a PersonalInfoView and handles portrait
 * uploads. Profile reads and writes save the returned member through AppUtil.saveAccount before
 * passing the data on, so the stored account follows the server. A portrait goes either as a
 * base64 string in one request, or through getTokenReq, which fetches an upload token and hands
 * the bytes to UploadImageTask. The upload result shows as toasts, and its callbacks close the
 * wait dialog themselves.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.personal.UploadResult;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.task.UploadImageTask;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.PersonalInfoView;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {



    /**
     * The argument order here is view then context, the reverse of the list presenters.
     */
    public PersonalInfoPresenter(PersonalInfoView personalInfoView, Context context) {
        this.context = context;
        attachView(personalInfoView);
    }

    /***
     * 获取我的资料请求
     */
    public void getMemberData() {
        addSubscription(BuildApi.getAPIService().getMemberData(HomeApp.memberId), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                mvpView.showLayoutContent();
                // The response is used only when it is not flagged as an error and carries data;
                // otherwise the user just sees the top error toast over the content layout.
                if (!model.isError() && model.getData() != null) {
                    AppUtil.saveAccount(model.getData().getMember());
                    mvpView.getDataSuccess(model.getData());
                } else {
                    showTopErrorToast();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopErrorToast();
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
                // Success means the UPDATE field equals the exact string SUCCESS; any other value
                // shows the failure toast.
                if (model.getUPDATE().equals("SUCCESS")) {
                    MyToast.showShortToast("上传头像成功！");
                    IntentUtils.notifyPersonalUpdate();
                } else {
                    MyToast.showShortToast("上传失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both callbacks hide the wait dialog, so the caller shows it before making this
                // request.
                DialogUtils.hideHubWaitDialog();
                MyToast.showShortToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends sex, birthday, nickName and avatarPicPath for the current member in one request. On
     * success it saves and forwards the returned member data.
     */
    public void updateBasicInfoData(Integer sex, Long birthday, String nickName, String avatarPicPath){
        addSubscription(BuildApi.getAPIService().updateBasicInfoData(HomeApp.memberId,sex,birthday,nickName,avatarPicPath),new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                mvpView.showLayoutContent();
                if (!model.isError() && model.getData() != null) {
                    AppUtil.saveAccount(model.getData().getMember());
                    mvpView.updateBasicInfoSuccess(model.getData());
                    // The server's message text is shown as a toast on success as well.
                    MyToast.showShortToast(model.getErrorMessage());
                }else {
                    showTopErrorToast();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopErrorToast();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /***
     * 获取上传token, 成功后开始上传图片
     */
    public void getTokenReq(final byte[] imageBytes,final String key,final String type) {
        // Two steps: the token request must succeed before the image upload starts, so a failed
        // token request shows a failure toast and never builds UploadImageTask.
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                // A null token response starts no upload and shows nothing.
                if (model != null) {
                    // Constructing the task is all that happens here; no reference to it is kept.
                    new UploadImageTask(context, imageBytes, key, type, model.getResourceToken());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
