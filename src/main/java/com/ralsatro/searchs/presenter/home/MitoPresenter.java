/*
 * Loads forum advertising and a paged, filterable picture list for a MitoView.
 * getAdvertisingDataReq keeps only the first forum's advertising items, wraps them in an
 * AdvertisingData as the single entry of objectList, and passes the raw items to the view.
 * getWapShowTumallPicJSON keeps pageIndex between calls. Types 2 and 4 restart at page 1, and
 * every successful response moves it on, while failures leave it where it was.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertising;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertisingData;
import com.ralsatro.searchs.entity.mito.MitoData;
import com.ralsatro.searchs.entity.mito.MitoInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.MitoView;

import java.util.ArrayList;
import java.util.List;

public class MitoPresenter extends BasePresenter<MitoView> {

    /**
     * Holds at most one AdvertisingData, replaced on each successful load that has items. The
     * shown code never hands it to the view.
     */
    private List<Object> objectList;

    private int pageIndex = 1;

    public MitoPresenter(Context context, MitoView mvpView) {
        this.context = context;
        attachView(mvpView);
        objectList = new ArrayList<>();
    }

    /**
     * 获取广告条数据
     */
    public void getAdvertisingDataReq(HomeForumItem homeForumItem) {
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(homeForumItem.getForumId(), HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    // Only the first entry of getAdvertisingInForums is used. An empty list leaves
                    // objectList and the view untouched apart from the layout calls above.
                    if (model.getData().getAdvertisingInForums().size() > 0) {
                        AdvertisingData advertisingData = new AdvertisingData();
                        advertisingData.setAdvertisingItems(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        objectList.clear();
                        objectList.add(advertisingData);
                        mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The filter values are passed straight to the server beside a fixed 1. The view always
     * receives the filter fields with the page, even when the list is empty.
     */
    public void getWapShowTumallPicJSON(final int type, Integer style, Integer space, Integer floor, Integer ceil,
                                        Integer wall, Integer picCabinet, Integer picWallPanel) {
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getWapShowTumallPicJSON(pageIndex, style, space, floor, ceil,
                wall, 1, picCabinet, picWallPanel), new ApiCallback<HttpResult<MitoData>>() {
            @Override
            public void onSuccess(HttpResult<MitoData> model) {
                List<MitoInfo> list = new ArrayList<>();
                // A null or empty picture list still reaches the view as an empty list.
                if (model.getData().getTumallPicLists().getData() != null &&
                        model.getData().getTumallPicLists().getData().size() > 0) {
                    list.addAll(model.getData().getTumallPicLists().getData());
                }

                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // The page advances even when the result is empty. After a type 2 or 4 load
                // pageIndex is 2, and each type 1 or 3 success adds one, so three load-mores after
                // a refresh ask for pages 2, 3 and 4.
                switch (type) {
                    case 1:
                        mvpView.getMitoListSucceed(type, list, model.getData().getFilterFields());
                        pageIndex++;
                        break;

                    case 2:
                    case 4:
                        mvpView.stopRefresh();
                        mvpView.getMitoListSucceed(type, list, model.getData().getFilterFields());
                        pageIndex = 2;
                        break;

                    case 3:
                        mvpView.getMitoListSucceed(type, list, model.getData().getFilterFields());
                        pageIndex++;
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Type 4 has no case here, so its failure ends with hideLoad alone and keeps
                // pageIndex at the 1 set before the request.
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
