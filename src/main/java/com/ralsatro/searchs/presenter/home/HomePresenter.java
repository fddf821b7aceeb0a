/*
 * Loads the home page data and turns it into one ordered list of row objects for HomeView.
 * getHomeDataReq picks the view calls by load type, and parseHomeData builds the rows: a
 * quick-entry block, an advertising block, then one row per forum of content type 2, 3 or 4.
 * parseHomeDesignForum fills a design forum with the products of all its layout tags.
 * parseHomeProductsForum trims each layout tag of a products forum to two products.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.data.HomeConstant;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeData;
import com.ralsatro.searchs.entity.home.HomeDesignForum;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.home.HomeProductsForum;
import com.ralsatro.searchs.entity.home.HomeQuickData;
import com.ralsatro.searchs.entity.home.HomeSpaceForum;
import com.ralsatro.searchs.entity.home.ProductInForum;
import com.ralsatro.searchs.entity.home.QuickEntity;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.HomeView;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {


    public HomePresenter(Context context, HomeView homeView) {
        this.context = context;
        attachView(homeView);
    }

    /**
     * The comments below name types 1, 2 and 3 first load, pull-to-refresh and load more. For type
     * 3, the handler ignores the response and only calls loadNoMore.
     */
    public void getHomeDataReq(final int type) {
        addSubscription(BuildApi.getAPIService().getHomeData(HomeApp.memberId), new ApiCallback<HttpResult<HomeData>>() {
            @Override
            public void onSuccess(HttpResult<HomeData> model) {
                // The content layout is shown before the error check. It is then replaced by the
                // error layout when the response is flagged as an error, using the generic unknown
                // code since there is no transport code.
                mvpView.showLayoutContent();
                if(!model.isError()){
                    switch (type) {
                        case 1:           //第一次加载
                            mvpView.getDataSuccess(parseHomeData(model.getData()));
                            break;
                        case 2:              //下拉刷新
                            mvpView.stopRefresh();
                            mvpView.getDataSuccess(parseHomeData(model.getData()));
                            break;
                        case 3:              //上拉加载更多
                            mvpView.loadNoMore();
                            break;
                    }
                }else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // Type 3 failures are silent, and type 2 only stops the refresh and keeps the
                // current rows.
                switch (type) {
                    case 1:           //第一次加载
                        mvpView.showLayoutError(code);
                        break;
                    case 2:              //下拉刷新
                        mvpView.stopRefresh();
                        break;
                    case 3:              //上拉加载更多
                        break;
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Returns an empty list for null data. Otherwise rows 0 and 1 are always the quick block and
     * the advertising block, and forums follow in server order. Forums of other content types are
     * dropped, so 3 forums of types 2, 1 and 4 give 4 rows.
     */
    private List<Object> parseHomeData(HomeData homeData) {
        List<Object> itemEntities = new ArrayList<>();
        if (homeData != null) {
            //将快捷模块放在list中，整体作为一个Item
            List<QuickEntity> quickEntities = new ArrayList<>();
            // Quick entries get ids from 1 upward in array order. QUICK_MODULE_ICONS must be at
            // least as long as QUICK_MODULE_TITLES, or the loop throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < HomeConstant.QUICK_MODULE_TITLES.length; i++) {
                QuickEntity entity = new QuickEntity(i + 1, HomeConstant.QUICK_MODULE_TITLES[i], HomeConstant.QUICK_MODULE_ICONS[i]);
                quickEntities.add(entity);
            }
            HomeQuickData homeQuickData = new HomeQuickData();
            homeQuickData.setHomeQuickEntities(quickEntities);
            itemEntities.add(0, homeQuickData);
            AdvertisingData advertisingData = new AdvertisingData();
            advertisingData.setAdvertisingItems(homeData.getAdvertisingItems());
            itemEntities.add(1, advertisingData);

            // getForums() must not be null here, since its size is read without a check.
            for (int i = 0; i < homeData.getForums().size(); i++) {
                HomeForumItem forumItem = homeData.getForums().get(i);
                if (forumItem.getContentType() == 2) {
                    //设计方案的模块
                    itemEntities.add(parseHomeDesignForum(new HomeDesignForum(forumItem.getForumId(),forumItem.getForumName(),forumItem.getUrl(),forumItem.getAdvertisingInForums(),forumItem.getLayoutTagInForums())));

                } else if (forumItem.getContentType() == 3) {
                    //空间案例的模块
                    itemEntities.add(new HomeSpaceForum(forumItem.getForumId(),forumItem.getForumName(),forumItem.getUrl(),forumItem.getAdvertisingInForums(),forumItem.getLayoutTagInForums()));
                } else if (forumItem.getContentType() == 4) {
                    //整屋好物的模块
                    itemEntities.add(new HomeProductsForum(forumItem.getForumId(),forumItem.getForumName(),forumItem.getUrl(),forumItem.getAdvertisingInForums(),forumItem.getLayoutTagInForums()));
                }

            }

        }

        return itemEntities;
    }

    /**
     * Works on the object passed in and returns it, or null for null input. The products of all
     * layout tags are joined in tag order, so tags with 3 and 4 products give a list of 7. Each
     * tag's product list must be non-null, since addAll is called on it without a check.
     */
    private HomeDesignForum parseHomeDesignForum(HomeDesignForum homeDesignForum) {
        HomeDesignForum forum = null;
        if (homeDesignForum != null) {
            forum = homeDesignForum;
            List<ProductInForum> productInForums = new ArrayList<>();
            List<ForumItemData> layoutTagInForums = homeDesignForum.getLayoutTagInForums();
            if(layoutTagInForums!=null && layoutTagInForums.size()>0){
                for(int i=0;i<layoutTagInForums.size();i++){
                    productInForums.addAll(layoutTagInForums.get(i).getLayoutTagProducts());
                }
            }
            forum.setProductInForumList(productInForums);
        }
        return forum;
    }

    /**
     * Changes the forum's own layout tags in place: a tag with more than 2 products gets its list
     * replaced by the first 2, so 5 products become 2. Tags with a null, empty, 1- or 2-item list
     * are left alone. Returns the same forum, or null for null.
     */
    private HomeProductsForum parseHomeProductsForum(HomeProductsForum forum) {
        HomeProductsForum forum1 = null;
        if (forum != null) {
            forum1 = forum;
            List<ForumItemData> layoutTagInForums = forum.getLayoutTagInForums();
            if(layoutTagInForums!=null && layoutTagInForums.size()>0){
                for (int i=0;i<layoutTagInForums.size();i++){
                    ForumItemData forumItem = layoutTagInForums.get(i);
                    if(forumItem.getLayoutTagProducts()!=null && forumItem.getLayoutTagProducts().size()>0){
                        List<ProductInForum> productInForumList = new ArrayList<>();
                        if(forumItem.getLayoutTagProducts().size()>2){
                            for(int j=0;j<2;j++){
                                productInForumList.add(forumItem.getLayoutTagProducts().get(j));
                            }
                            forumItem.setLayoutTagProducts(productInForumList);
                        }
                    }
                }

            }
        }
        return forum1;
    }
}
