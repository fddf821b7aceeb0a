/*
 * Fetches and clears the signed-in member's browsing history. getBrowsingHistoryDataReq serves
 * both a first load (type 1) and a refresh (type 2). The type only decides how the view leaves its
 * loading state; the list result is handled the same way for both. cleanHistoryData asks the
 * server to delete the history, reports through short toasts, and tells the view only when the
 * delete succeeds.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.BrowsingHistoryInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.BrowsingHistoryView;

public class BrowsingHistoryPresenter extends BasePresenter<BrowsingHistoryView> {
    public BrowsingHistoryPresenter(Context context, BrowsingHistoryView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取浏览历史记录
     *
     * @param type 1 首次加载 2 刷新策略
     */
    public void getBrowsingHistoryDataReq(final int type) {

        addSubscription(BuildApi.getAPIService().getBrowsingHistoryData(HomeApp.memberId), new ApiCallback<HttpResult<BrowsingHistoryInfo>>() {
            @Override
            public void onSuccess(HttpResult<BrowsingHistoryInfo> model) {

                // Type 1 replaces the loading layout with content, and type 2 only stops the
                // refresh. Any other value does neither, but the result is still applied below.
                switch (type) {
                    case 1:
                        mvpView.showLayoutContent();
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                }

                if (!model.isError()) {
                    // The list is shown only when data, its history list and at least one entry
                    // all exist. A null at any level, or an empty list, shows the empty layout.
                    if (model.getData() != null && model.getData().getVisitingTargetHistories() != null && model.getData().getVisitingTargetHistories().size() > 0) {
                        mvpView.getDataSuccess(model.getData().getVisitingTargetHistories());
                    } else {
                        mvpView.showLayoutEmpty();
                    }
                } else {
                    // A server-flagged error carries no code of its own, so the error layout gets
                    // ApiCallback.CODE_UNKNOWN.
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }


            }

            @Override
            public void onFailure(int code, String message) {
                // A failed refresh only stops refreshing and keeps what is already shown; only a
                // failed first load switches to the error layout.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void cleanHistoryData() {

        addSubscription(BuildApi.getAPIService().cleanHistoryData(HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.hideLoad();
                if (model.isError()) {
                    // A flagged error shows a fixed failure message instead of the server's text,
                    // and deleteSuccess is not called.
                    MyToast.showShortToast("删除失败，请稍后再试");
                } else {
                    MyToast.showShortToast("删除成功");
                    mvpView.deleteSuccess();

                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.hideLoad();
                MyToast.showShortToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
