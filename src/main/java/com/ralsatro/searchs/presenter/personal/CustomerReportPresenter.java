/*
 * Pages through customer report data ten items at a time and keeps the next page number in
 * pageIndex. getListVoucherReportsJSONData takes a type that picks the mode: 1 first load, 2
 * refresh, 3 load more. Types 2 and 4 restart at page 1. Except after a refresh, the counter moves
 * only when a page comes back with items, so an empty or failed request asks for the same page
 * next time.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.VoucherReportsInfo;
import com.ralsatro.searchs.entity.personal.VoucherReportsListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.CustomerReportView;

import java.util.ArrayList;
import java.util.List;

public class CustomerReportPresenter extends BasePresenter<CustomerReportView> {

    public CustomerReportPresenter(Context context, CustomerReportView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * Next page to request, counted from 1; only getListVoucherReportsJSONData reads or changes
     * it.
     */
    private int pageIndex = 1;

    // 获取客户报备数据
    public void getListVoucherReportsJSONData(final int type) {

        // The reset happens before the request is built, so a refresh always asks for page 1.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListVoucherReportsJSONData(pageIndex, 10), new ApiCallback<HttpResult<VoucherReportsListData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherReportsListData> model) {

                // Copying into a fresh list turns null data or a null list into an empty list, so
                // each case below only needs to test size.
                List<VoucherReportsInfo> voucherReports = new ArrayList<VoucherReportsInfo>();
                if (model.getData() != null && model.getData().getVoucherReports() != null) {
                    voucherReports.addAll(model.getData().getVoucherReports());
                }

                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (voucherReports.size() > 0) {
                            mvpView.getDataSuccess(type, voucherReports);
                            // Example: a first load gets items on page 1, so pageIndex becomes 2
                            // and the next load more asks for page 2.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (voucherReports.size() > 0) {
                            mvpView.getDataSuccess(type, voucherReports);
                        }else {
                            mvpView.showLayoutEmpty();
                        }
                            // After a refresh, the next load more asks for page 2 whatever came
                            // back, even if page 1 was empty.
                            pageIndex = 2;
                        break;
                    case 3:
                        if (voucherReports.size() > 0) {
                            mvpView.getDataSuccess(type, voucherReports);
                            pageIndex++;
                        } else {
                            // An empty page on load more is reported as no more data. pageIndex
                            // stays where it was, so a later load more asks for the same page
                            // again.
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Each mode backs out in its own way, and pageIndex is left unchanged, so a retry
                // asks for the same page.
                mvpView.hideLoad();
                switch (type) {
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
}
