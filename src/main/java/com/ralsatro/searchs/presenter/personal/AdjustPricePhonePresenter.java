/*
 * Supports price adjustment by a supplier. The supplier first looks up a user's cart items by
 * telephone, then changes the price and comment of one item product. The lookup fills the view's
 * list through getDataSuccessed. The modify request reports through getChangedDataSuccessed and
 * shows the server's message as a top toast. A transport failure in either request replaces the
 * screen with the error layout for its code.
 */
package com.ralsatro.searchs.presenter.personal;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.personal.AdjustPriceData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.AdjustPriceView;

public class AdjustPricePhonePresenter extends BasePresenter<AdjustPriceView> {
    public AdjustPricePhonePresenter(AdjustPriceView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }


    /*-
  *
  *
  * 供应商获取用户调价数
  *
  *
  *
  */

    public void getSupplierGetUserCartJSONData(String telephone) {
        addSubscription(BuildApi.getAPIService().getSupplierGetUserCartJSONData(telephone), new ApiCallback<HttpResult<AdjustPriceData>>() {

            @Override
            public void onSuccess(HttpResult<AdjustPriceData> model) {
                mvpView.hideLoad();
                // Content is shown before the result is checked, so a server-reported error keeps
                // the content layout visible and shows only a top toast.
                mvpView.showLayoutContent();
                if(!model.isError()){
                    // Only a non-null item list reaches getDataSuccessed; a null list leaves the
                    // view's current list unchanged.
                    if(model.getData().getOrderItemProducts()!=null){
                        mvpView.getDataSuccessed(model.getData().getOrderItemProducts());

                    }
                }else {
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
    /*-
        *
        *
        * 供应商修改商品调价
        *
        *
        *
        */

    public void getmodifyItemProductJSONData(long itemProductId,String productPrice,String supplierComments) {
        // productPrice and supplierComments are passed through as strings, with no parsing or
        // validation here.
        addSubscription(BuildApi.getAPIService().getModifyItemProductJSONData(itemProductId,productPrice,supplierComments), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The server's message is toasted in both branches; a non-error reply first calls
                // getChangedDataSuccessed so the view can react to the change.
                if(!model.isError()){
                 mvpView.getChangedDataSuccessed();
                    showTopToast(model.getErrorMessage());
                }else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed modify request replaces the screen with the error layout for code, the
                // same as a failed lookup.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
