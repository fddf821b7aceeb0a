/*
 * Pages through the products attached to one layout tag and hands each page to HomeProductView.
 * pageIndex is the only state: first load and refresh restart it at 1, each successful load moves
 * it on, and a load-more request reuses whatever value the previous call left.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.substation.SubstationProductListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.newHome.HomeProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 按标签查询商品的Presenter
 */
public class HomeProductPresenter extends BasePresenter<HomeProductView> {

    private int pageIndex = 1;

    public HomeProductPresenter(Context context, HomeProductView homeProductView) {
        this.context = context;
        attachView(homeProductView);
    }

    /**
     * The comments below name types 1, 2 and 3 first load, pull-to-refresh and load more. With
     * type 3, the page sent is the one left by the last successful call.
     */
    public void getListProductsByLayoutTagId(final int type, long layoutTagId) {
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListProductsByLayoutTagId(pageIndex, layoutTagId), new ApiCallback<HttpResult<SubstationProductListData>>() {
            @Override
            public void onSuccess(HttpResult<SubstationProductListData> model) {
                 List<GoodItem> list = new ArrayList<>();
                 // A null or empty page becomes an empty list, which is still passed to the view.
                 // The data and its layout-tag wrapper must not be null.
                 if(model.getData().getLayoutTagProductsData().getData() != null && model.getData().getLayoutTagProductsData().getData().size()>0){
                     list.addAll(model.getData().getLayoutTagProductsData().getData());
                 }
                 mvpView.showLayoutContent();
                 mvpView.hideLoad();
                 switch (type) {
                    case 1:           //第一次加载
                        mvpView.getListProductsByLayoutTagId(type,list);
                        pageIndex ++ ;
                        break;
                    case 2:              //下拉刷新
                        mvpView.stopRefresh();
                        mvpView.getListProductsByLayoutTagId(type,list);
                        pageIndex = 2 ;
                        break;
                    case 3:              //上拉加载更多
                        mvpView.getListProductsByLayoutTagId(type,list);
                        // Load more moves the page forward even when the list is empty, so each
                        // further call asks for the next page.
                        pageIndex ++ ;
                        break;
                 }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Loading is hidden for every type before the per-type handling. A failed request
                // leaves pageIndex unchanged, so the next load more asks for the same page again.
                mvpView.hideLoad();
                switch (type) {
                    case 1:           //第一次加载
                        mvpView.showLayoutError(code);
                        break;
                    case 2:              //下拉刷新
                        mvpView.stopRefresh();
                        break;
                    case 3:              //上拉加载更多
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
