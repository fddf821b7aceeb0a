/*
 * Loads pages of the member's return orders, keyed by HomeApp.memberId. pageIndex holds the next
 * page to fetch. The type argument (initial load, refresh or load more) decides how a page, an
 * empty result or a failure updates the view. Server-side errors reported through isError and
 * transport failures take separate paths.
 */
package com.ralsatro.searchs.presenter.returns;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.returns.ReturnOrder;
import com.ralsatro.searchs.entity.returns.ReturnOrderData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ReturnOrderView;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderPresenter extends BasePresenter<ReturnOrderView> {

    /**
     * Next page to request. It is advanced only after a non-empty initial load or load more, and
     * set to 2 after a refresh.
     */
    private int pageIndex=1;

    public ReturnOrderPresenter(Context context, ReturnOrderView view){
        this.context = context;
        this.attachView(view);
    }

    // type: 1 = initial load, 2 = refresh, 3 = load more
    public void getReturnOrdersReq(final int type){
        // Only a refresh resets the page. An initial load uses the current value, which is 1 on a
        // new presenter.
        if(type == 2){
            pageIndex=1;
        }
        addSubscription(BuildApi.getAPIService().getReturnOrders(HomeApp.memberId,pageIndex),new ApiCallback<HttpResult<ReturnOrderData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnOrderData> model) {
                List<ReturnOrder> data = new ArrayList<>();
                if(!model.isError()){
                    // Every level is null-checked, so a missing level yields an empty list. That
                    // empty list then shows the empty layout on an initial load or refresh, or
                    // calls loadNoMore on a load more.
                    if(null != model.getData() && null != model.getData().getOrderItemProductsReturn()
                            && null != model.getData().getOrderItemProductsReturn().getData()){
                        data.addAll(model.getData().getOrderItemProductsReturn().getData());
                    }

                    mvpView.showLayoutContent();
                    switch (type){
                        case 1:
                            if (data.size() > 0) {
                                mvpView.getDataSuccess(type,data);
                                pageIndex++;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (data.size() > 0) {
                                mvpView.getDataSuccess(type,data);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            // Refresh fetched page 1, so the following load more must request page
                            // 2 whether or not items came back.
                            pageIndex = 2;
                            break;
                        case 3:
                            if (data.size() > 0) {
                                mvpView.getDataSuccess(type,data);
                                pageIndex++;
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }
                }else {
                    // On a server error, a refresh is stopped or a load-more is marked failed.
                    // Then every type shows the error layout with CODE_UNKNOWN, and pageIndex
                    // stays unchanged.
                    if(type == 2){
                        mvpView.stopRefresh();
                    }else if(type == 3){
                        mvpView.loadMoreFail();
                    }
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // For a transport failure, an initial load shows the error layout with the code. A
                // refresh stops and shows an error toast but keeps the current layout, and a load
                // more marks the footer failed.
                switch (type){
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
