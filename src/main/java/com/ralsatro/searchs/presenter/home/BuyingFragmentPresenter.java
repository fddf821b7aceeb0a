/*
 * Fetches pages of products for a buying list and sends each result to the view according to a
 * request type. The pageIndex field is shared across calls: refresh types reset it to 1 before the
 * request, and the success branches move it forward afterwards. The tempGoodItems field collects
 * every page fetched since the last reset. Load-more results hand the view that collected list,
 * while the other types pass only the page just received. Each type has its own success, empty and
 * failure handling: an empty layout, a no-more signal, a toast or an error layout.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.good.SingleData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.BuyingFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全国购
 */

public class BuyingFragmentPresenter extends BasePresenter<BuyingFragmentView> {
    private int pageIndex = 1;
    private List<Object> objectList;
    /**
     * A type 3 request needs an earlier type 1, 2 or 4 success to have created this list, because
     * load more only appends to it.
     */
    List<GoodItem> tempGoodItems;

    public BuyingFragmentPresenter(Context context, BuyingFragmentView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * type: 1 初始加载, 2 下拉刷新, 3 加载更多, 4 刷新
     */
    public void getProductListReq(final int type, String categoryId, String minPrice, String maxPrice, Integer orderType, Integer
            np, String categoryIds, int pageNo, int isSearchsWap, int isGroupBuyProduct) {
        // Type 1 keeps the current pageIndex, which starts at 1, while types 2 and 4 always start
        // again from the first page.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        // The page sent is the pageIndex field. An empty HomeApp.memberId is sent as null;
        // otherwise it is parsed to a Long.
        addSubscription(BuildApi.getAPIService().getProductBuyingData(pageIndex, categoryId, "", orderType, null, minPrice, maxPrice, "", "", "", "",
                categoryIds, np, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, isSearchsWap, isGroupBuyProduct),
                new ApiCallback<SingleData>() {

                    @Override
                    public void onSuccess(SingleData model) {
                        // This list holds only this response's products, and its size decides
                        // between the data and the empty or no-more branches.
                        List<GoodItem> goodItems = new ArrayList<>();
                        if (type == 1 || type == 2 || type == 4) {
                            // The accumulated list restarts on initial load, pull refresh or refresh.
                            // Later pages append to it, so it holds every page fetched since then.
                            tempGoodItems = new ArrayList<>();
                        }
                        // When products is null both lists stay unchanged, so goodItems is empty
                        // and the empty or no-more branch runs.
                        if (model.getProducts() != null) {
                            goodItems.addAll(model.getProducts().getData());
                            tempGoodItems.addAll(model.getProducts().getData());
                        }
                        mvpView.showLayoutContent();
                        // Type 4 hides the loading indicator, as on failure.
                        switch (type) {
                            case 1:
                                if (goodItems.size() > 0) {
                                    mvpView.getDataSuccess(type, objectList, goodItems);
                                    // The page advances only when items arrived. For example, an
                                    // initial load of 10 items moves pageIndex from 1 to 2, so the
                                    // next load more asks for page 2.
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                if (goodItems.size() > 0) {
                                    mvpView.getDataSuccess(type, objectList, goodItems);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Page 1 has just loaded, so the next load more asks for page 2,
                                // even when the refresh returned nothing.
                                pageIndex = 2;
                                break;
                            case 3:
                                if (goodItems.size() > 0) {
                                    // The view gets every item since the last reset. For example,
                                    // a first page of 10 items and then 10 more here give a list
                                    // of 20, and pageIndex goes from 2 to 3.
                                    mvpView.getDataSuccess(type, objectList, tempGoodItems);
                                    pageIndex++;
                                } else {
                                    // An empty page means the end of the list, and pageIndex stays
                                    // put, so another load more asks for the same page.
                                    mvpView.loadNoMore();
                                }
                                break;
                            case 4:
                                mvpView.hideLoad();
                                if (goodItems.size() > 0) {
                                    mvpView.getDataSuccess(type, objectList, goodItems);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Like a pull refresh, this leaves the next load more pointing at
                                // page 2.
                                pageIndex = 2;
                                break;
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure pageIndex is not changed, so a retry of the same type
                        // requests the same page again.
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

                    // No work is needed here, because each branch above already updates the
                    // indicators it started.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
