/*
 * Pages through the coin-order records for the token from AppUtil, with type choosing between
 * first load (1), pull-to-refresh (2) and load-more (3). pageIndex is the only state. Types 1 and
 * 2 restart it at 1 before the request, and each non-empty page moves it on, so successive type 3
 * calls walk forward through the pages. Each reply is flattened into a plain list and routed to
 * getDataSuccess, the empty layout, loadNoMore or the failure hooks, depending on type.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.VipCardRecordData;
import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.VipCardReportView;

import java.util.ArrayList;
import java.util.List;

public class VipCardReportPresenter extends BasePresenter<VipCardReportView>{
    private int pageIndex=1;

    public VipCardReportPresenter(Context context, VipCardReportView view) {
        this.context=context;
        this.attachView(view);
    }

    public void getListVoucherReportsJSONData(final int type){
        // The reset happens before the request, so refresh and first load always ask for page 1,
        // while load-more sends the current counter.
        if(type==1 || type==2){
            pageIndex=1;
        }
        addSubscription(BuildApi.getAPIService().getListYakoolCoinOrdersByActivatorIdJSON(AppUtil.getToken(),AppUtil.getSign(),pageIndex), new ApiCallback<HttpResult<VipCardRecordData>>() {
            @Override
            public void onSuccess(HttpResult<VipCardRecordData> model) {
                List<VipCardRecordInfo> list=new ArrayList<>();
                // isError is not consulted. A missing data object, page object or list is
                // treated as no rows.
                if(model.getData()!=null && model.getData().getYakoolCoinOrderDataPage()!=null
                        && model.getData().getYakoolCoinOrderDataPage().getData()!=null){
                    list.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                }

                // The content layout is shown before the switch even when list is empty; cases 1
                // and 2 then replace it with the empty layout.
                mvpView.showLayoutContent();
                switch (type){
                    case 1:

                        if(list.size()>0){
                            mvpView.getDataSuccess(type,list);
                            // Example: a first load with rows asks for page 1 and leaves pageIndex
                            // at 2. A load-more with rows asks for page 2 and leaves 3. An empty
                            // load-more calls loadNoMore and stays at 3, so the next try asks for
                            // page 3 again.
                            pageIndex++;
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if(list.size()>0){
                            mvpView.getDataSuccess(type,list);
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                        // Set to 2 even when the refresh came back empty, so the next load-more
                        // asks for page 2.
                        pageIndex=2;
                        break;
                    case 3:
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // hideLoad runs only on failure here; a successful reply does not call it.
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
