/*
 * Fetches the address hierarchy for the view and turns each response into one of three view
 * states: provinces, the cities under an id, the areas under an id, and cities again with a second
 * argument of 1. Every request is handed to addSubscription with an inline ApiCallback. onSuccess
 * shows content plus the list, shows the empty layout when the payload is missing, or shows the
 * error layout with ApiCallback.CODE_UNKNOWN when the server sets isError. onFailure passes the
 * transport code to showLayoutError. The calls share no state beyond the attached view, so they
 * can run in any order.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.entity.address.AddressAreaData;
import com.ralsatro.searchs.entity.address.AddressCityData;
import com.ralsatro.searchs.entity.address.AddressProvinceData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ProvinceCityView;

public class ProvinceCityPresenter extends BasePresenter<ProvinceCityView>{

    /**
     * The context is stored and the view attached before any request, so the callbacks can reach
     * mvpView.
     */
    public ProvinceCityPresenter(Context context, ProvinceCityView view) {
        this.context = context;
        this.attachView(view);
    }

    /**
     * 获取省列表
     */
    public void getProvinceDataReq(){
        addSubscription(BuildApi.getAPIService().getProvinceData(), new ApiCallback<HttpResult<AddressProvinceData>>() {
            @Override
            public void onSuccess(HttpResult<AddressProvinceData> model) {
                // The server error flag is checked before the payload, so an isError response
                // shows the generic error code even when data is present.
                if(!model.isError()){
                    // Only the data object is checked here, and its province list is forwarded as
                    // returned, even if null.
                    if(model.getData()!=null){
                        mvpView.showLayoutContent();
                        mvpView.getProvincesSuccess(model.getData().getProvinces());
                    }else{
                        mvpView.showLayoutEmpty();
                    }
                }else{
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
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

    public void getCityDataReq(long id){
        // Passes null as the second argument. getCityAreaDataReq calls the same endpoint with 1,
        // and both deliver to getCityListSuccess, so the view cannot tell which call a city list
        // came from.
        addSubscription(BuildApi.getAPIService().getCityData(id,null), new ApiCallback<HttpResult<AddressCityData>>() {
            @Override
            public void onSuccess(HttpResult<AddressCityData> model) {
                if(!model.isError()){
                    // Unlike the province call, a null city list also counts as empty here, as it
                    // does for areas and for getCityAreaDataReq.
                    if(model.getData()!=null && model.getData().getCities()!=null){
                        mvpView.showLayoutContent();
                        mvpView.getCityListSuccess(model.getData().getCities());
                    }else{
                        mvpView.showLayoutEmpty();
                    }
                }else{
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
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


    public void getAreaDataReq(long id){
        addSubscription(BuildApi.getAPIService().getAreaData(id), new ApiCallback<HttpResult<AddressAreaData>>() {
            @Override
            public void onSuccess(HttpResult<AddressAreaData> model) {
                if(!model.isError()){
                    if(model.getData()!=null && model.getData().getAreas()!=null){
                        mvpView.showLayoutContent();
                        mvpView.getAreasSuccess(model.getData().getAreas());
                    }else{
                        mvpView.showLayoutEmpty();
                    }
                }else{
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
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


    public void getCityAreaDataReq(long id){
        // Same flow as getCityDataReq; only the second request argument differs, 1 instead of
        // null.
        addSubscription(BuildApi.getAPIService().getCityData(id,1), new ApiCallback<HttpResult<AddressCityData>>() {
            @Override
            public void onSuccess(HttpResult<AddressCityData> model) {
                if(!model.isError()){
                    if(model.getData()!=null && model.getData().getCities()!=null){
                        mvpView.showLayoutContent();
                        mvpView.getCityListSuccess(model.getData().getCities());
                    }else{
                        mvpView.showLayoutEmpty();
                    }
                }else{
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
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
