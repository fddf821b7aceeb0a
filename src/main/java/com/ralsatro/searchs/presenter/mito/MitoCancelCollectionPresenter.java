/*
 * Cancels a collection for a target object and label by calling the API service's
 * wapAddCollectionJSON. That is the same method MitoAddCollectionPresenter uses to collect, and
 * here the outcome is reported to the view as a cancellation.
 */
package com.ralsatro.searchs.presenter.mito;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.MitoCancelCollectionView;

/**
 * 取消收藏
 */
public class MitoCancelCollectionPresenter extends BasePresenter<MitoCancelCollectionView> {
    public MitoCancelCollectionPresenter(Context context, MitoCancelCollectionView view) {
        super();
        this.context = context;
        attachView(view);
    }

    /**
     * The ids are boxed Longs here, unlike the primitive longs taken by
     * MitoAddCollectionPresenter.
     */
    public void wapAddCollectionJSON(Long targetObjectId, Long labelId) {
        addSubscription(BuildApi.getAPIService().wapAddCollectionJSON(targetObjectId, labelId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // The message read through getErrorMessage is passed on even on success. A
                    // flagged error is shown as a toast instead.
                    mvpView.cancelCollectionSucceed(model.getErrorMessage());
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
