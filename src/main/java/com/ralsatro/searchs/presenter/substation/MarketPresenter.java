/*
 * Fetches category tags for a three-level market browser and a paged product list for a
 * third-level tag, and passes each result to the attached MarketView. The three category methods
 * send the same request and differ only in which view callback receives the tags, so the caller
 * chooses the level by choosing the method. Product paging keeps its page number in pageIndex;
 * initial load and refresh reset it, and each successful response advances it.
 */
package com.ralsatro.searchs.presenter.substation;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.substation.MarketCategoryData;
import com.ralsatro.searchs.entity.substation.SubstationProductListData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.MarketView;

import java.util.ArrayList;
import java.util.List;

public class MarketPresenter extends BasePresenter<MarketView> {
    /**
     * Next product page to request. It starts at 1 and only getListProductsBy3TagIdJSON changes
     * it.
     */
    private  int pageIndex = 1;
    public MarketPresenter(Context context,MarketView marketView) {
        this.context = context;
        attachView(marketView);
    }
    /**
     * Level-one tags. An error flag or missing data still hides the loader and shows content, but
     * no tag callback is called, so the view receives no tags.
     */
    public void getListCategoryTag1(long tag,Integer source,Integer substationType){
        addSubscription(BuildApi.getAPIService().getListCategoryTagJSON(tag,source,substationType), new ApiCallback<HttpResult<MarketCategoryData>>() {
            @Override
            public void onSuccess(HttpResult<MarketCategoryData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError() && model.getData() != null){
                    mvpView.getListCategoryTag1Success(model.getData().getCategoryTags());
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mvpView.showLayoutError(errCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }
    /**
     * Level-two tags: the same request and handling as level one, delivered through
     * getListCategoryTag2Success.
     */
    public void getListCategoryTag2(long tag,Integer source,Integer substationType){
        addSubscription(BuildApi.getAPIService().getListCategoryTagJSON(tag,source,substationType), new ApiCallback<HttpResult<MarketCategoryData>>() {
            @Override
            public void onSuccess(HttpResult<MarketCategoryData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError() && model.getData() != null){
                    mvpView.getListCategoryTag2Success(model.getData().getCategoryTags());
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mvpView.showLayoutError(errCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }
    /**
     * Level-three tags, delivered through getListCategoryTag3Success. Any failure replaces the
     * page with the error layout.
     */
    public void getListCategoryTag3(long tag,Integer source,Integer substationType){
        addSubscription(BuildApi.getAPIService().getListCategoryTagJSON(tag,source,substationType), new ApiCallback<HttpResult<MarketCategoryData>>() {
            @Override
            public void onSuccess(HttpResult<MarketCategoryData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError() && model.getData() != null){
                    mvpView.getListCategoryTag3Success(model.getData().getCategoryTags());
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {
                mvpView.showLayoutError(errCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }
    //type 1:初始加载 2:刷新 3:加载更多
    public void getListProductsBy3TagIdJSON(final  int type,long tagId){
        // Initial load and refresh restart at page 1; load more sends the stored page.
        if (type == 2 || type == 1){
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListProductsBy3TagIdJSON(pageIndex,tagId), new ApiCallback<HttpResult<SubstationProductListData>>() {
            @Override
            public void onSuccess(HttpResult<SubstationProductListData> model) {
                List<GoodItem> items = new ArrayList<>();
                // A missing level of the response, an error flag or an empty list leaves items
                // empty, and that empty list is still passed to the view below.
                if (!model.isError() && model.getData() != null && model.getData().getLayoutTagProductsData() != null
                        && model.getData().getLayoutTagProductsData().getData() != null && model.getData().getLayoutTagProductsData().getData().size() > 0){
                    items.addAll(model.getData().getLayoutTagProductsData().getData());
                }
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Unlike the space list, the index advances even when the page was empty. Load
                // more on page 3 with no items, for example, still moves it to 4. A refresh always
                // leaves it at 2.
                switch (type) {
                    case 1:
                        mvpView.getListProductsByTagId(type,items);
                        pageIndex++;
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        mvpView.getListProductsByTagId(type,items);
                        pageIndex = 2;
                        break;
                    case 3:
                        mvpView.getListProductsByTagId(type,items);
                        pageIndex++;
                        break;
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // A failed refresh only stops the spinner, with no toast, and pageIndex stays as
                // it was, so a retry asks for the same page.
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errCode);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    case 3:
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
