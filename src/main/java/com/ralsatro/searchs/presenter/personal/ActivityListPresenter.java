/*
 * Fetches one activity notification message by messageId for the signed-in member. The request
 * carries the token, sign and HomeApp.memberId, and the message object is passed to
 * ActivityDetailView.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.ActivityData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.ActivityDetailView;

public class ActivityListPresenter extends BasePresenter<ActivityDetailView> {

    public ActivityListPresenter(Context context, ActivityDetailView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 根据用户的会员id获取我的活动通知数据请求
     */
    public void findMessageByIdJSON(long messageId) {
        addSubscription(BuildApi.getAPIService().findMessageByIdJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, messageId), new ApiCallback<HttpResult<ActivityData>>() {

            @Override
            public void onSuccess(HttpResult<ActivityData> model) {
                // Loading is hidden and content shown before the data is checked, so a null reply
                // or null data still leaves the content layout showing with no message delivered.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (model != null && model.getData() != null) {
                    mvpView.getMessageDataSuccess(model.getData().getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure replaces the screen with the error layout chosen by code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
