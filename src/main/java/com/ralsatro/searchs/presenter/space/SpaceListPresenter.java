/*
 * Loads a paged list of model-home spaces, or a paged list of package groups through the overload,
 * together with room-tag and budget/style filter options, and pushes each result to the attached
 * SpaceListView. Both request methods share the pageIndex field, so the page number one overload
 * advances is the page the other sends next, unless a type 1 or 2 call resets it. Each success
 * callback turns the response into item and filter lists, then branches on the request type to
 * show content, the empty layout, no-more or an error. Failures are routed by the same type to a
 * full-page error, a stopped refresh with a toast, or a load-more failure.
 */
package com.ralsatro.searchs.presenter.space;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.entity.filter.FilterSection;
import com.ralsatro.searchs.entity.space.SpaceData;
import com.ralsatro.searchs.entity.space.SpaceGroupData;
import com.ralsatro.searchs.entity.space.SpaceGroupItem;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.SpaceListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpaceListPresenter extends BasePresenter<SpaceListView> {

    /**
     * Next page to request. It starts at 0 until a type 1 or 2 call sets it to 1, and both
     * getSpaceListReq overloads share it.
     */
    private int pageIndex;
    /**
     * Space items last passed to getDataSuccess; a new list replaces it at the start of every
     * successful response.
     */
    private List<SpaceModelItem> spaceDatas = new ArrayList<>();
    /**
     * Group items for the package overload, replaced the same way on each successful response.
     */
    private List<SpaceGroupItem> groupDatas = new ArrayList<>();

    public SpaceListPresenter(Context context,SpaceListView spaceWallView) {
        this.context = context;
        attachView(spaceWallView);
    }

    //type 1:初始加载 2:刷新 3:加载更多
    public void getSpaceListReq(final int type,Integer spaceType,Integer vrBtnValue,Integer sourceType,String roomTagId,Map<Integer,String> propIds,long modelHomeApartmentDesignId){
        // Initial load and refresh both restart at page 1. Load more (type 3) sends the page left
        // by the last successful call; after an initial load of page 1, for example, it sends 2.
        if (type == 2 || type == 1){
            pageIndex = 1;
        }

        // A design id of zero or less is sent as null rather than as the number, so only positive
        // ids go into the request.
        Long id = null;
        if (modelHomeApartmentDesignId > 0){
            id = modelHomeApartmentDesignId;
        }
        // The two filter values come from propIds keys 1 and 2, the same numbers parsePropItems
        // gives the budget and style sections. A null map sends empty strings, while a map that
        // lacks a key sends null. The HomeApp member id goes with every request.
        addSubscription(BuildApi.getAPIService().getSpaceListData(pageIndex,spaceType, vrBtnValue, sourceType,propIds == null ? "" : propIds.get(1),propIds == null ? "" : propIds.get(2),roomTagId,id, HomeApp.memberId), new ApiCallback<HttpResult<SpaceData>>() {
            @Override
            public void onSuccess(HttpResult<SpaceData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // A fresh list each time means getDataSuccess receives only this response's items,
                // not the pages loaded before it.
                spaceDatas = new ArrayList<>();
                List<SpaceModelItem> items = new ArrayList<>();
                List<FilterItem> listRoomTag = new ArrayList<>();
                List<FilterSection> listProp = new ArrayList<>();
                // A response flagged as an error skips every branch below and shows the
                // unknown-error layout, whatever the request type.
                if (!model.isError()){
                    if (model.getData().getModelHomeSpaces() != null){
                        items.addAll(model.getData().getModelHomeSpaces().getData());
                    }
                    if (model.getData().getListRoomTag() != null){
                        listRoomTag = model.getData().getListRoomTag();
                    }
                    // Filter sections are built only when both the budget and style lists are
                    // present; if either is null, the view gets an empty filter list.
                    if (model.getData().getListBudget() != null && model.getData().getListRenovationStyle() != null){
                        listProp = parsePropItems(model.getData().getListBudget(),model.getData().getListRenovationStyle());
                    }
                    switch (type) {
                        case 1:
                            // Initial load: a non-empty page is shown and pageIndex moves from 1
                            // to 2. An empty page shows the empty layout and leaves pageIndex at
                            // 1.
                            if (items.size() > 0){
                                spaceDatas.addAll(items);
                                mvpView.getDataSuccess(type,spaceDatas,listProp,listRoomTag);
                                pageIndex++;
                            }else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            mvpView.hideLoad();
                            spaceDatas.clear();
                            if (items.size() > 0){
                                spaceDatas.addAll(items);
                                mvpView.getDataSuccess(type,spaceDatas,listProp,listRoomTag);
                            }else {
                                mvpView.showLayoutEmpty();
                            }
                            // Set to 2 even when the refresh returned nothing, so a later load
                            // more asks for page 2.
                            pageIndex = 2;
                            break;
                        case 3:
                            // Load more: each non-empty page advances pageIndex by one, for
                            // example from 2 to 3. An empty page calls loadNoMore and keeps the
                            // index, so a retry asks for the same page.
                            if (items.size() > 0){
                                spaceDatas.addAll(items);
                                mvpView.getDataSuccess(type,spaceDatas,listProp,listRoomTag);
                                pageIndex++;
                            }else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }
                }else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // pageIndex is not advanced on failure, so retrying the same type asks for the
                // same page. Type 1 fills the screen with the error, type 2 ends the refresh and
                // shows a toast, and type 3 marks the load more as failed.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errCode);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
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

    /**
     * Overload for package groups. It takes no VR, source or design arguments, and its results
     * go to getGroupDataSuccess instead of getDataSuccess.
     */
    public void getSpaceListReq(final int type,Integer spaceType,String roomTagId,Map<Integer,String> propIds){
        // Shares pageIndex with the space overload: it is reset to 1 for initial load and refresh,
        // and otherwise the stored page is sent.
        if (type == 2 || type == 1){
            pageIndex = 1;
        }
        // The third argument is the constant 1 here. The propIds keys 1 and 2 and the member id
        // are filled the same way as in the space request.
        addSubscription(BuildApi.getAPIService().getSpaceListData(pageIndex,spaceType,1,propIds == null ? "" : propIds.get(1),propIds == null ? "" : propIds.get(2),roomTagId,HomeApp.memberId), new ApiCallback<HttpResult<SpaceGroupData>>() {
            @Override
            public void onSuccess(HttpResult<SpaceGroupData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Results go to groupDatas and getGroupDataSuccess. The page bookkeeping below
                // matches the space request: 1 to 2 on a non-empty first page, 2 after any
                // refresh, and one more for each non-empty load-more page.
                groupDatas = new ArrayList<>();
                List<SpaceGroupItem> items = new ArrayList<>();
                List<FilterItem> listRoomTag = new ArrayList<>();
                List<FilterSection> listProp = new ArrayList<>();
                if (!model.isError()){
                    if (model.getData().getPackageslists() != null){
                        items.addAll(model.getData().getPackageslists().getData());
                    }
                    if (model.getData().getListRoomTag() != null){
                        listRoomTag = model.getData().getListRoomTag();
                    }
                    if (model.getData().getListBudget() != null && model.getData().getListRenovationStyle() != null){
                        listProp = parsePropItems(model.getData().getListBudget(),model.getData().getListRenovationStyle());
                    }
                    switch (type) {
                        case 1:
                            if (items.size() > 0){
                                groupDatas.addAll(items);
                                mvpView.getGroupDataSuccess(type,groupDatas,listProp,listRoomTag);
                                pageIndex++;
                            }else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            mvpView.hideLoad();
                            spaceDatas.clear();
                            if (items.size() > 0){
                                mvpView.showLayoutContent();
                                groupDatas.addAll(items);
                                mvpView.getGroupDataSuccess(type,groupDatas,listProp,listRoomTag);
                            }else {
                                mvpView.showLayoutEmpty();
                            }
                            pageIndex = 2;
                            break;
                        case 3:
                            if (items.size() > 0){
                                mvpView.showLayoutContent();
                                groupDatas.addAll(items);
                                mvpView.getGroupDataSuccess(type,groupDatas,listProp,listRoomTag);
                                pageIndex++;
                            }else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }
                }else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Failure routing is the same as in the space request, and pageIndex again stays
                // unchanged.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errCode);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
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

    //解析筛选列表
    private List<FilterSection> parsePropItems(List<FilterItem> listBudget,List<FilterItem> listRenovationStyle){
        // Builds two sections in a fixed order, budget with id 1 and then renovation style with id
        // 2. These are the same numbers as the propIds keys the request methods read.
        List<FilterSection> result = new ArrayList<>();
        result.add(new FilterSection("价格",Integer.valueOf(1),listBudget));
        result.add(new FilterSection("风格",Integer.valueOf(2),listRenovationStyle));
        return result;
    }

}
