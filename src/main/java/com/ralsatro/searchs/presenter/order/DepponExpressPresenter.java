/*
 * Fetches the logistics tracking record of one order and hands it to the attached view. The
 * request carries AppUtil's token and sign plus the current member id, and the constructor
 * attaches the view before any request can run.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.DepponExpressInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.DepponExpressView;

/**
 * 德邦物流
 */
public class DepponExpressPresenter extends BasePresenter<DepponExpressView> {

    public DepponExpressPresenter(DepponExpressView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void seeLogisticInfoJSON(long orderId){

        addSubscription(BuildApi.getAPIService().seeLogisticInfoJSON(AppUtil.getToken(),AppUtil.getSign(), HomeApp.memberId,orderId), new ApiCallback<HttpResult<DepponExpressInfo>>() {
            @Override
            public void onSuccess(HttpResult<DepponExpressInfo> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // Loading is hidden and content shown before the error flag is checked, so a
                // server-side error leaves the content layout visible with only a toast. A null
                // payload is ignored without any message.
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getLogisticInfoSuccess(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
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
}
