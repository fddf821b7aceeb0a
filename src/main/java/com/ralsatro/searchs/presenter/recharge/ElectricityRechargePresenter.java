/*
 * Drives the electricity recharge screen. It loads the selectable fee options, loads
 * province/city/area data for the region pickers, and submits an order built from the chosen
 * option, account and region. Each method builds a request through BuildApi and passes it with a
 * callback to addSubscription. The callback reports back to the attached view through mvpView. The
 * order and fee requests carry the token and sign from AppUtil, while the region request sends
 * neither.
 */
package com.ralsatro.searchs.presenter.recharge;

import android.content.Context;

import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.recharge.VoucherRechargeData;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ElectricityRechargeView;

public class ElectricityRechargePresenter extends BasePresenter<ElectricityRechargeView> {

    /**
     * Stores the context and attaches the view before any request method can run, so every
     * callback below can reach the view through mvpView.
     */
    public ElectricityRechargePresenter(ElectricityRechargeView view, Context context) {
        this.context = context;
        this.attachView(view);
    }

    /**
     * Creates an order from the account, region and card fields. The view is told only when the
     * response is not an error and carries data, so a non-error response with null data only hides
     * the loading state.
     */
    public void insertYakoolCoinOrder3Json(int type, long voucherRechargeId, String account, String province, String city, String cardNo, String areaId){
        // Token and sign are read from AppUtil each time an order is placed, and the caller's
        // seven values follow them in parameter order.
        addSubscription(BuildApi.getAPIService().insertYakoolCoinOrder3Json(AppUtil.getToken(), AppUtil.getSign(),type , voucherRechargeId,account, province, city, cardNo, areaId),new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    if(model.getData()!=null){
                        mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
                    }
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On a transport failure the code is handed to the error layout, and the message
                // text is not shown.
                mvpView.showLayoutError(code);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the fee options and hands both lists to the view in one call, getVoucherRechargeList
     * first and getVoucherRechargeList2 second.
     */
    public void listElectricityFeesJSON(){
        addSubscription(BuildApi.getAPIService().listElectricityFeesJSON(AppUtil.getToken(), AppUtil.getSign()),new ApiCallback<HttpResult<VoucherRechargeData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherRechargeData> model) {
                mvpView.hideLoad();
                // The content layout is shown before the error check, so a server-side error keeps
                // the content visible and only adds a top toast.
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if(model.getData()!=null){
                        mvpView.getElectricityListSucceed(model.getData().getVoucherRechargeList(),model.getData().getVoucherRechargeList2());

                    }
                } else {
                    showTopToast(model.getErrorMessage());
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
     * 获取省市区域数据
     */
    public void getProvinceCityAreaData() {
        // Unlike the other two requests, this one carries no token or sign.
        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(),new ApiCallback<HttpResult<AddressAllData>>() {

            @Override
            public void onSuccess(HttpResult<AddressAllData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    // Data is passed on without a null check, so the view receives null when the
                    // response carries no data.
                    mvpView.getAddressAllSuccess(model.getData());
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure hides loading and toasts the message but keeps the current layout,
                // where the other two requests switch to the error layout.
                mvpView.hideLoad();
                MyToast.showShortToast(msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
