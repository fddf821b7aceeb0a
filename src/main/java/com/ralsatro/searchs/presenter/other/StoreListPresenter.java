/*
 * Loads a filtered warehouse list, plus the province, city and area lists used to pick those
 * filters, and hands each result to StoreListView. The warehouse request runs in one of three
 * modes given by type: 1 is the first load, 2 is pull-to-refresh and 3 is load-more. The mode
 * decides which layout, refresh and load-more callbacks the view receives. pageIndex is the one
 * piece of shared state; it is reset at the start of modes 1 and 2 and advanced after a page that
 * delivered rows. The three region requests are independent and each passes its list straight to
 * its own view callback.
 */
package com.ralsatro.searchs.presenter.other;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.warehouse.AreaData;
import com.ralsatro.searchs.entity.warehouse.CityData;
import com.ralsatro.searchs.entity.warehouse.ProvinceData;
import com.ralsatro.searchs.entity.warehouse.WareHouse;
import com.ralsatro.searchs.entity.warehouse.WarehouseListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.StoreListView;

import java.util.ArrayList;
import java.util.List;

public class StoreListPresenter extends BasePresenter<StoreListView> {
    /**
     * Next page number. It starts at 1, goes back to 1 when a first load or refresh starts, and
     * rises by one after each non-empty page.
     */
    private int pageIndex = 1;

    public StoreListPresenter(Context context, StoreListView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 获取仓库列表数据请求
     */
    public void getWareHouseDataReq(Long provinceId, Long cityId, Long areaId, long productId, final int type) {
        // Only modes 1 and 2 restart paging; load-more (3) keeps the current count so it continues
        // from where the last page ended.
        if (type == 1 || type==2) {
            //第一页加载
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().getWareHouseData(provinceId, cityId, areaId, productId), new ApiCallback<HttpResult<WarehouseListData>>() {

            @Override
            public void onSuccess(HttpResult<WarehouseListData> model) {
                List<WareHouse> warehouseList = new ArrayList<>();

                // Every level of the reply is checked for null; if any level is missing the list
                // stays empty and the switch below treats it as an empty page.
                if(model!=null && model.getData()!=null && model.getData().getWarehouses()!=null && model.getData().getWarehouses().getData()!=null){
                    if(type != 3){
                        warehouseList.addAll(model.getData().getWarehouses().getData());
                    }
                }

                // Any type other than 1, 2 or 3 gets no view callback at all.
                switch (type){
                    case 1://第一次加载

                        // An empty first load shows the empty layout and leaves pageIndex at 1. A
                        // non-empty one shows content and moves pageIndex to 2.
                        if(warehouseList.size()>0){
                            mvpView.showLayoutContent();
                            mvpView.getDataSuccess(type,warehouseList);
                            pageIndex=pageIndex+1;
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        mvpView.showLayoutContent();
                        mvpView.getDataSuccess(type,warehouseList);
                        // Refresh always shows content, even for an empty list, and sets pageIndex
                        // to 2 directly rather than incrementing it, so it does not depend on the
                        // earlier count.
                        pageIndex=2;
                        break;
                    case 3://加载更多
                        mvpView.showLayoutContent();
                        // An empty load-more page ends paging through loadNoMore without advancing
                        // pageIndex; the content layout is shown first in both cases.
                        if(warehouseList.size()>0){
                            mvpView.getDataSuccess(type,warehouseList);
                            pageIndex=pageIndex+1;
                        }else{
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                // Failure handling also depends on the mode: a first load replaces the screen with
                // the error layout for code, a refresh stops the spinner and shows msg as a top
                // toast, and load-more reports loadMoreFail.
                switch (type){
                    case 1://第一次加载
                        mvpView.showLayoutError(code);
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        showTopToast(msg);
                        break;
                    case 3://加载更多
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取省份数据请求
     */
    public void getProvinceDataReq() {

        addSubscription(BuildApi.getAPIService().getProvinceList(), new ApiCallback<HttpResult<List<ProvinceData>>>() {

            @Override
            public void onSuccess(HttpResult<List<ProvinceData>> model) {

                List<ProvinceData> provinceList = new ArrayList<>();

                // A reply with null data still reaches the view, as an empty list, so
                // getProvinceSuccess always receives a non-null list.
                if(model.getData()!=null){
                    provinceList.addAll(model.getData());
                }

               mvpView.getProvinceSuccess(provinceList);
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取城市数据请求
     */
    public void getCityDataReq(Long provinceId) {

        addSubscription(BuildApi.getAPIService().getCityList(provinceId), new ApiCallback<HttpResult<List<CityData>>>() {

            @Override
            public void onSuccess(HttpResult<List<CityData>> model) {

                List<CityData> cityList = new ArrayList<>();

                if(model.getData()!=null){
                    cityList.addAll(model.getData());
                }

                // As with provinces, null data becomes an empty list before it is passed on for
                // the given provinceId.
                mvpView.getCitySuccess(cityList);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取区域数据请求
     */
    public void getAreaDataReq(Long cityId) {

        addSubscription(BuildApi.getAPIService().getAreaList(cityId), new ApiCallback<HttpResult<List<AreaData>>>() {

            @Override
            public void onSuccess(HttpResult<List<AreaData>> model) {

                List<AreaData> areaList = new ArrayList<>();

                if(model.getData()!=null){
                    areaList.addAll(model.getData());
                }

                // Null data becomes an empty list here too, so getAreaSuccess never receives null.
                mvpView.getAreaSuccess(areaList);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
