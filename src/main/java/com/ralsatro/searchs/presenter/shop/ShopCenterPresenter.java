/*
 * Fetches a supplier's shop-center data and, only when its brand list and product series list are
 * both non-empty, gives the view the series tabs and the brands. parseShowTaps puts a synthetic
 * entry named 所有产品 in front of the series, with an empty series id and the given supplier id.
 */
package com.ralsatro.searchs.presenter.shop;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.shop.ProductSeriesListInfo;
import com.ralsatro.searchs.entity.shop.ShopCenterInfo;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ShopCenterView;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterPresenter extends BasePresenter<ShopCenterView> {

    public ShopCenterPresenter(Context context, ShopCenterView view) {
        this.context = context;
        attachView(view);
    }

    public void getDealarDataReq(final long supplierId, long id) {
        addSubscription(BuildApi.getAPIService().getDealarData(supplierId, id, HomeApp.memberId), new ApiCallback<HttpResult<ShopCenterInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(HttpResult<ShopCenterInfo> model) {
                // The content layout is shown before the checks, so an error result or empty lists
                // leave the content layout up without any call to getDataSuccess.
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData().getSupplierBrands() != null && model.getData().getSupplierBrands().size() > 0 && model.getData().getProductSeriesList() != null && model.getData().getProductSeriesList().size() > 0) {
                        mvpView.getDataSuccess(parseShowTaps(supplierId, model.getData().getProductSeriesList()), model.getData().getSupplierBrands());
                    }

                }
            }
        });
    }

    /**
     * Builds a new list of size seriesList.size() + 1, with the synthetic entry at index 0 and
     * then the server entries in their original order; e.g. three series become four tabs. The
     * input list itself is not modified.
     */
    private List<ProductSeriesListInfo> parseShowTaps(long supplierId, List<ProductSeriesListInfo> seriesList) {
        List<ProductSeriesListInfo> list = new ArrayList<>();
        ProductSeriesListInfo seriesListInfo = new ProductSeriesListInfo();
        seriesListInfo.setProductSeriesName("所有产品");
        seriesListInfo.setSupplierId(supplierId);
        seriesListInfo.setProductSeriesId("");
        list.add(seriesListInfo);
        for (int i = 0; i < seriesList.size(); i++) {
            list.add(seriesList.get(i));
        }
        return list;
    }
}
