/*
 * Loads one return record for the return detail screen and hands it to the attached
 * OrderReturnDetailView. The constructor must run first, because it stores the context and
 * attaches the view the callbacks use.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.ReturnDetailData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.OrderReturnDetailView;

public class OrderReturnDetailPresenter extends BasePresenter<OrderReturnDetailView> {


    public OrderReturnDetailPresenter(Context context, OrderReturnDetailView v) {
        this.context=context;
        attachView(v);
    }

    public void getReturnDetail(Long returnId){
        addSubscription(BuildApi.getAPIService().getReturnDetail(returnId,HomeApp.memberId), new ApiCallback<HttpResult<ReturnDetailData>>() {

            @Override
            public void onSuccess(HttpResult<ReturnDetailData> model) {
                // The content layout is shown before the error flag is checked, so a server error
                // then switches to the error layout with CODE_UNKNOWN. A failure passes its own
                // code instead.
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if(model!=null){
                        mvpView.getOrderReturnSuccess(model.getData());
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
