/*
 * Backs the review-writing screen: it loads the order item being reviewed, fetches an upload token
 * for pictures, and submits the review text with a picture list for that item. getToken only
 * returns the resource token to the view, leaving any picture upload to the view. commitEvaluate
 * takes the picture list as a single string.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.ReturnSingleData;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.EvaluateView;

public class EvaluateUploadPresenter extends BasePresenter<EvaluateView> {

    public EvaluateUploadPresenter(Context context, EvaluateView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getToken(final int type) {
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                // type is passed back unchanged alongside the token.
                mvpView.getTokenSuccess(model.getResourceToken(), type);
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

    public void commitEvaluate(String content, String picList, long orderItemId) {
        addSubscription(BuildApi.getAPIService().commitEvaluate(HomeApp.memberId, content, picList, orderItemId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // A server-side error keeps the screen open and shows the message. Success shows a
                // toast, calls IntentUtils.notifyEvaluateNum and then delayFinish.
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast("评价成功");
                    IntentUtils.notifyEvaluateNum();
                    delayFinish();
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

    public void getOrderItemReq(Long orderItemId) {
        addSubscription(BuildApi.getAPIService().getOrderSingle(orderItemId, HomeApp.memberId), new ApiCallback<HttpResult<ReturnSingleData>>() {

            @Override
            public void onSuccess(HttpResult<ReturnSingleData> model) {
                mvpView.showLayoutContent();
                // A response flagged as an error carries no HTTP code, so the error layout is
                // shown with ApiCallback.CODE_UNKNOWN instead.
                if (!model.isError()) {
                    if (model != null) {
                        mvpView.getOrderReturnSuccess(model.getData().getOrderItemProductSingle());
                    }
                } else {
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
}
