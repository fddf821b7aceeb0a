/*
 * Loads header data for a membership recruitment page and submits a membership application, and
 * neither call reads a member id from HomeApp. The application forwards the phone number, main
 * contact person, membership value and city id unchanged to the API service. Outcomes reach the
 * view attached in the constructor. The application also reports success, or the server's error
 * text, as a toast anchored in the Activity's content layout.
 */
package com.ralsatro.searchs.presenter.member;

import android.app.Activity;
import android.content.Context;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.member.MembershipDriveData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MembershipDriveView;

/**
 *会员专区
 */
public class MembershipDrivePresenter extends BasePresenter<MembershipDriveView> {

    public MembershipDrivePresenter(Context context, MembershipDriveView view){
        super();
        this.context =context;
        attachView(view);
    }

    /**
     * 获取会员头部数据
     */
    public void getMemberRecruitsData(){
        // A null reply ends on the content layout with no data delivered.
        addSubscription(BuildApi.getAPIService().getMemberRecruitsData(), new ApiCallback<HttpResult<MembershipDriveData>>() {
            @Override
            public void onSuccess(HttpResult<MembershipDriveData> model) {
                mvpView.showLayoutContent();
                if (model != null){
                    mvpView.getMemberRecruitSuccess(model.getData());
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
     * 申请会员
     */
    public void getMembershipApplicationData(String telephone,String companyMainPerson,int membership,long cityId){
        // Both calls parse into MembershipDriveData, so the application result reaches the view as
        // the same type as the header data.
        addSubscription(BuildApi.getAPIService().getMembershipApplicationData(telephone,companyMainPerson,membership,cityId), new ApiCallback<HttpResult<MembershipDriveData>>() {
            @Override
            public void onSuccess(HttpResult<MembershipDriveData> model) {
                mvpView.showLayoutContent();
                if (model != null){
                    if(!model.isError()){
                        // context is cast to Activity for the toast, so this presenter must be
                        // created with an Activity.
                        MyToast.showTopToast((Activity) context, R.id.layout_content, "申请成功！");
                        mvpView.getMembershipApplicationSuccess(model.getData());
                    }else{
                        MyToast.showTopToast((Activity) context, R.id.layout_content, model.getErrorMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures reported through onFailure replace the layout with the error view for
                // that code. Replies that carry an error flag are handled in onSuccess instead.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
