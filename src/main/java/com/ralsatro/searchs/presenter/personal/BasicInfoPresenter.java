/*
 * Loads and saves the signed-in member's basic company profile, and starts image uploads. Each
 * request comes from BuildApi's service and is handed to addSubscription together with an
 * ApiCallback. The two profile calls parse HomeApp.memberId with Long.valueOf, so a non-numeric id
 * throws NumberFormatException before any request is built. Results go to the attached
 * BasicInfoView, while server-flagged errors go to showTopToast instead. An image upload first
 * fetches a token, then passes it to one of three upload tasks chosen by picType.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.task.UploadBussinessIamgeTask;
import com.ralsatro.searchs.task.UploadCompanyPicIamgeTask1;
import com.ralsatro.searchs.task.UploadCompanyPicIamgeTask2;
import com.ralsatro.searchs.view.BasicInfoView;

public class BasicInfoPresenter extends BasePresenter<BasicInfoView> {

    /**
     * context has to be set here because getTokenReq hands it to each upload task it builds.
     */
    public BasicInfoPresenter(Context context, BasicInfoView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getDealarData() {
        addSubscription(BuildApi.getAPIService().queryBasicInfo(Long.valueOf(HomeApp.memberId)), new ApiCallback<HttpResult<MemberData>>(){

            @Override
            public void onSuccess(HttpResult<MemberData> model) {

                // The content layout is shown before the error check, so a server-flagged error
                // still ends on the content layout, with a toast over it.
                mvpView.showLayoutContent();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    // Relies on a non-error reply carrying both data and a member; the chain is
                    // read without null checks.
                    mvpView.getBasicInfoSucceed(model.getData().getMember());
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // Transport failures switch to the error layout with their code; the message text
                // is not shown.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void saveOrUpdateMemberinfo(Member member) {
        // Every Member field goes out as its own argument in this fixed order, which has to line
        // up with the parameter order of saveOrUpdateMemberinfo on the API service. The member id
        // comes from HomeApp, not from member.
        addSubscription(BuildApi.getAPIService().saveOrUpdateMemberinfo(
                Long.valueOf(HomeApp.memberId),
                member.getCompanyMainPerson(),
                member.getCompanyMobilePhone(),
                member.getCompanyName(),
                member.getCompanyPhone(),
                member.getMemberShip(),
                member.getStaffSize(),
                member.getDesignerNum(),
                member.getCompanyCity(),
                member.getCompanyCityId(),
                member.getCompanyPro(),
                member.getCompanyProId(),
                member.getCompanyDetailAddress(),
                member.getCompanyWebsite(),
                member.getBankAccount(),
                member.getBankAccountName(),
                member.getBankAddress(),
                member.getMemberStatus(),
                member.getBusinessLicencebdPath(),
                member.getSex(),
                member.getReceptionAreaPath(),
                member.getEmployeeAreaPath()

        ), new ApiCallback<HttpResult>(){

            @Override
            public void onSuccess(HttpResult model) {

                mvpView.hideLoad();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    // On a non-error reply, the view receives the server's message text as the
                    // success text.
                    mvpView.saveOrUpdateMemberinfoSucceed(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                // A failed save shows the callback's message as a toast instead of switching to an
                // error layout, so the form stays on screen.
                showTopToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * picType chooses the task: 1 builds UploadBussinessIamgeTask, 2 builds
     * UploadCompanyPicIamgeTask1 and 3 builds UploadCompanyPicIamgeTask2. Any other value fetches
     * a token and then uses it for nothing. Each task is only constructed here, and no other
     * method is called on it.
     */
    public void getTokenReq(final byte[] imageBytes,final String path, final String name, final int picType){
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                // A null token skips the upload without any toast.
                if (model != null) {
                    if (picType == 1){
                        new UploadBussinessIamgeTask(context, imageBytes,path,model.getResourceToken());
                    }else if (picType == 2){
                        new UploadCompanyPicIamgeTask1(context, imageBytes,path,model.getResourceToken());
                    }else if (picType == 3){
                        new UploadCompanyPicIamgeTask2(context, imageBytes,path,model.getResourceToken());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed token request shows a fixed upload-failure message, not the callback's
                // message.
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
