/*
 * Requests the current user's after-sales return list, signs the call with AppUtil's token and
 * sign, and reports the outcome to the attached view. The constructor has to run first, because it
 * stores the context and attaches the view that every callback writes to. A success response
 * always hides loading and shows content, while a transport failure shows the error layout with
 * its code.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.ReturnListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.OrderReturnListView;

public class OrderReturnListPresenter extends BasePresenter<OrderReturnListView> {

    public OrderReturnListPresenter(OrderReturnListView view, Context mContext){
        this.context = mContext;
        this.attachView(view);
    }

    /**
     * 售后列表
     */
    public void wapOrdersReturningListJSON(){
        addSubscription(BuildApi.getAPIService().wapOrdersReturningListJSON(AppUtil.getToken(),AppUtil.getSign()), new ApiCallback<HttpResult<ReturnListData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnListData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();

                // Content is shown before this check, so a server-reported error leaves the
                // content layout visible and is surfaced only as a top toast with the server
                // message.
                if (!model.isError()){
                    if (model.getData() != null){
                        // Unwraps two levels: the payload's returning-list object, then its data
                        // list, which is what the view receives.
                        mvpView.getWapOrdersReturningListSucceed(model.getData().getReturningList().getData());
                    }

                }else {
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
