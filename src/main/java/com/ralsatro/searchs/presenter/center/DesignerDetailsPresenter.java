/*
 * Loads one designer's information by id and shows it in a DesignerDetailsView. The constructor
 * attaches the view before any request. The request goes through addSubscription. Its callback
 * hides loading and shows content first, then either passes the designer object from non-null data
 * or shows the server's error message as a top toast.
 */
package com.ralsatro.searchs.presenter.center;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.center.DesignerDetailsData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.DesignerDetailsView;

public class DesignerDetailsPresenter extends BasePresenter<DesignerDetailsView> {

    public DesignerDetailsPresenter(Context context, DesignerDetailsView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getDesignerInformationForSearchsJSON(long id) {

        addSubscription(BuildApi.getAPIService().getDesignerInformationForSearchsJSON(
                AppUtil.getToken(),
                AppUtil.getSign(),
                id), new ApiCallback<HttpResult<DesignerDetailsData>>() {
            @Override
            public void onSuccess(HttpResult<DesignerDetailsData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();

                if (!model.isError()) {

                    // Only the designer part of the payload is passed on; the rest of the response
                    // data is not used.
                    if (model.getData() != null)
                        mvpView.getDesignerDataSucceed(model.getData().getDesigner());

                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failure shows the error layout for the code but does not call hideLoad.
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
