/*
 * Creates, edits and deletes single useful expressions and reports each outcome to
 * UserfuExpressionsView. All three methods follow one shape: send the request through
 * addSubscription, hide the loading indicator on any reply, and toast the server's message. The
 * matching success callback is called only when the reply has no error flag. Transport failures
 * skip the toast and go to showLayoutError with the failure code.
 */
package com.ralsatro.searchs.presenter.useful;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.UserfuExpressionsView;

public class UsefulExpressionsPresenter extends BasePresenter<UserfuExpressionsView> {

    public UsefulExpressionsPresenter(Context context, UserfuExpressionsView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * The text is sent together with creatorId, unchanged. Nothing is validated here, so empty text
     * goes to the server as is.
     */
    public void insertUsefulExpression(String content,long creatorId){
        addSubscription(BuildApi.getAPIService().insertUsefulExpression(content,creatorId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // On a non-error reply the view is told first and the toast follows. On an error
                // reply only the toast appears, so the view's own state stays as it was.
                if (!model.isError()) {
                    mvpView.addUsefulExpressionSuccessed();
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
    /**
     * An existing entry is addressed by its own id, unlike insert, which takes a creator id.
     */
    public void UpdateUsefulExpression(String content,long id){
        // The request carries content first and the id second, in the same order as this method's
        // parameters.
        addSubscription(BuildApi.getAPIService().updateUsefulExpression(content,id), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.updateUsefulExpressionSuccessed();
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
    /**
     * This sends the same request as the delete in ManageUsefulExpressionPresenter. Here the
     * success is reported through deleteUsefulExpressionSuccessed on this presenter's view.
     */
    public void delUsefulExpressionById(long id){
        addSubscription(BuildApi.getAPIService().delUsefulExpressionById(id), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.deleteUsefulExpressionSuccessed();
                    MyToast. showShortToast(model.getErrorMessage());
                } else {
                    MyToast. showShortToast(model.getErrorMessage());
                }

            }
            @Override
            public void onFailure(int code, String msg) {
                // A network or transport failure switches the screen to the error layout instead
                // of toasting, as is done for server-reported errors.
                mvpView.showLayoutError(code);
            }
            @Override
            public void onFinish() {
            }
        });
    }
}
