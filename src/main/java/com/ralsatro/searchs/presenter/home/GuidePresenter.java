/*
 * Asks the server once for the visiting-history result and reports it to GuideView.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.GuideView;

public class GuidePresenter extends BasePresenter<GuideView> {

    public GuidePresenter(GuideView guideView, Context context) {
        this.context = context;
        attachView(guideView);
    }

    /**
     * Any parsed response reaches the view, with true when it is not flagged as an error and false
     * otherwise, plus the server message in both cases. A transport failure makes no view call at
     * all.
     */
    public void getVisitingHistory(){
        addSubscription(BuildApi.getAPIService().getVisitingHistory(), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                if(!model.isError()){
                    mvpView.getVisitingHistorySuccess(true,model.getErrorMessage());
                }else {
                    mvpView.getVisitingHistorySuccess(false,model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


}
