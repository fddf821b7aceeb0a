/*
 * Pages through one designer's other design cases and shows them in a CaseMoreView. pageIndex is
 * sent with the designer id and the current design id. The type argument selects the flow: types 2
 * and 4 restart at page 1, type 1 advances after a non-empty first load, type 2 refreshes and sets
 * the next page to 2, and type 3 appends or reports that there is nothing more.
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

public class DesignerMoreCasePresenter extends BasePresenter<CaseMoreView> {

    /**
     * This is the next page to request. Failures leave it unchanged, so a retry of type 3 asks for
     * the same page again.
     */
    private int pageIndex = 1;

    public DesignerMoreCasePresenter(Context context, CaseMoreView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getWapSearchAppDesignListJSON2(final int type, long designerId, long modelHomeApartmentDesignId) {
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        // Unlike the picture request, this call includes pageIndex, so the counter really selects
        // which slice of cases comes back.
        addSubscription(BuildApi.getAPIService().getWapSearchAppDesignListJSON2(
                AppUtil.getToken(),
                AppUtil.getSign(),
                pageIndex, designerId, modelHomeApartmentDesignId
        ), new ApiCallback<HttpResult<CaseCenterData>>() {
            @Override
            public void onSuccess(HttpResult<CaseCenterData> model) {
                List<DesignsInfo> list = new ArrayList<>();

                // A null case list becomes empty. The outer data and designs objects are read
                // without checks.
                if (model.getData().getModelHomeDesigns().getData() != null)
                    list.addAll(model.getData().getModelHomeDesigns().getData());

                // On success content is shown but hideLoad is never called; only the failure path
                // hides loading.
                mvpView.showLayoutContent();

                // Example: first load (type 1) with results sends page 1 and leaves 2. Load-more
                // (type 3) with results sends 2 and leaves 3. An empty type 3 page calls
                // loadNoMore and keeps 3.
                switch (type) {
                    case 1:
                        if (list.size() > 0) {
                            mvpView.getCaseListSucceed(type, list);
                            pageIndex++;
                        } else {
                            //无数据
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();

                        if (list.size() > 0) {
                            mvpView.getCaseListSucceed(type, list);
                        } else {
                            //无数据
                            mvpView.showLayoutEmpty();
                        }
                        // This is set even when the refreshed page was empty, so a later load-more
                        // asks for page 2.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0) {
                            mvpView.getCaseListSucceed(type, list);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hideLoad();

                // Each type clears its own indicator. The error layout appears only for type 1, so
                // refresh and load-more failures keep the current list on screen.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errorCode);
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
