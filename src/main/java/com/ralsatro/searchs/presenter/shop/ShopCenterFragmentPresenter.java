/*
 * Loads a supplier's product search results ten per page and feeds them to the shop-center
 * fragment view, keeping the next page number in pageIndex. The caller's type argument sets the
 * mode and steers both failure and success handling: types 2 and 4 restart at page 1, while types
 * 1 and 3 continue from the current page. productsList gathers every page since the last type 1 or
 * 2 success, and type 3 hands that whole list to the view.
 */
package com.ralsatro.searchs.presenter.shop;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.shop.DealarSearchProductsInfo;
import com.ralsatro.searchs.entity.shop.ProductsListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.base.ShopCenterFragmentView;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterFragmentPresenter extends BasePresenter<ShopCenterFragmentView> {
    /**
     * Accumulated results: replaced with a new list on each type 1 or 2 success, and appended to
     * on every success that returns items.
     */
    List<ProductsListData> productsList;
    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;

    public ShopCenterFragmentPresenter(Context context, ShopCenterFragmentView view) {
        this.context = context;
        attachView(view);
    }

    public void getSearchProductListReq(final int type, long supplierId, long brandId, String keyWord, String productSeriesId, Integer orderType) {
        // Types 2 and 4 always fetch the first page; types 1 and 3 use whatever pageIndex earlier
        // successes left.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        // Page size is fixed at 10, so pageIndex counts pages, not items.
        addSubscription(BuildApi.getAPIService().getDealarSearchProductsData(supplierId, brandId, keyWord, productSeriesId, orderType, pageIndex, 10, HomeApp.memberId), new ApiCallback<HttpResult<DealarSearchProductsInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                    case 4:
                        mvpView.hideLoad();
                        showErrorToast();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<DealarSearchProductsInfo> model) {
                // temp holds only this page, so types 1 and 2 pass just the new items while type 3
                // passes the accumulated list.
                List<ProductsListData> temp = new ArrayList<>();
                if (type == 1 || type == 2) {
                    productsList = new ArrayList<>();
                }
                if (model.getData().getProducts().getData().size() > 0) {
                    temp.addAll(model.getData().getProducts().getData());
                    productsList.addAll(model.getData().getProducts().getData());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (temp.size() > 0) {
                            mvpView.getDataSuccess(temp);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (temp.size() > 0) {
                            mvpView.getDataSuccess(temp);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // A refresh has just loaded page 1, so the next load-more asks for page 2
                        // whatever the old value was; e.g. 5 becomes 1 for the request, then 2.
                        pageIndex = 2;
                        break;
                    case 3:
                        // pageIndex advances only when the page had items, so an empty page leaves
                        // it unchanged and reports no more data.
                        if (temp.size() > 0) {
                            mvpView.getDataSuccess(productsList);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                    // Type 4 success changes no view state beyond showing content, and pageIndex
                    // stays at 1.
                    case 4:
                        break;
                }
            }

        });
    }
}
