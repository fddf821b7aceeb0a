/*
 * Loads pages of the member's return records, keyed by HomeApp.memberId. pageIndex carries the
 * next page between calls. Only a refresh resets it, and each non-empty initial load or load more
 * advances it. The type argument chooses how a page, an empty result or a failure is shown.
 */
package com.ralsatro.searchs.presenter.returns;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.returns.ReturnRecord;
import com.ralsatro.searchs.entity.returns.ReturnRecordData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ReturnRecordView;

import java.util.ArrayList;
import java.util.List;

public class ReturnRecordPresenter extends BasePresenter<ReturnRecordView> {

    /**
     * Next page to request. It starts at 1, so the first initial load asks for page 1.
     */
    private int pageIndex=1;

    public ReturnRecordPresenter(Context context, ReturnRecordView view){
        this.context = context;
        this.attachView(view);
    }

    // type: 1 = initial load, 2 = refresh, 3 = load more
    public void getReturnRecordDataReq(final int type){
        // Only a refresh restarts from the first page. An initial load or load more reuses the
        // current value.
        if(type==2){
            pageIndex=1;
        }
        addSubscription(BuildApi.getAPIService().getReturnRecords(HomeApp.memberId,pageIndex),new ApiCallback<HttpResult<ReturnRecordData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnRecordData> model) {
                List<ReturnRecord> data = new ArrayList<>();
                if(!model.isError()){
                    // The outer data and the return management page are checked for null before
                    // their item list is added.
                    if(null != model.getData() && null != model.getData().getReturnManagements()){
                        data.addAll(model.getData().getReturnManagements().getData());
                    }
                }else{
                    // A server error shows the error layout with CODE_UNKNOWN and returns before
                    // the type switch, so pageIndex is left as it was.
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                    return;
                }

                mvpView.showLayoutContent();
                // Example: an initial load with items moves pageIndex from 1 to 2, a load more
                // with items moves it to 3, and an empty load more calls loadNoMore and leaves it
                // at 3.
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
                        // Refresh used page 1, so the next load more starts at page 2 even after
                        // an empty refresh.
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
                // A transport failure is shown by type: the error layout on an initial load, a
                // stopped refresh plus an error toast on a refresh, and a failed footer on a load
                // more.
                switch (type){
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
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
