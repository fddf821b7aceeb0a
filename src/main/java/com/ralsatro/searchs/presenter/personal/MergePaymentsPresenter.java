/*
 * Handles a combined payment for several orders in three steps: list the orders that can be paid
 * together, get the total amount for a chosen set, and create one payment record for that set. The
 * last two steps take the same orderIds string and pass the total or a payment id to the view. The
 * list call takes a type for its mode (1 first load, 2 refresh, 3 load more) and sends only
 * HomeApp.memberId, with no page number. All three steps report to the attached MergePaymentView.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.OrderData;
import com.ralsatro.searchs.entity.personal.MergePaymentInfo;
import com.ralsatro.searchs.entity.personal.MergeTotalPayInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.MergePaymentView;

public class MergePaymentsPresenter extends BasePresenter<MergePaymentView> {

    public MergePaymentsPresenter(Context context, MergePaymentView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    /**
     * type decides how each result leaves the loading state. A value other than 1, 2 or 3 only
     * shows content, plus a toast on a flagged error, or only hides the load on failure.
     */
    public void getAppQueryOrdersToPayTogetherJSON(final int type) {
        addSubscription(BuildApi.getAPIService().getAppQueryOrdersToPayTogetherJSON(HomeApp.memberId), new ApiCallback<HttpResult<OrderData>>() {
            @Override
            public void onSuccess(HttpResult<OrderData> model) {
                // A reply with the error flag shows its message, the empty layout on load or
                // refresh, and a failed load more. Any other non-null reply is read as holding an
                // order list at getData().getOrders().getData(). An empty list shows the empty
                // layout on load or refresh, and "no more" on load more.
                if (model != null && model.isError()) {
                    mvpView.showLayoutContent();
                    showTopToast(model.getErrorMessage());
                    switch (type) {
                        case 1:
                            mvpView.showLayoutEmpty();
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            mvpView.showLayoutEmpty();
                            break;
                        case 3:
                            mvpView.loadMoreFail();
                            break;
                    }
                } else if (model != null) {
                    mvpView.showLayoutContent();
                    switch (type) {
                        case 1:
                            if (model.getData().getOrders().getData().size() > 0) {
                                mvpView.getDataSuccess(type, model.getData().getOrders().getData());
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (model.getData().getOrders().getData().size() > 0) {
                                mvpView.getDataSuccess(type, model.getData().getOrders().getData());
                            }else {
                                mvpView.showLayoutEmpty();
                            }
                            break;

                        case 3:
                            if (model.getData().getOrders().getData().size() > 0) {
                                mvpView.getDataSuccess(type, model.getData().getOrders().getData());
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(int code, String message) {
                // hideLoad runs for every type before the mode-specific handling.
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        // A failed refresh keeps the list on screen and adds showErrorToast; a
                        // failed first load shows the error layout instead.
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


    /**
     * orderIds is passed through unchanged as one string, the same form that
     * appCreatePaymentRecordJSON takes.
     */
    public void getAppAchieveTotalPayJSON(final String orderIds) {

        addSubscription(BuildApi.getAPIService().appAchieveTotalPayJSON(HomeApp.memberId, orderIds), new ApiCallback<HttpResult<MergeTotalPayInfo>>() {
            @Override
            public void onSuccess(HttpResult<MergeTotalPayInfo> model) {

                // Loading is cleared and content shown before the check. A flagged error then
                // shows a toast, and a reply with null data calls nothing further on the view.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getAppAchieveTotalPaySucceed(model.getData().getTotalAmount());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String message) {

                // A failed total request switches to the error layout with its code, without
                // calling hideLoad.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Creates the payment record for the given orderIds; only the payment id from the reply is
     * passed to the view.
     */
    public void appCreatePaymentRecordJSON(final String orderIds) {

        addSubscription(BuildApi.getAPIService().appCreatePaymentRecordJSON(HomeApp.memberId, orderIds), new ApiCallback<HttpResult<MergePaymentInfo>>() {
            @Override
            public void onSuccess(HttpResult<MergePaymentInfo> model) {

                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getAppCreatePaymentRecordSucceed(model.getData().getPaymentId());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String message) {

                // A failed record request switches to the error layout with its code, the same as
                // a failed total request.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
