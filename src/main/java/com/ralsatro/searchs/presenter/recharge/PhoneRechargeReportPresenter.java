/*
 * Loads pages of the user's recharge orders, filtered by rechargeType. The pageIndex field is the
 * state shared between calls and holds the page the next request asks for. An initial load or
 * refresh resets it to 1, and each successful non-empty page moves it forward. The type argument,
 * captured by the callback, decides whether an empty result shows the empty layout or a
 * no-more-data footer, and how a failure is shown.
 */
package com.ralsatro.searchs.presenter.recharge;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.newHome2.RechargeRecordData;
import com.ralsatro.searchs.entity.newHome2.RechargeRecordInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.PhoneRechargeReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */

public class PhoneRechargeReportPresenter extends BasePresenter<PhoneRechargeReportView> {

    /**
     * Next page number to request. It starts at 1 and is changed only by a reset in the request
     * method or by onSuccess.
     */
    private int pageIndex = 1;

    public PhoneRechargeReportPresenter(Context context, PhoneRechargeReportView view){
        this.context = context;
        this.attachView(view);
    }

    // type: 1 = initial load, 2 = refresh, 3 = load more
    public void listYakoolCoinOrdersByOrdererId2JSON(final int type, int rechargeType){
        // Both initial load and refresh start again from the first page, while load more keeps the
        // current value.
        if(type==1||type ==2){
            pageIndex=1;
        }

        // pageIndex is read now, when the request is built, and the callback changes it later.
        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersByOrdererId2JSON(AppUtil.getToken(),AppUtil.getSign(),pageIndex,rechargeType),new ApiCallback<HttpResult<RechargeRecordData>>() {
            @Override
            public void onSuccess(HttpResult<RechargeRecordData> model) {
                // The page items are copied into a fresh list, so a null item list becomes an
                // empty one and takes the empty branches below.
                List<RechargeRecordInfo> data = new ArrayList<>();
                if(model.getData().getYakoolCoinOrderDataPage().getData() != null){
                    data.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                }
                mvpView.showLayoutContent();
                // Example: an initial load with items sends page 1 and leaves pageIndex at 2. A
                // load more with items sends 2 and leaves 3. An empty load more calls loadNoMore
                // and leaves pageIndex at 3.
                switch (type){
                    case 1:
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type,data);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type,data);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // A refresh always fetched page 1, so the next load more must ask for page
                        // 2 even when the refresh came back empty.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (data.size() > 0) {
                            mvpView.getDataSuccess(type,data);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Loading is hidden first, then each type gets its own failure state: the error
                // layout, a stopped refresh, or a failed load-more footer.
                mvpView.hideLoad();

                switch (type){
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
