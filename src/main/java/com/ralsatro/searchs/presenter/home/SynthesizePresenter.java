/*
 * Loads the forum home section for the view: the forum's advert slot, then, when the forum has a
 * category tag, that tag's category tree, plus a separate request for the composite forum list.
 * getAdvertisingDataReq starts the chain and calls getCategoryTagDataReq from its success path, so
 * both responses share objectList: the advert goes in at index 0 and the category items follow it.
 * Each request is registered through addSubscription and reports back through mvpView. A failed
 * request shows the error layout with its code.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.HomeData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertising;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertisingData;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.entity.homeforum.ForumCategoryData;
import com.ralsatro.searchs.event.ForumCategoryEvent;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.SynthesizeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SynthesizePresenter extends BasePresenter<SynthesizeView> {

    /**
     * Items handed to the view in getCategorySuccess: at most one AdvertisingData at index 0, then
     * the flattened category items. It is created once in the constructor and reused on every
     * refresh.
     */
    private List<Object> objectList;

    private int pageIndex=1;

    /**
     * Stores the context and attaches the view before any request is made; objectList starts
     * empty.
     */
    public SynthesizePresenter(Context context, SynthesizeView view) {
        this.context = context;
        attachView(view);
        objectList = new ArrayList<>();
    }

    /**
     * 获取论坛里面的广告位
     *
     */
    public void getAdvertisingDataReq(final HomeForumItem forumItemData, final int index) {
        // Requests the adverts for the forum's id and the current member; index is not used here
        // and is only forwarded to getCategoryTagDataReq.
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(forumItemData.getForumId(),
                HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> result) {
                // An error response closes the content, loading and refresh state but leaves
                // objectList and the view's adverts untouched.
                if (result.isError() || forumItemData.getCategoryTagId()<=0) {
                    mvpView.showLayoutContent();
                    mvpView.hideLoad();
                    mvpView.stopRefresh();
                }
                if (!result.isError()) {
                    // The list is cleared on every successful response, so earlier entries never
                    // stay in objectList ahead of the new categories.
                    objectList.clear();
                    // Only the first advertising group is used; its items are wrapped in an
                    // AdvertisingData so the category callback can find the advert entry by type
                    // at index 0.
                    if (result.getData().getAdvertisingInForums().size()>0) {
                        AdvertisingData advertisingData =new AdvertisingData();
                        advertisingData.setAdvertisingItems(result.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        objectList.add(advertisingData);
                    }
                    // A tag id of 0 or less means there is no category section. On the tag path
                    // the category response calls hideLoad and stopRefresh; otherwise this
                    // callback does.
                    if (forumItemData.getCategoryTagId()>0) {
                        // This only starts the category request; when it answers, it clears
                        // everything after the advert entry added above.
                        getCategoryTagDataReq(forumItemData.getCategoryTagId(),index);
                        if (result.getData().getAdvertisingInForums().size()>0) {
                            mvpView.getAdvertisingDataSuccess(result.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        }
                    } else {
                        if (result.getData().getAdvertisingInForums().size()>0) {
                            mvpView.getAdvertisingDataSuccess(result.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                // A transport failure leaves objectList as it was and calls neither hideLoad nor
                // stopRefresh here.
                mvpView.showLayoutError(code);
            }

        });
    }


    /**
     * 获取分类标签数据
     * @param categoryTagId
     *
     */
    public void getCategoryTagDataReq(long categoryTagId,final int index) {

        // Asks for page 1 of the tag's category data for the current member.
        addSubscription(BuildApi.getAPIService().getHomeCategoryData(categoryTagId,1,
                HomeApp.memberId), new ApiCallback<HttpResult<ForumCategoryData>>() {
            @Override
            public void onSuccess(HttpResult<ForumCategoryData> result) {
                // Loading and refresh are closed before the error check, so they end even when the
                // server returns an error.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!result.isError()) {
                    // The tree is read in two steps: take the children of the top-level tag
                    // matching categoryTagId, then flatten their children into one list. Example:
                    // tags [T5 with children [A with [a1, a2], B with [b1]]] and id 5 give
                    // categoryList [A, B] and both later lists [a1, a2, b1].
                    List<ForumCategory> categoryList = parseCurrentCategory(result.getData().getCategoryTags()
                            ,categoryTagId);
                    List<ForumCategory> thirdCategoryList = parseThirdCategory(categoryList);
                    // parseShowCategory flattens the same way as parseThirdCategory, so both lists
                    // hold the same items in the same order but are separate list objects.
                    List<ForumCategory> bringCategoryList = parseShowCategory(categoryList);
                    // Earlier tags are dropped first; only an advert entry at index 0 is kept.
                    objectList.subList(!objectList.isEmpty()
                            && objectList.get(0) instanceof AdvertisingData ? 1 : 0, objectList.size()).clear();
                    objectList.addAll(bringCategoryList);
                    // The view also gets the first top-level tag of the response, which need not
                    // be the one matching categoryTagId; get(0) throws if that list is empty.
                    mvpView.getCategorySuccess(objectList,thirdCategoryList
                            ,result.getData().getCategoryTags().get(0),bringCategoryList);
                    // Subscribers get the flattened items with the index passed in, after the view
                    // has been updated.
                    EventBus.getDefault().post(new ForumCategoryEvent(index,thirdCategoryList));

                }


            }


            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {

                mvpView.showLayoutError(code);

            }
        });
    }


    /**
     * 取出与categoryTagId对应的分类的子分类
     * @param data
     * @return
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> data,long categoryTagId) {
        // If no top-level tag matches, this new empty list is returned and both later lists come
        // out empty; if several match, the loop runs on and the last match wins.
        List<ForumCategory> categoryList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {//找到跟categoryTagId对应的
            if (data.get(i).getCategoryTagId()== categoryTagId) {
                categoryList = data.get(i).getCategoryTags();
            }

        }
        return categoryList;
    }


    /**
     * Appends the children of each entry in data, in order, to one new list; an empty data list
     * gives an empty result.
     */
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> data) {
        List<ForumCategory> categoryList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.get(i).getCategoryTags().size(); j++) {
                    categoryList.add(data.get(i).getCategoryTags().get(j));
                }

        }

        return categoryList;
    }


    private List<ForumCategory> parseShowCategory(List<ForumCategory> data) {
        List<ForumCategory> categoryList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getCategoryTags().size(); j++) {
                categoryList.add(data.get(i).getCategoryTags().get(j));
            }

        }

        return categoryList;
    }

    /**
     * 获取综合板块的数据
     *
     */
    public void getForumsSynthesizeDataReq() {
        // Sends the fixed values 1 and 1 around the member id on every call.
        addSubscription(BuildApi.getAPIService().getHomeForumData(1,HomeApp.memberId,1),
                new ApiCallback<HttpResult<HomeData>>() {
            @Override
            public void onSuccess(HttpResult<HomeData> result) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!result.isError()) {
                    // Only the first forum reaches the view; a null or empty forum list sends
                    // nothing, though the loading state is already closed.
                    if (result.getData().getForums()!=null
                            &&result.getData().getForums().size()>0) {
                        mvpView.getSynthesizeDataSuccess(result.getData().getForums().get(0));
                    }
                }

            }


            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {

                mvpView.showLayoutError(code);

            }
        });
    }


}
