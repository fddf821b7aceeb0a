/*
 * Backs the return-application screen with three independent requests: fetching an upload token,
 * loading one order item, and submitting the application. Each result is delivered through the
 * attached view, so the constructor must attach it before any request is made. Item loading and
 * submission identify the user by HomeApp.memberId, while the token call sends no user data.
 * Submission ends by either redirecting to SalesReturnActivity or finishing the screen, depending
 * on a flag the caller passes.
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
import com.ralsatro.searchs.ui.activity.order.SalesReturnActivity;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.OrderReturnView;

public class OrderReturnPresenter extends BasePresenter<OrderReturnView> {

    public OrderReturnPresenter(Context mContext,OrderReturnView view){
        this.context = mContext;
        this.attachView(view);
    }

    /**
     * type is not used here; it is handed back unchanged to getTokenSuccess so the view can tell
     * which pending action asked for the token.
     */
    public void getToken(final int type){
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                // Loading is left showing on success; only the failure path below calls hideLoad,
                // so the view's getTokenSuccess is responsible for ending it.
                mvpView.getTokenSuccess(model.getResourceToken(),type);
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

    public void getOrderItemReq(Long orderItemId){
        // Uses the static HomeApp.memberId instead of AppUtil's token and sign, so it relies on
        // memberId being set before this call.
        addSubscription(BuildApi.getAPIService().getOrderSingle(orderItemId,HomeApp.memberId), new ApiCallback<HttpResult<ReturnSingleData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnSingleData> model) {
                mvpView.showLayoutContent();

                if (!model.isError()){

                    if (model.getData() != null){
                        mvpView.getOrderReturnSuccess(model.getData().getOrderItemProductSingle());
                    }

                }else {
                    // A server-reported error goes to the generic CODE_UNKNOWN error layout
                    // instead of a toast, and the server's message is not shown.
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

    /**
     * All fields are forwarded to the API in the order shown after memberId; isFromOrder only
     * decides what happens on the screen after a successful submission.
     */
    public void applyReturnReq(long orderItemId,
                               int rejectNum,
                               String description,
                               int rejectReason,
                               String image,final boolean isFromOrder){

        addSubscription(BuildApi.getAPIService().applyReturnReq(HomeApp.memberId, orderItemId,rejectNum
                , description,rejectReason,image), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (model.isError()){
                    showTopToast(model.getErrorMessage());

                }else {
                    // Both branches show the same success toast; true redirects to
                    // SalesReturnActivity after a delay, false closes the current screen after a
                    // delay.
                    if (isFromOrder){
                        showTopToast("申请退货成功");
                        delayRedirect(SalesReturnActivity.class);
                    }else {
                        showTopToast("申请退货成功");
                        delayFinish();
                    }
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

}
