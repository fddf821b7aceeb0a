/*
 * Loads the list of offline experience stores for an OfflineShopListView and maps the result onto
 * first-load, refresh and load-more view states. The request carries no paging parameters, yet
 * pageIndex is still advanced or reset by type, as in the other list presenters.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.WarehousesData;
import com.ralsatro.searchs.entity.personal.WarehousesInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.OfflineShopListView;

import java.util.ArrayList;
import java.util.List;

public class OfflineShopListPresenter extends BasePresenter<OfflineShopListView> {

    /**
     * Page counter moved by each call's type; it is not sent with the store request.
     */
    private int pageIndex = 1;

    public OfflineShopListPresenter(Context context, OfflineShopListView offlineShopListView) {
        this.context = context;
        attachView(offlineShopListView);
    }

    /***
     * 获取线下体验店列表数据
     * @param type 1 首次加载, 2 刷新, 3 加载更多; 2 和 4 会重置页码
     */
    public void showExperienceStoreJSON(final int type) {
        // Type 1 does not reset the page here. Type 4 does, but no switch below has a case for it,
        // so the view only gets showLayoutContent on success or hideLoad on failure.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().showExperienceStoreJSON(), new ApiCallback<HttpResult<WarehousesData>>() {
            @Override
            public void onSuccess(HttpResult<WarehousesData> model) {
                // A null data object leaves the list empty, which goes to the empty layout or
                // loadNoMore depending on type.
                final List<WarehousesInfo> experienceStroes = new ArrayList<>();
                if (model.getData() != null) {
                    experienceStroes.addAll(model.getData().getWarehouses());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (experienceStroes.size() > 0) {
                            mvpView.getDataSuccess(type, experienceStroes);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (experienceStroes.size() > 0) {
                            mvpView.getDataSuccess(type, experienceStroes);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // After a refresh the counter is set to 2, however many stores came back.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (experienceStroes.size() > 0) {
                            mvpView.getDataSuccess(type, experienceStroes);
                            pageIndex++;
                        } else {
                            // An empty load-more result ends the list without changing pageIndex.
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Failure handling follows the type: the error layout for a first load,
                // stopRefresh for a refresh, loadMoreFail for load more.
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
