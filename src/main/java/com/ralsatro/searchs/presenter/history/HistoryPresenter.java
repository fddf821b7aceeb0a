/*
 * Pages through the member's history records and clears them, updating the attached view for first
 * load, pull-to-refresh and load more. A single pageIndex field is reset on first load and refresh
 * and advanced after pages that contain items. It is sent with HomeApp.memberId and the history
 * type on each request. Only history type 1 produces rows, and the clear call deletes by member id
 * and reports the outcome with fixed toasts.
 */
package com.ralsatro.searchs.presenter.history;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.history.HistoryBean;
import com.ralsatro.searchs.entity.history.HistoryData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryView> {


    /**
     * Next page to request: 1 after a reset, 2 after a refresh, then one more after each non-empty
     * load.
     */
    private int pageIndex = 1;


    /**
     * Stores the context and attaches the view before any request, since every branch of the
     * callbacks uses mvpView.
     */
    public HistoryPresenter(Context mContext, HistoryView view) {
        this.context = mContext;
        attachView(view);
    }


    public void getHistoryDataReq(final int type, final int historyType) {
        // First load and refresh both start at page 1; load more uses the stored page.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        // No page size is sent, so the server decides how many rows a page holds.
        addSubscription(BuildApi.getAPIService().getHistoryData(HomeApp.memberId, pageIndex, historyType), new ApiCallback<HttpResult<HistoryData>>() {
            @Override
            public void onSuccess(HttpResult<HistoryData> model) {
                List<HistoryBean> infos = new ArrayList<>();

                // Only historyType 1 reads getVisitingTargetHistories. Any other value leaves the
                // list empty, so first load shows the empty layout and load more reports that
                // there is no more.
                if (model != null && model.getData() != null) {
                    if (historyType == 1) {
                        infos.addAll(model.getData().getVisitingTargetHistories());
                    }

                }

                // 1: 首次加载, 2: 下拉刷新, 3: 加载更多
                switch (type) {
                    case 1:

                        if (infos.size() > 0) {
                            mvpView.showLayoutContent();
                            mvpView.getDataSuccess(type, infos);
                            pageIndex += 1;
                        } else {
                            mvpView.showLayoutEmpty();
                        }

                        break;

                    case 2:
                        // Refresh hands the list to the view even when it is empty, then sets
                        // pageIndex to 2 so the next load more requests the second page.
                        mvpView.stopRefresh();
                        mvpView.showLayoutContent();
                        mvpView.getDataSuccess(type, infos);
                        pageIndex = 2;
                        break;

                    case 3:
                        // An empty page ends paging without changing pageIndex. Example: after
                        // pages 1 and 2, pageIndex is 3, and an empty page 3 keeps it at 3.
                        if (infos.size() > 0) {
                            mvpView.showLayoutContent();
                            mvpView.getDataSuccess(type, infos);
                            pageIndex += 1;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onFailure(int code, String msg) {

                // pageIndex is not changed on failure. Only a failed refresh shows the failure
                // message text.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;

                    case 2:
                        mvpView.stopRefresh();
                        showTopToast(msg);
                        break;

                    case 3:
                        mvpView.loadMoreFail();
                        break;

                    default:
                        break;
                }


            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除历史数据
     */
    public void cleanHistoryData(int type) {
        // Deletes the history stored for HomeApp.memberId. A response flagged as an error shows a
        // fixed retry toast instead of the server's message, while a transport failure shows msg.
        addSubscription(BuildApi.getAPIService().cleanHistoryData(HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showShortToast("删除成功");
                    // The view is told of the deletion only after the success toast, and only for
                    // a response without the error flag.
                    mvpView.deleteSuccess();
                } else {
                    MyToast.showShortToast("删除失败，请稍后再试");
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
