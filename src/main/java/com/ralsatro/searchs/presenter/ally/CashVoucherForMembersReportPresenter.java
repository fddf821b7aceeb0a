/*
 * Loads order records for the members report page by page and keeps the page to request next in
 * pageIndex. The type argument sets the mode: 1 and 2 begin again at page 1, while 3 carries on
 * from the stored page. The view is told what happened according to that mode, through the empty
 * layout, stopRefresh, loadNoMore or loadMoreFail.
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

public class CashVoucherForMembersReportPresenter extends BasePresenter<CashForMembersReportView> {
    /**
     * Page number for the next request. It starts at 1, is incremented after a page with rows in
     * modes 1 and 3, and is set to 2 by a refresh.
     */
    private int pageIndex = 1;

    public CashVoucherForMembersReportPresenter(Context context, CashForMembersReportView View) {
        this.context = context;
        attachView(View);
    }

    public void listYakoolCoinOrdersByActivatorId4JSON(int type) {
        // Modes 1 and 2 start again from page 1; type 3 and unexpected types use the stored page.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersByActivatorId4JSON(AppUtil.getToken(), AppUtil.getSign(), pageIndex), new ApiCallback<HttpResult<VipCardRecordData>>() {
            @Override
            public void onSuccess(HttpResult<VipCardRecordData> model) {
                List<VipCardRecordInfo> data = new ArrayList<>();
                // A null body, page or list counts as empty.
                if (model.getData() != null && model.getData().getYakoolCoinOrderDataPage() != null
                        && model.getData().getYakoolCoinOrderDataPage().getData() != null) {
                    data.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                }

                mvpView.showLayoutContent();
                // Worked case: mode 1 returning rows reads page 1 and sets pageIndex to 2, and
                // mode 3 returning rows reads page 2 and sets 3. Mode 3 with nothing returned
                // calls loadNoMore and stays at 3. An unmatched type only triggers
                // showLayoutContent above.
                switch (type) {
                    case 1:
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type, data);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type, data);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Becomes 2 even after an empty refresh, so the next load-more requests
                        // page 2.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type, data);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // The page number survives a failure, so retrying a load-more refetches that same
                // page.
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
