/*
 * Loads pages of design cases for one model-home apartment and design pair and pushes them to a
 * CaseMoreView, keeping the next page number between calls. The caller picks a mode with type: 1
 * is the first load, 2 is a refresh and 3 is load more. The callback updates the view and
 * pageIndex for that mode. Load more sends whatever page the last success left in pageIndex, so it
 * depends on an earlier first load or refresh.
 */
package com.ralsatro.searchs.presenter.center;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.center.CaseCenterData;
import com.ralsatro.searchs.entity.center.DesignsInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.base.CaseMoreView;

import java.util.ArrayList;
import java.util.List;

public class HouseMoreCasePresenter extends BasePresenter<CaseMoreView> {
    /**
     * Next page to request. It starts at 1, is reset by a refresh and moves forward only after a
     * non-empty success. A failure leaves it unchanged, so a retry asks for the same page.
     */
    private int pageIndex = 1;

    public HouseMoreCasePresenter(Context mContext, CaseMoreView mvpView) {
        this.context = mContext;
        attachView(mvpView);
    }

    public void getWapSearchAppDesignListJSON3(final int type, long modelHomeApartmentId, long modelHomeApartmentDesignId) {
        // Types 2 and 4 restart from page 1. Type 4 matches no case in either callback, so it only
        // reaches showLayoutContent or hideLoad.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().getWapSearchAppDesignListJSON3(AppUtil.getToken(), AppUtil.getSign(), pageIndex, modelHomeApartmentId, modelHomeApartmentDesignId), new ApiCallback<HttpResult<CaseCenterData>>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(HttpResult<CaseCenterData> model) {
                // Copying into a fresh list turns a null data list from the server into an empty
                // list, which then falls into the empty branches below.
                List<DesignsInfo> newsList = new ArrayList<>();
                if (model.getData().getModelHomeDesigns().getData() != null) {
                    newsList.addAll(model.getData().getModelHomeDesigns().getData());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1: //初始化异步
                        if (newsList.size() > 0) {
                            mvpView.getCaseListSucceed(type, newsList);
                            // Example: a first load sends page 1 and gets items, so the next load
                            // more sends page 2; if that also returns items, the one after sends
                            // page 3.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2: //刷新异步
                        mvpView.stopRefresh();
                        if (newsList.size() > 0) {
                            mvpView.getCaseListSucceed(type, newsList);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Refresh always leaves page 2 as the next page, even when page 1 came
                        // back empty.
                        pageIndex = 2;
                        break;
                    case 3: //加载更多异步
                        if (newsList.size() > 0) {
                            mvpView.getCaseListSucceed(type, newsList);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // hideLoad runs for every type before the failure handling for that mode.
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
        });
    }
}
