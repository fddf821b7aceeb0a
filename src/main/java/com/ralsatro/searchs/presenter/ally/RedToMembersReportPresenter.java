/*
 * Loads pages of coin order records for the current user and feeds them to a list view that
 * supports a first load, pull to refresh and load more. The single pageIndex field carries the
 * next page to request between calls: first load and refresh reset it, and successful responses
 * advance it. The type captured by the callback decides which view methods the result reaches.
 */
package com.ralsatro.searchs.presenter.ally;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.VipCardRecordData;
import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.CashForMembersReportView;

import java.util.ArrayList;
import java.util.List;

public class RedToMembersReportPresenter extends BasePresenter<CashForMembersReportView> {


    /**
     * Next page number to request. It starts at 1 and is shared by every call, so overlapping
     * requests read and move the same counter.
     */
    private int pageIndex = 1;

    public RedToMembersReportPresenter(Context context,CashForMembersReportView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 查询当前用户邀请成员获得的Yakool币订单列表
     * @param type 1: 首次加载, 2: 刷新, 3: 加载更多
     */
    public void listYakoolCoinOrdersByActivatorId3JSON(final int type) {

        // First load and refresh always restart at page 1, while load more uses whatever pageIndex
        // earlier successes left. Any other type value also reuses it and, on success, only shows
        // the content layout because no switch case matches.
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersByActivatorId3JSON(AppUtil.getToken(), AppUtil.getSign(), pageIndex),
                new ApiCallback<HttpResult<VipCardRecordData>>() {
                    @Override
                    public void onSuccess(HttpResult<VipCardRecordData> result) {

                        List<VipCardRecordInfo> dataList = new ArrayList<>();
                        // The payload and the page's list are null-checked, so either being null
                        // yields an empty list and takes the empty or no-more branch.
                        if (result.getData() != null && result.getData().getYakoolCoinOrderDataPage().getData() != null) {
                            dataList.addAll(result.getData().getYakoolCoinOrderDataPage().getData());
                        }
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 3:
                                if (dataList.size() > 0) {
                                    mvpView.getDataSuccess(type, dataList);
                                    // Example: a first load fetches page 1 and moves pageIndex to
                                    // 2, a load more fetches page 2 and moves it to 3, and an
                                    // empty page 3 calls loadNoMore and leaves pageIndex at 3 for
                                    // the next try.
                                    pageIndex++;
                                } else {
                                    mvpView.loadNoMore();
                                }
                                break;
                            case 2:
                                mvpView.stopRefresh();

                                if (dataList.size() > 0) {
                                    mvpView.getDataSuccess(type, dataList);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // After a refresh pageIndex becomes 2 whether or not page 1 had
                                // rows, unlike the first-load case, which advances only on a
                                // non-empty page.
                                pageIndex = 2;
                                break;
                            case 1:
                                if (dataList.size() > 0) {
                                    mvpView.getDataSuccess(type, dataList);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        // Failures never change pageIndex, so retrying load more asks for the same
                        // page again.
                        switch (type) {
                            case 3:
                                mvpView.loadMoreFail();
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                break;
                            case 1:
                                mvpView.showLayoutError(code);
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
