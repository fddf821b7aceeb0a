/*
 * Loads the user manual list for HomeApp.memberId and hands it to the attached InstructionsView.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.UserManualsData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.InstructionsView;

public class InstructionsPresenter extends BasePresenter<InstructionsView> {

    /**
     * Here the view is the first argument and the context the second, the reverse of
     * BasicInfoPresenter's constructor.
     */
    public InstructionsPresenter(InstructionsView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void getListUserManualsJSON() {

        addSubscription(BuildApi.getAPIService().getListUserManualsJSON(HomeApp.memberId), new ApiCallback<HttpResult<UserManualsData>>() {
            @Override
            public void onSuccess(HttpResult<UserManualsData> model) {

                // Loading is hidden and content shown before the reply is read. A flagged error
                // therefore shows a toast over the content layout, and a reply with null data ends
                // without calling the view.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getUserManualsSucceed(model.getData().getUserManuals());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String message) {

                // A failed request switches to the error layout with its code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
