/*
 * Handles changes to a collection label: deleting it by id and renaming it. Both calls read the
 * reply as a raw HttpResult, so the only data used is its error flag and message. On success that
 * message goes to the matching view callback, and on a flagged error it is shown as a top toast.
 */
package com.ralsatro.searchs.presenter.mito;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.MitoEditView;

/**
 * 编辑
 */
public class MitoEditPresenter extends BasePresenter<MitoEditView> {

    public MitoEditPresenter(Context context, MitoEditView view) {
        super();
        this.context = context;
        attachView(view);
    }


    /**
     * 删除标签
     * @param labelId
     */
    public void wapDelLabelJSON(long labelId) {
        addSubscription(BuildApi.getAPIService().wapDelLabelJSON(labelId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // The view gets only the server message, not the deleted id, so any id it
                    // needs must be kept on its side.
                    mvpView.wapDelLabelSucceed(model.getErrorMessage());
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


    /**
     * 编辑
     */
    public void wapModefyCollectionLabelNameJSON(long labelId, String labelName) {
        // The new name is sent as given; this presenter does no trimming or empty check.
        addSubscription(BuildApi.getAPIService().wapModefyCollectionLabelNameJSON(labelId, labelName), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    mvpView.wapModefyCollectionLabelNameSucceed(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // As with deletion, a failure replaces the screen with the error layout for that
                // code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
