/*
 * Requests members-report order records one page at a time, remembering the next page in pageIndex
 * between calls. type selects the mode: 1 and 2 restart at page 1 and 3 goes on from the stored
 * page. The outcome is reported by mode, as the empty layout, stopRefresh, loadNoMore or
 * loadMoreFail.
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

public class CashForMembersReportPresenter extends BasePresenter<CashForMembersReportView> {
    /**
     * Next page to fetch. It begins at 1, grows by one after each non-empty page in modes 1 and 3,
     * and becomes 2 after any refresh.
     */
    private int pageIndex = 1;

    public CashForMembersReportPresenter(Context context, CashForMembersReportView View) {
        this.context = context;
        attachView(View);
    }

    public void listYakoolCoinOrdersByActivatorId2JSON(int type) {
        // Only modes 1 and 2 rewind to page 1; mode 3 and any unknown type keep the current value.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersByActivatorId2JSON(AppUtil.getToken(), AppUtil.getSign(), pageIndex), new ApiCallback<HttpResult<VipCardRecordData>>() {
            @Override
            public void onSuccess(HttpResult<VipCardRecordData> model) {
                List<VipCardRecordInfo> data = new ArrayList<>();
                // A null body, page or page list is taken as no data rather than passed on.
                if (model.getData() != null && model.getData().getYakoolCoinOrderDataPage() != null
                        && model.getData().getYakoolCoinOrderDataPage().getData() != null) {
                    data.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                }
                mvpView.showLayoutContent();
                // Example: an initial load with rows fetches page 1 and moves pageIndex to 2, and
                // a load-more with rows fetches 2 and moves it to 3. An empty load-more shows
                // loadNoMore and stays at 3. Any type other than 1, 2 or 3 reaches no case and
                // only shows content.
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
                        // Fixed at 2 whether or not the refresh returned rows, so a load-more that
                        // follows starts at page 2.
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
                // pageIndex is not touched on failure, so repeating a failed load-more requests
                // the same page.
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
