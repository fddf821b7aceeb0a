/*
 * Submits a report about a product's price, made of the product id, its price and the price
 * difference as the caller's strings, and reports the result to ComplainView.
 */
package com.ralsatro.searchs.presenter.product;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ComplainView;

/**
 * 商品投诉
 */
public class ComplainPresenter extends BasePresenter<ComplainView> {

    public ComplainPresenter(ComplainView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * 商品投诉
     */
    public void nonLowestPriceReportJSON(long id, String productPrice, String differencePrice) {
        // The report carries the token, sign, product id, product price and price difference.
        addSubscription(BuildApi.getAPIService().nonLowestPriceReportJSON(AppUtil.getToken(), AppUtil.getSign(), id,
                productPrice, differencePrice), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // Loading is hidden first. A successful report calls getDataSuccessed and then
                // toasts the response's message text, and an error response toasts that message
                // without the success callback.
                mvpView.hideLoad();
                if(!model.isError()) {
                    mvpView.getDataSuccessed();
                    MyToast.showShortToast(model.getErrorMessage());
                } else {
                    MyToast.showShortToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure only shows the error layout with its code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
