/*
 * Fetches the launch-screen advertising data and passes it to TransitionView. The loading
 * indicator is hidden on every outcome. Server-reported errors and transport failures both appear
 * only as a short toast.
 */
package com.ralsatro.searchs.presenter.other;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.TransitionData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.TransitionView;

public class TransitionPresenter extends BasePresenter<TransitionView> {
    public TransitionPresenter(TransitionView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取启动页广告数据
     */
    public void openAppAdvertisingJSON() {
        addSubscription(BuildApi.getAPIService().openAppAdvertisingJSON(), new ApiCallback<HttpResult<TransitionData>>() {
            @Override
            public void onSuccess(HttpResult<TransitionData> model) {
                mvpView.hideLoad();
                // When the reply is flagged as an error, the view gets no getTransitionSucceed
                // call; only the server's error message is toasted.
                if (!model.isError()) {
                    mvpView.getTransitionSucceed(model.getData());
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
