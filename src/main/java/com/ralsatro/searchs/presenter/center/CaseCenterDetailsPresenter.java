/*
 * Loads one design case's details by id and hands the whole data object to a
 * CaseCenterDetailsView. The constructor attaches the view before any request is made. The request
 * is tracked with addSubscription. Its callback hides loading and shows content first, then either
 * passes non-null data to the view or shows the server's error message as a top toast.
 */
package com.ralsatro.searchs.presenter.center;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.center.CaseCenterDetailsData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.CaseCenterDetailsView;

public class CaseCenterDetailsPresenter extends BasePresenter<CaseCenterDetailsView> {

    public CaseCenterDetailsPresenter(Context context, CaseCenterDetailsView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getWapSearchAppDesignDetailJSON(long id) {

        addSubscription(BuildApi.getAPIService().getWapSearchAppDesignDetailJSON(
                AppUtil.getToken(),
                AppUtil.getSign(),
                id), new ApiCallback<HttpResult<CaseCenterDetailsData>>() {
            @Override
            public void onSuccess(HttpResult<CaseCenterDetailsData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();

                // If there is no error flag but the payload is null, nothing happens beyond the
                // layout switch above.
                if (!model.isError()) {

                    if (model.getData() != null)
                        mvpView.getDataSucceed(model.getData());

                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Only the error layout is shown on failure; the message text is not used.
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
