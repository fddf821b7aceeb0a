/*
 * Sends the user's answer to a partner invitation, made of the message id and a status code, and
 * reports the outcome to WelfareIntroduceView.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.WelfareIntroduceView;

/**
 * 福利大派送 申请成为推广员
 */
public class WelfareIntroducePresenter extends BasePresenter<WelfareIntroduceView> {

    public WelfareIntroducePresenter(WelfareIntroduceView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * 接受成为推广员
     */
    public void acceptTobePartnerJSON(long messageId, int status) {
        // No token or sign is sent with this request.
        addSubscription(BuildApi.getAPIService().acceptTobePartnerJSON(messageId, status),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        // On a response, loading is hidden and then either the view's success
                        // callback runs or the server's error message appears as a short toast.
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.getDataSuccessed();
                        } else {
                            MyToast.showShortToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure only shows the error layout with its code.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
