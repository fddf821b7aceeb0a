/*
 * Handles the user's own coin orders, through a paged list load and the cancellation of one order.
 * Paging uses pageIndex: types 1 and 2 restart at page 1, type 3 asks for pageIndex, and only a
 * non-empty page moves it forward. Cancellation is a separate one-shot request. On success it
 * toasts the server's message and tells the view.
 */
package com.ralsatro.searchs.presenter.brandVoucher;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherListInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.MyBrandVoucherView;

import java.util.ArrayList;
import java.util.List;

public class MyBrandVoucherPresenter extends BasePresenter<MyBrandVoucherView> {
    /**
     * The next page to request. A refresh leaves it at 2, and each non-empty first load or
     * load-more adds one.
     */
    private int pageIndex = 1;

    public MyBrandVoucherPresenter(MyBrandVoucherView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    // dataType: 1 = first load, 2 = refresh, 3 = load more
    public void getListYakoolCoinOrdersByOrdererIdJSON(final int dataType) {
        // The reset happens before the request, so pageIndex stays at 1 if that request fails.
        if (dataType == 2 || dataType == 1) {
            pageIndex = 1;
        }
        // pageIndex is read when the call is built, so a later change affects only later requests.
        addSubscription(BuildApi.getAPIService().getListYakoolCoinOrdersByOrdererIdJSON(AppUtil.getToken(), AppUtil.getSign(), pageIndex),
                new ApiCallback<HttpResult<MyBrandVoucherListInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<MyBrandVoucherListInfo> data) {
                        List<MyBrandVoucherData> myBrandVoucherData = new ArrayList<MyBrandVoucherData>();
                        // Without data, the server's message is toasted and the empty-list path
                        // below is taken.
                        if (data.getData() == null) {
                            showTopToast(data.getErrorMessage());
                        } else if (data.getData().getYakoolCoinOrderDataPage().getData() != null) {
                            myBrandVoucherData.addAll(data.getData().getYakoolCoinOrderDataPage().getData());
                        }
                        // The content layout is shown for every reply, before the type decides
                        // between data, the empty layout or the end of paging.
                        mvpView.showLayoutContent();
                        switch (dataType) {
                            case 1:
                                if (myBrandVoucherData.size() > 0) {
                                    mvpView.getDataSuccess(dataType, myBrandVoucherData);
                                    // A page 1 with rows moves pageIndex to 2.
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2:
                                // The refresh indicator stops before the result is delivered,
                                // whether or not rows came back.
                                mvpView.stopRefresh();
                                if (myBrandVoucherData.size() > 0) {
                                    mvpView.getDataSuccess(dataType, myBrandVoucherData);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Set to 2 whether or not page 1 had rows.
                                pageIndex = 2;
                                break;
                            case 3:
                                if (myBrandVoucherData.size() > 0) {
                                    mvpView.getDataSuccess(dataType, myBrandVoucherData);
                                    pageIndex++;
                                } else {
                                    // An empty load-more keeps pageIndex, so the same page is
                                    // asked for next time.
                                    mvpView.loadNoMore();
                                }

                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Every failure ends the loading state. Only a first load shows the error
                        // layout, and other dataType values do nothing more.
                        mvpView.hideLoad();
                        switch (dataType) {
                            case 1:
                                mvpView.showLayoutError(code);
                                break;
                            case 2:
                                mvpView.stopRefresh();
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
     * Cancels one order by its id, sending the stored token and sign.
     */
    public void cancleYakoolCoinOrderJSON(long orderId) {
        addSubscription(BuildApi.getAPIService().cancleYakoolCoinOrderJSON(AppUtil.getToken(), AppUtil.getSign(), orderId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult data) {
                        // Loading ends and the content layout shows for any reply, error or not.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!data.isError()) {
                            // On success the server's message is toasted before the view is told,
                            // so both kinds of feedback appear.
                            showTopToast(data.getErrorMessage());
                            mvpView.cancelVoucherSuccess();
                        } else {
                            // An error reply only toasts the message, and cancelVoucherSuccess is
                            // not called.
                            showTopToast(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed call replaces the screen with the error layout.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


}
