/*
 * Loads the city station list and saves the member's chosen city for a city-picker screen. Both
 * calls read the member id from HomeApp's static fields, hand the request and an ApiCallback to
 * the inherited addSubscription, and report back through mvpView, the view passed to attachView in
 * the constructor. A city update that the server accepts is written to local account storage
 * before the view is told, so the stored member matches what the view receives.
 */
package com.ralsatro.searchs.presenter.member;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.HomeSelectCityData;
import com.ralsatro.searchs.entity.member.CityMapInfo;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.HomeSelectCityView;

public class HomeSelectCityPresenter extends BasePresenter<HomeSelectCityView> {

    /**
     * The view must be attached here, before any request, because every callback below calls
     * mvpView.
     */
    public HomeSelectCityPresenter(Context context, HomeSelectCityView view){
        super();
        this.context = context;
        attachView(view);
    }

    /**
     * 城市站点数据
     */
    public void getCityStationData(){
        // Sends the current city from HomeApp as well as the member id. A null reply still
        // switches to the content layout, but the view then gets no data.
        addSubscription(BuildApi.getAPIService().getCityStationData(HomeApp.memberId, HomeApp.city),new ApiCallback<HttpResult<HomeSelectCityData>>(){

            @Override
            public void onSuccess(HttpResult<HomeSelectCityData> model) {
                mvpView.showLayoutContent();
                if(model != null){
                    mvpView.getCityStationSuccess(model.getData());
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

    public void updateCityData(CityMapInfo cityMapInfo){
        addSubscription(BuildApi.getAPIService().updateCityData(HomeApp.memberId, cityMapInfo.getWarehouseName(), cityMapInfo.getWarehouseId() + ""),new ApiCallback<HttpResult<MemberData>>(){

            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                mvpView.showLayoutContent();
                // Only a reply without the error flag saves the account and notifies the view.
                // With the flag set, the screen stays on the content layout and shows no message.
                if(!model.isError()) {
                    AppUtil.saveAccount(model.getData().getMember());
                    mvpView.updateCitySuccess(model.getData().getMember(), cityMapInfo);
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
