/*
 * Loads the warehouses near a location and passes the list to a WareHouseView. The constructor
 * takes the view first and the context second.
 */
package com.ralsatro.searchs.presenter.order;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.order.WareHousesListBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.WareHouseView;

public class WareHousePresenter extends BasePresenter<WareHouseView> {

    public WareHousePresenter(WareHouseView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 查询仓库列表
     */
    public void searchWarehouseForApp(double lng, double lat) {
        // The coordinates are sent as strings built by concatenation, so 121.5 becomes "121.5". A
        // null response still shows the content layout but delivers no list.
        addSubscription(BuildApi.getAPIService().searchWareHouse(lng+"", lat+"", HomeApp.memberId),
                new ApiCallback<HttpResult<WareHousesListBean>>() {
                    @Override
                    public void onSuccess(HttpResult<WareHousesListBean> model) {
                        mvpView.showLayoutContent();
                        if (model != null) {
                            mvpView.getWareHouseSuccess(model.getData());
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
}
