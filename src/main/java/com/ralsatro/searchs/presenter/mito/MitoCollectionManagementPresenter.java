/*
 * Loads the user's collection labels for a label-management screen. The caller's type is not sent
 * to the server; it is handed back unchanged with the list.
 */
package com.ralsatro.searchs.presenter.mito;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.mito.CollectionLabelsData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.CollectionMangermentView;

/**
 * 收藏夹管理
 */
public class MitoCollectionManagementPresenter extends BasePresenter<CollectionMangermentView> {

    public MitoCollectionManagementPresenter(Context context, CollectionMangermentView view) {
        super();
        this.context = context;
        attachView(view);
    }

    /**
     * 获取用户收藏标签
     */
    public void getWapListLabelsJSON(int type) {
        // Uses the same service method and reply handling as getWapListLabelsJSON in
        // MitoAddCollectionPresenter, but without the label id. A successful reply without data
        // calls nothing on the view.
        addSubscription(BuildApi.getAPIService().getWapListLabelsJSON(), new ApiCallback<HttpResult<CollectionLabelsData>>() {

            @Override
            public void onSuccess(HttpResult<CollectionLabelsData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if(model.getData() != null){
                        mvpView.getWapListLabelsSucceed(type, model.getData().getCollectionLabels());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures show the error layout without hiding the loading indicator.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
