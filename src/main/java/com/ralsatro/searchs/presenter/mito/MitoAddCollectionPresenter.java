/*
 * Supports filing an item into a collection under a label in three steps: fetching the user's
 * labels, creating a new label by name, and filing a target object under a label id. When a reply
 * arrives, each call hides the loading indicator and switches to the content layout. It then
 * either passes data to the view or shows the server's error message through the inherited
 * showTopToast. A typical flow lists labels, optionally adds one, then collects with the chosen
 * label's id, but the presenter does not enforce that order.
 */
package com.ralsatro.searchs.presenter.mito;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.mito.CollectionLabelsData;
import com.ralsatro.searchs.entity.mito.CollectionLabelsData2;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.MitoAddCollectionView;

/**
 * 收藏添加
 */
public class MitoAddCollectionPresenter extends BasePresenter<MitoAddCollectionView> {
    public MitoAddCollectionPresenter(Context context, MitoAddCollectionView view) {
        super();
        this.context = context;
        attachView(view);
    }

    /**
     * 获取用户收藏标签
     */
    public void getWapListLabelsJSON(int type, long labelId) {
        // type and labelId are not sent. They are handed back unchanged with the labels so the
        // view can tell which request this result belongs to.
        addSubscription(BuildApi.getAPIService().getWapListLabelsJSON(), new ApiCallback<HttpResult<CollectionLabelsData>>() {

            @Override
            public void onSuccess(HttpResult<CollectionLabelsData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if(model.getData() != null){
                        // The list inside the data is handed over, not the wrapper. A reply
                        // without the error flag but with no data produces neither a callback nor
                        // a toast.
                        mvpView.getWapListLabelsSucceed(type, labelId, model.getData().getCollectionLabels());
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

    /**
     * 添加菜单标签
     */
    public void getWapAddNewLabelJSON(String labelName) {
        // The reply carries one label, read through getCollectionLabel, rather than the full label
        // list.
        addSubscription(BuildApi.getAPIService().getWapAddNewLabelJSON(labelName), new ApiCallback<HttpResult<CollectionLabelsData2>>() {

            @Override
            public void onSuccess(HttpResult<CollectionLabelsData2> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if(model.getData() != null){
                        mvpView.addWapLabelsSucceed(model.getData().getCollectionLabel());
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

    /**
     * 收藏
     */
    public void wapAddCollectionJSON(long targetObjectId, long labelId) {
        // The reply is read as a raw HttpResult, so only its error flag and message are used.
        addSubscription(BuildApi.getAPIService().wapAddCollectionJSON(targetObjectId, labelId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // On success, the text from getErrorMessage is passed to the view as the
                    // result message.
                    mvpView.addCollectionSucceed(model.getErrorMessage());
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
