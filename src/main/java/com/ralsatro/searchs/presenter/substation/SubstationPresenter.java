/*
 * Loads a substation's details and a paged product list for one of its layout tags, and passes
 * each to the attached SubstationView. The detail request carries the token and sign from AppUtil.
 * The product request pages through pageIndex, which initial load and refresh reset to 1.
 */
package com.ralsatro.searchs.presenter.substation;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.substation.SubstationInfo;
import com.ralsatro.searchs.entity.substation.SubstationProductListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.newHome.SubstationView;

import java.util.ArrayList;
import java.util.List;

public class SubstationPresenter extends BasePresenter<SubstationView> {

    /**
     * Next product page to request for getListProductsByLayoutTagId; it starts at 1.
     */
    private int pageIndex = 1;

    public SubstationPresenter(Context context,SubstationView substationView) {
        this.context = context;
        attachView(substationView);
    }
    /**
     * The success path also stops the refresh indicator, so a pull-to-refresh of the details ends
     * here. An error flag or null data calls no data callback, and any failure shows the error
     * layout.
     */
    public void getShowSearchAppSubstationData(long substationId){
        addSubscription(BuildApi.getAPIService().getShowSearchAppSubstationData(
                AppUtil.getToken(), AppUtil.getSign(), substationId), new ApiCallback<HttpResult<SubstationInfo>>() {
            @Override
            public void onSuccess(HttpResult<SubstationInfo> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError() && model.getData() != null){
                    mvpView.getShowSearchAppSubstationData(model.getData());
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {
                mvpView.showLayoutError(errCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //type 1:初始加载 2:刷新 3:加载更多
    public void getListProductsByLayoutTagId(final  int type,long layoutTagId){
        // Same paging rule as the market product list: page 1 for initial load and refresh, and
        // the stored page for load more.
        if (type == 2 || type == 1){
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListProductsByLayoutTagId(pageIndex,layoutTagId), new ApiCallback<HttpResult<SubstationProductListData>>() {
            @Override
            public void onSuccess(HttpResult<SubstationProductListData> model) {
                List<GoodItem> items = new ArrayList<>();
                // An error flag, missing data or an empty list all give an empty items list, which
                // is still delivered to the view.
                if (!model.isError() && model.getData() != null && model.getData().getLayoutTagProductsData() != null
                        && model.getData().getLayoutTagProductsData().getData() != null && model.getData().getLayoutTagProductsData().getData().size() > 0){
                    items.addAll(model.getData().getLayoutTagProductsData().getData());
                }
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Page bookkeeping: an initial load moves the index from 1 to 2, a refresh sets it
                // to 2 outright, and each load more adds one whether or not items came back.
                switch (type) {
                    case 1:
                        mvpView.getListProductsByLayoutTagId(type,items);
                        pageIndex++;
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        mvpView.getListProductsByLayoutTagId(type,items);
                        pageIndex = 2;
                        break;
                    case 3:
                        mvpView.getListProductsByLayoutTagId(type,items);
                        pageIndex++;
                        break;

                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // pageIndex stays unchanged on failure. An initial load shows the error layout, a
                // refresh just stops the spinner, and a load more reports failure.
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errCode);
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
