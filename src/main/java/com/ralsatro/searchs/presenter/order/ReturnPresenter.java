/*
 * Drives the return-submission screen: it loads base detail for one order item product, submits
 * the return request, and fetches an upload token, all through the view attached in the
 * constructor. The detail and submit calls are signed with AppUtil's token and sign, while the
 * token request sends neither. Both the detail and submit calls end the loading state on every
 * response, and their failures surface as toasts rather than the error layout.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.ReturnData;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ReturnView;

/**
 * 售后订单
 */

public class ReturnPresenter extends BasePresenter<ReturnView> {

    public ReturnPresenter(Context mContext, ReturnView view){
        this.context = mContext;
        this.attachView(view);
    }

    /**
     * 基础详情
     */
    public void detailOrderItemProductJSON(
            long orderId,
            long orderItemProductId,
            int rejectedNum
            ){
        // Every call here authenticates with AppUtil's token and sign. rejectedNum is forwarded to the
        // server as is.
        addSubscription(BuildApi.getAPIService().detailOrderItemProductJSON(
                AppUtil.getToken(),
                AppUtil.getSign(),
                orderId,
                orderItemProductId,
                rejectedNum
                ), new ApiCallback<HttpResult<ReturnData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnData> model) {
                // Content is shown and loading hidden before the error check, so an error response
                // leaves the content layout visible with only a toast.
                mvpView.showLayoutContent();
                mvpView.hideLoad();

                if (!model.isError()){
                    // The payload goes to the view without a null check.
                    mvpView.getDetailOrderItemProductJSON(model.getData());

                }else {
                    MyToast.showShortToast(model.getErrorMessage());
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

    /**
     * 提交退货
     */
    public void submitRejectProductJSON(
            long orderId,
            long orderItemProductId,
            Integer rejectApplyType,
            int rejectApplyNum,
            String describeFiles,
            String content){
        // Arguments follow the API method's order; rejectApplyType is a boxed Integer and is
        // passed on exactly as the caller gives it.
        addSubscription(BuildApi.getAPIService().submitRejectProductJSON(
                AppUtil.getToken(),
                AppUtil.getSign(),
                orderId,
                orderItemProductId,
                rejectApplyType,
                rejectApplyNum,
                describeFiles,
                content), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // On success the view is told first, then a toast shows the response's message
                // field, read through the same getter the error branch uses.
                if (!model.isError()){

                    mvpView.submitRejectProductSucceed();
                    MyToast.showShortToast(model.getErrorMessage());

                }else {
                    MyToast.showShortToast(model.getErrorMessage());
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

    /**
     * 获取图片token
     */
    public void getTokenReq(){
        // Neither path changes the loading state; a null response is silently ignored, and any
        // failure shows a fixed upload-failed toast instead of the message it received.
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                if (model != null){
                    mvpView.getTokenSucceed(model.getResourceToken());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
