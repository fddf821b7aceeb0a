/*
 * Loads the details of one after-sales return by its id, signs the call with AppUtil's token and
 * sign, and passes the result to the attached view, which the constructor must attach first.
 * Success and failure both end the loading state, and errors of either kind are reported only by a
 * short toast, never by the error layout.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.OrderReturnData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ReturnDetailsView;

/**
 * @Description: 售后详情
 */

public class ReturnDetailsPresenter extends BasePresenter<ReturnDetailsView> {

    public ReturnDetailsPresenter(Context mContext,ReturnDetailsView view){
        this.context = mContext;
        this.attachView(view);
    }

    public void wapOrdersReturningDetailJSON(long id){
        addSubscription(BuildApi.getAPIService().wapOrdersReturningDetailJSON(AppUtil.getToken(),AppUtil.getSign(),id), new ApiCallback<HttpResult<OrderReturnData>>() {
            @Override
            public void onSuccess(HttpResult<OrderReturnData> model) {
                // Content is shown before the error check, so an error response still leaves the
                // content layout visible.
                mvpView.showLayoutContent();
                mvpView.hideLoad();

                if (!model.isError()){
                    // The payload is forwarded without a null check, so the view must cope with a
                    // null value.
                    mvpView.getWapOrdersReturningDetailSucceed(model.getData());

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
}
