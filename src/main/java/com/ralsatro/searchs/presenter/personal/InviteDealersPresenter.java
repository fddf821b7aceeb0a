/*
 * Submits a phone number to recruitPartnerJSON and reports the reply on the attached
 * InviteDealersView.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.InviteDealersView;

public class InviteDealersPresenter extends BasePresenter<InviteDealersView> {

    public InviteDealersPresenter(InviteDealersView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }


    /**
     * telephone is passed unchanged to recruitPartnerJSON.
     */
    public void recruitPartnerJSON(String telephone){
        // In both branches the reply's message text is shown as a short toast; only a non-error
        // reply calls getDataSuccessed first.
        addSubscription(BuildApi.getAPIService().recruitPartnerJSON(telephone), new ApiCallback<HttpResult>(){
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()){
                    mvpView.getDataSuccessed();
                    MyToast.showShortToast(model.getErrorMessage());
                }else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed request shows the error layout with its code and, unlike the reply
                // path, does not call hideLoad.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
