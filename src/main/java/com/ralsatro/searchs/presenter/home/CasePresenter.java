/*
 * Loads the case forum screen through three independent requests. One fetches the forum's
 * advertising banner, one fetches its category tags, and one fetches the home forum list. Each
 * request is registered with addSubscription, and each callback drives mvpView. The advertising
 * and category callbacks share objectList, with the banner at index 0 and flattened category
 * entries after it. A banner response that arrives after the categories clears them, so the
 * advertising request is meant to complete before the category request.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.home.HomeData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertisingData;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.entity.homeforum.ForumCategoryData;
import com.ralsatro.searchs.event.ForumCategoryEvent;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.CaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Drives the case forum screen. objectList holds an optional banner first, then the category
 * entries of the latest category response.
 */
public class CasePresenter extends BasePresenter<CaseView> {
    private int                          pageIndex      = 1;
    private List<Object>                 objectList;

    public CasePresenter(Context context, CaseView caseView) {
        this.context = context;
        attachView(caseView);
        objectList = new ArrayList<>();
    }

    /**
     * Requests advertising groups for the item's forum and the current member. Only the first
     * group's items become the banner.
     */
    public void getAdvertisingDataReq(HomeForumItem data, int positon) {
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(data.getForumId(), HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {

            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> model) {
                // The loading and refresh indicators are stopped before the error check, so an
                // error result also ends them.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    // When the response has no groups, objectList is left untouched, so an earlier
                    // banner and its categories survive.
                    if (model.getData().getAdvertisingInForums().size() > 0) {
                        AdvertisingData bannerInfo = new AdvertisingData();
                        bannerInfo.setAdvertisingItems(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        // Clearing here also drops any category entries, which leaves objectList
                        // as just [banner].
                        objectList.clear();
                        objectList.add(bannerInfo);
                    }
                    // With no advertising group the view gets an empty banner list, so it still
                    // shows the recommended designs.
                    if (model.getData().getAdvertisingInForums().isEmpty()) {
                        mvpView.getAdvertisingDataSuccess(new ArrayList<AdvertisingItem>());
                    } else if (data.getCategoryTagId() > 0) {
                        mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                    } else {
                        mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only switches to the error layout and does not call hideLoad or
                // stopRefresh.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Requests the category tree for page 1. The position is only forwarded in the event posted
     * after a successful response.
     */
    public void getCategoryTagDataReq(long id, final int positon) {
        addSubscription(BuildApi.getAPIService().getHomeCategoryData(id, 1, HomeApp.memberId), new ApiCallback<HttpResult<ForumCategoryData>>() {
            @Override
            public void onSuccess(HttpResult<ForumCategoryData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    // The tag whose id matches is located first, and then its children's children
                    // are flattened, one list for the event and one for display.
                    List<ForumCategory> currentList = parseCurrentCategory(model.getData().getCategoryTags(), id);
                    List<ForumCategory> thirdList = parseThirdCategory(currentList);
                    List<ForumCategory> showInfo = parseShowCategory(currentList);
                    // Earlier entries are dropped first; only a banner at index 0 is kept.
                    objectList.subList(!objectList.isEmpty()
                            && objectList.get(0) instanceof AdvertisingData ? 1 : 0, objectList.size()).clear();
                    // For example, [banner, a, b] plus showInfo [c] becomes [banner, c], and [a,
                    // b] plus [c] becomes [c].
                    objectList.addAll(showInfo);
                    // The view is skipped when the response has no top-level tags, but the event
                    // below is still posted, then with an empty list.
                    if (!model.getData().getCategoryTags().isEmpty()) {
                        mvpView.getCategorySuccess(objectList, thirdList, model.getData().getCategoryTags().get(0), showInfo);
                    }
                    // Posted on the default EventBus to any subscriber, carrying the caller's
                    // position and the flattened list.
                    EventBus.getDefault().post(new ForumCategoryEvent(positon, thirdList));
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
     * Returns the children of the tag whose id equals id. The loop does not stop early, so with
     * duplicate ids the last match wins. With no match, the new empty list is returned.
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> data, long id) {
        List<ForumCategory> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCategoryTagId() == id) {
                list = data.get(i).getCategoryTags();
            }
        }
        return list;
    }

    /**
     * Flattens one level in order. For example, [A{a1, a2}, B{b1}] gives [a1, a2, b1].
     */
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> data) {
        List<ForumCategory> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getCategoryTags().size(); j++) {
                list.add(data.get(i).getCategoryTags().get(j));
            }
        }
        return list;
    }

    /**
     * Builds the same flattening as a separate list. This is the list that is appended to
     * objectList after the banner.
     */
    private List<ForumCategory> parseShowCategory(List<ForumCategory> data) {
        List<ForumCategory> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getCategoryTags().size(); j++) {
                list.add(data.get(i).getCategoryTags().get(j));
            }
        }
        return list;
    }


    /**
     * Requests the home forum list with fixed arguments and hands the view only the case forum
     * entry.
     */
    public void getForumsCaseDataReq() {
        addSubscription(BuildApi.getAPIService().getHomeForumData(1, HomeApp.memberId, 1), new ApiCallback<HttpResult<HomeData>>() {
            @Override
            public void onSuccess(HttpResult<HomeData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                // The view receives nothing on an error result, a null forum list or fewer than
                // two forums, although the indicators were already stopped.
                if (!model.isError()) {
                    // the case forum is the second entry
                    if (model.getData().getForums() != null && model.getData().getForums().size() > 1) {
                        mvpView.getSynthesizeDataSuccess(model.getData().getForums().get(1));
                    }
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
}
