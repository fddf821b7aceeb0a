/*
 * Submits a new collection label name for a label-adding screen and returns the created label,
 * with the server's message, to the view.
 */
package com.ralsatro.searchs.presenter.mito;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.mito.CollectionLabelsData2;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.MitoAddView;

/**
 * 添加标签
 */
public class MitoAddPresenter extends BasePresenter<MitoAddView> {

    public MitoAddPresenter(Context context, MitoAddView view) {
        super();
        this.context = context;
        attachView(view);
    }

    /**
     * 检查标签
     */
    public void getWapAddNewLabelJSON(String labelName) {
        // Calls the same getWapAddNewLabelJSON service method as MitoAddCollectionPresenter but
        // reports through wapAddNewLabelJSON, passing both the label and the reply's message.
        addSubscription(BuildApi.getAPIService().getWapAddNewLabelJSON(labelName), new ApiCallback<HttpResult<CollectionLabelsData2>>() {

            @Override
            public void onSuccess(HttpResult<CollectionLabelsData2> model) {
                // Unlike the other label presenters, this success path only hides the loader and
                // does not switch to the content layout. A flagged error shows the server's text
                // as a toast.
                mvpView.hideLoad();
                if (!model.isError()) {
                    if(model.getData() != null) {
                        mvpView.wapAddNewLabelJSON(model.getData().getCollectionLabel(), model.getErrorMessage());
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
