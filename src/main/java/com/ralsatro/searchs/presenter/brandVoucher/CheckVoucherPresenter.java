/*
 * Loads coin order records page by page, with pageIndex holding the page the next load-more will
 * request. Types 1 and 2 start from page 1, and type 3 continues from pageIndex. Each reply is
 * copied into a fresh list and routed to the view by type, and pageIndex only advances after a
 * non-empty page. A failure leaves pageIndex as it was and only ends the loading state that
 * matches the type.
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
import com.ralsatro.searchs.view.CheckVoucherView;

import java.util.ArrayList;
import java.util.List;

public class CheckVoucherPresenter extends BasePresenter<CheckVoucherView> {
    /**
     * The next page to request. It starts at 1 and is shared by all three load types.
     */
    private int pageIndex = 1;

    public CheckVoucherPresenter(CheckVoucherView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    // dataType: 1 = first load, 2 = refresh, 3 = load more
    public void listYakoolCoinOrdersBySupplierIdJSON(final int dataType) {
        // The reset happens before the request, so a failed first load or refresh still leaves
        // pageIndex at 1.
        if (dataType == 2 || dataType == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersBySupplierIdJSON(AppUtil.getToken(), AppUtil.getSign(), pageIndex),
                new ApiCallback<HttpResult<MyBrandVoucherListInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<MyBrandVoucherListInfo> data) {
                        List<MyBrandVoucherData> myBrandVoucherData = new ArrayList<MyBrandVoucherData>();
                        // A reply without data shows its error message. It and null page data
                        // count as an empty list, so the switch below reports "no results".
                        if (data.getData() == null) {
                            showTopToast(data.getErrorMessage());
                        } else if (data.getData().getYakoolCoinOrderDataPage() != null
                                && data.getData().getYakoolCoinOrderDataPage().getData() != null) {
                            myBrandVoucherData.addAll(data.getData().getYakoolCoinOrderDataPage().getData());
                        }
                        // The content layout is shown for every reply before the type is checked,
                        // including error replies.
                        mvpView.showLayoutContent();
                        // Any other dataType requests the current page and only shows the content
                        // layout.
                        switch (dataType) {
                            case 1:
                                if (myBrandVoucherData.size() > 0) {
                                    mvpView.getDataSuccess(dataType, myBrandVoucherData);
                                    // For example, a first load fetches page 1, gets rows, and
                                    // moves pageIndex to 2 for the next load-more.
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                if (myBrandVoucherData.size() > 0) {
                                    mvpView.getDataSuccess(dataType, myBrandVoucherData);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Refresh always sets pageIndex to 2, even when page 1 came back
                                // empty.
                                pageIndex = 2;
                                break;
                            case 3:
                                if (myBrandVoucherData.size() > 0) {
                                    mvpView.getDataSuccess(dataType, myBrandVoucherData);
                                    // A load-more of page 2 with rows moves pageIndex to 3. An
                                    // empty page 3 leaves it at 3, so the next attempt asks for
                                    // page 3 again.
                                    pageIndex++;
                                } else {
                                    // An empty load-more ends paging in the view instead of
                                    // showing the empty layout.
                                    mvpView.loadNoMore();
                                }

                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // hideLoad runs only on failure, never on success.
                        mvpView.hideLoad();
                        switch (dataType) {
                            case 1:
                                // Only a failed first load replaces the screen with the error
                                // layout.
                                mvpView.showLayoutError(code);
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                break;
                            case 3:
                                // A failed load-more keeps pageIndex, so a retry asks for the same
                                // page.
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
