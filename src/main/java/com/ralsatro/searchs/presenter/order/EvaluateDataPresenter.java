/*
 * Loads the current member's order items for the evaluation screens and counts how many are still
 * waiting for a review. One request feeds a pair of counters to the view; the other pages through
 * items, with the shared pageIndex field advanced only by successful responses. The dataType
 * argument picks the mode: 1 is first load, 2 is pull-to-refresh and 3 is load more. Both success
 * and failure handling branch on it to drive the matching view state.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.EvaluateData;
import com.ralsatro.searchs.entity.order.ReturnSingle;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.EvaluateDataView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDataPresenter extends BasePresenter<EvaluateDataView> {

    /**
     * Next page to request. The callbacks, not the caller, move it forward, so it holds the page
     * after the last one that returned items.
     */
    private int pageIndex = 1;

    public EvaluateDataPresenter(Context context, EvaluateDataView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 统计所有等待评价的个数
     */
    public void getEvaluateNumListReq() {
        // Asks for page 1 of type 1 only to read the totals carried in the response. Failure is
        // ignored, so the view keeps its previous counts.
        addSubscription(BuildApi.getAPIService().getEvaluateData(HomeApp.memberId, 1, 1), new ApiCallback<HttpResult<EvaluateData>>() {
            @Override
            public void onSuccess(HttpResult<EvaluateData> model) {
                if (model != null) {
                    mvpView.getEvaluateNumList(parseEvaluateData(model.getData()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 统计未评价和已评价的个数
     */
    private List<Integer> parseEvaluateData(EvaluateData evaluateData) {
        // Index 0 holds the not-yet-reviewed count and index 1 the reviewed count. A null payload
        // yields an empty list rather than zeros.
        List<Integer> list = new ArrayList<>();
        if (evaluateData != null) {
            list.add(evaluateData.getCountIsCommentNot());
            list.add(evaluateData.getCountIsCommentYes());
        }
        return list;
    }

    /**
     * 订单单品列表接口
     */
    public void getEvaluateDataReq(int type, int dataType) {
        // Refresh restarts from page 1. Example: first load requests page 1 and moves to 2, load
        // more requests 2 and moves to 3, and refresh requests 1 then sets 2 again.
        if (dataType == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getEvaluateData(HomeApp.memberId, type, pageIndex), new ApiCallback<HttpResult<EvaluateData>>() {
            @Override
            public void onSuccess(HttpResult<EvaluateData> model) {
                if (model != null) {
                    List<ReturnSingle> itemProduct = null;
                    if (model.getData() != null && model.getData().getOrderItemProductsData() != null) {
                        itemProduct = model.getData().getOrderItemProductsData().getData();
                    }
                    mvpView.showLayoutContent();
                    switch (dataType) {
                        case 1:
                            // An empty first page leaves pageIndex unchanged, so a later load more
                            // asks for the same page again.
                            if (itemProduct != null && itemProduct.size() > 0) {
                                mvpView.getDataSuccess(dataType, itemProduct);
                                pageIndex++;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (itemProduct != null && itemProduct.size() > 0) {
                                mvpView.getDataSuccess(dataType, itemProduct);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            pageIndex = 2;
                            break;
                        case 3:
                            if (itemProduct != null && itemProduct.size() > 0) {
                                mvpView.getDataSuccess(dataType, itemProduct);
                                pageIndex++;
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (dataType) {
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
