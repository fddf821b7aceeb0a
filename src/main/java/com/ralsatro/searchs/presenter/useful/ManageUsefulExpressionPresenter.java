/*
 * Loads the current member's saved useful expressions for a management screen and deletes one by
 * id. Each result goes to ManageUsefulExpressionView. Both requests go through addSubscription
 * with an ApiCallback: onSuccess receives the parsed HttpResult, and onFailure receives an error
 * code and message. The list request is keyed on the shared static HomeApp.memberId, so that field
 * must be set before it runs.
 */
package com.ralsatro.searchs.presenter.useful;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.useful.UsefulExpressionData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ManageUsefulExpressionView;

public class ManageUsefulExpressionPresenter extends BasePresenter<ManageUsefulExpressionView> {

    public ManageUsefulExpressionPresenter(Context context, ManageUsefulExpressionView view) {
        // Context and view are both set before any request can be issued, and every callback below
        // reports through mvpView.
        this.context = context;
        attachView(view);
    }

    public void getListUsefulExpressions(){
        // Loading, refresh and content state are reset before the result is inspected, so the
        // spinner stops whatever the outcome. After that exactly one of three follows: the list,
        // the empty layout or the error layout.
        addSubscription(BuildApi.getAPIService().getListUsefulExpressions(HomeApp.memberId), new ApiCallback<HttpResult<UsefulExpressionData>>() {
            @Override
            public void onSuccess(HttpResult<UsefulExpressionData> model) {
                mvpView.hideLoad();
                mvpView.stopRefresh();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A result counts as empty when data is null or the list has size 0. For
                    // example, two entries go to getUsefulExpressionsSuccess, and zero entries go
                    // to showLayoutEmpty.
                    if (model.getData() != null &&model.getData().getUsefulExpressions().size()>0){
                        mvpView.getUsefulExpressionsSuccess(model.getData().getUsefulExpressions());
                    }else{
                           mvpView.showLayoutEmpty();
                    }
                } else {
                    // A server-side error flag carries no code of its own, so the generic
                    // CODE_UNKNOWN is shown.
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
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
    public void delUsefulExpressionById(long id){
        addSubscription(BuildApi.getAPIService().delUsefulExpressionById(id), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The server's message text is toasted in both branches, but only the non-error
                // branch tells the view the delete finished.
                if (!model.isError()) {
                    mvpView.deleteUsefulExpressionSuccessed();
                    MyToast. showShortToast(model.getErrorMessage());
                } else {
                    MyToast. showShortToast(model.getErrorMessage());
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
