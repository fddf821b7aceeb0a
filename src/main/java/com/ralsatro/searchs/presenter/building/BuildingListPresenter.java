/*
 * Drives a paged, filterable list of building designs. One request method serves first load,
 * refresh and load-more, selected by type 1, 2 or 3, and keeps the page counter between calls. Its
 * success handler gathers designs, apartment entries and two filter sections and reports them to
 * the view according to the type. Failures and server-flagged errors share one handler that also
 * branches on the type. Four more requests load provinces, cities, areas and companies, each
 * mapping a missing payload to the empty layout and errors to the error layout.
 */
package com.ralsatro.searchs.presenter.building;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.building.BuildingCompanyData;
import com.ralsatro.searchs.entity.building.BuildingData;
import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.entity.building.BuildingHomeApartments;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.entity.filter.FilterSection;
import com.ralsatro.searchs.entity.warehouse.BuildingAreaData;
import com.ralsatro.searchs.entity.warehouse.BuildingCityData;
import com.ralsatro.searchs.entity.warehouse.BuildingProvinceData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.BuildingListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuildingListPresenter extends BasePresenter<BuildingListView> {

    /**
     * Designs handed to the view. Replaced with a new empty list at the start of every successful
     * list response.
     */
    private List<BuildingDesign> buildingDesigns = new ArrayList<>();
    /**
     * Apartment entries from the latest list response, or an empty list when it has none.
     */
    private List<BuildingHomeApartments> modelHomeApartments = new ArrayList<>();
    /**
     * Page number sent with the next list request; it stays 0 until a first load or refresh sets
     * it to 1. After a page of results it points at the next page: a first load sends 1 and leaves
     * 2, then a load-more sends 2 and leaves 3.
     */
    private int pageIndex;

    /**
     * Stores the inherited context and attaches the view that every callback below reports to.
     */
    public BuildingListPresenter(Context context, BuildingListView pView) {
        this.context = context;
        attachView(pView);
    }


    //获取楼盘楼栋列表
    public void getBuildingListReq(int type, Map<Integer, String> typeParam, String areaName, long communityDesignId, Long provinceId, Long cityId, Long areaId) {
        // Types 1 and 2 restart from page 1. Type 3, and any other type, sends whatever page the
        // previous success left.
        if (type == 1 || type == 2)
            pageIndex = 1;
        // Stays null unless communityDesignId is positive, so zero or a negative id passes null
        // instead of the id.
        Long fId = null;
        if (communityDesignId > 0) {
            fId = communityDesignId;
        }
        // The fixed 1 is sent as is. With no typeParam, all four filter values are empty strings.
        // With a map, keys 0 to 3 are read, and a missing key yields null. An areaName of 全部 is
        // sent as an empty string, and a null areaName throws here.
        addSubscription(BuildApi.getAPIService().getBuildingListData(
                pageIndex,
                1,
                typeParam == null ? "" : typeParam.get(0),
                typeParam == null ? "" : typeParam.get(1),
                typeParam == null ? "" : typeParam.get(2),
                typeParam == null ? "" : typeParam.get(3),
                areaName.equals("全部") ? "" : areaName,
                fId,
                provinceId,
                cityId,
                areaId,
                HomeApp.memberId),
                new ApiCallback<HttpResult<BuildingData>>() {
                    @Override
                    public void onSuccess(HttpResult<BuildingData> result) {
                        mvpView.showLayoutContent();
                        // Both fields are reset on every success. So the list passed to
                        // getDataSuccess holds only this response's designs, for type 3 as well.
                        buildingDesigns = new ArrayList<>();
                        modelHomeApartments = new ArrayList<>();
                        List<BuildingDesign> designs = new ArrayList<>();
                        List<FilterSection> filterSections = new ArrayList<>();
                        if (!result.isError()) {
                            if (result.getData().getModelHomeDesigns() != null) {
                                designs.addAll(result.getData().getModelHomeDesigns().getData());
                            }
                            if (result.getData().getModelHomeApartments() != null) {
                                modelHomeApartments = result.getData().getModelHomeApartments();
                            }
                            // Filter sections are built only when both the area and the layout
                            // lists are present; otherwise an empty list goes to the view.
                            if (result.getData().getListConstructionArea() != null && result.getData().getListApartmentLayout() != null) {
                                filterSections = prasePropItems(result.getData().getListConstructionArea(), result.getData().getListApartmentLayout());
                            }
                            // There is no default branch: any other type only switches to the
                            // content layout and resets the fields.
                            switch (type) {
                                case 1://首次加载数据
                                    // An empty first page shows the empty layout and leaves
                                    // pageIndex at 1, so a later load-more asks for page 1 again.
                                    if (designs.size() > 0) {
                                        buildingDesigns.addAll(designs);
                                        mvpView.getDataSuccess(type, buildingDesigns, filterSections, modelHomeApartments);
                                        pageIndex += 1;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 2:
                                    // Refresh stops both indicators first, then clears the list.
                                    // It always sets pageIndex to 2, even when the page was empty.
                                    mvpView.stopRefresh();
                                    mvpView.hideLoad();
                                    buildingDesigns.clear();
                                    if (designs.size() > 0) {
                                        mvpView.showLayoutContent();
                                        buildingDesigns.addAll(designs);
                                        mvpView.getDataSuccess(type, buildingDesigns, filterSections, modelHomeApartments);
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    pageIndex = 2;
                                    break;
                                case 3:
                                    // Load-more advances only when the page has designs. An empty
                                    // page tells the view there is no more, and pageIndex stays
                                    // put, so a retry asks for the same page.
                                    if (designs.size() > 0) {
                                        mvpView.showLayoutContent();
                                        buildingDesigns.addAll(designs);
                                        mvpView.getDataSuccess(type, buildingDesigns, filterSections, modelHomeApartments);
                                        pageIndex += 1;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                            }
                        } else {
                            // Handled as a failure: the 1005 layout for a first load, a toast for a
                            // refresh, and a failed load of more.
                            onFailure(ApiCallback.CODE_UNKNOWN, null);
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        // First load swaps to the error layout, refresh stops its indicator and
                        // shows a toast, and load-more marks the load failed. Other types do
                        // nothing, and pageIndex is never changed here.
                        switch (type) {
                            case 1:
                                mvpView.showLayoutError(returnCode);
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
     * 处理面积和房型列表
     */
    private List<FilterSection> prasePropItems(List<FilterItem> listConstructionArea, List<FilterItem> listApartmentLayout) {
        // Builds exactly two sections in a fixed order: construction areas labelled 面积 with 0,
        // then apartment layouts labelled 房型 with 1. The caller calls this only when both lists
        // are non-null.
        List<FilterSection> list = new ArrayList<>();
        FilterSection section1 = new FilterSection(
                "面积",
                0,
                listConstructionArea);
        list.add(section1);

        FilterSection section2 = new FilterSection(
                "房型",
                1,
                listApartmentLayout);
        list.add(section2);
        return list;
    }


    /**
     * Loads provinces. Only the data object is checked before the province list goes to the view,
     * unlike the city, area and company requests, which also check the inner list.
     */
    public void getProvinceDataReq() {
        addSubscription(BuildApi.getAPIService().getProvince(),
                new ApiCallback<HttpResult<BuildingProvinceData>>() {
                    @Override
                    public void onSuccess(HttpResult<BuildingProvinceData> result) {
                        if (!result.isError()) {
                            if (result.getData() != null) {
                                mvpView.showLayoutContent();
                                mvpView.getProvinceSuccess(result.getData().getProvinceDesign());
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                        } else {
                            mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        // Transport failures pass their own returnCode to the error layout, while
                        // a server-flagged error uses CODE_UNKNOWN. The other location requests
                        // follow the same split.
                        mvpView.showLayoutError(returnCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Loads the cities under parentId. The empty layout shows when either the data or its city
     * list is missing.
     */
    public void getCityDataReq(long parentId) {
        addSubscription(BuildApi.getAPIService().getCity(parentId),
                new ApiCallback<HttpResult<BuildingCityData>>() {
                    @Override
                    public void onSuccess(HttpResult<BuildingCityData> result) {
                        if (!result.isError()) {
                            if (result.getData() != null && result.getData().getCityDesign() != null) {
                                mvpView.showLayoutContent();
                                mvpView.getCitySuccess(result.getData().getCityDesign());
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                        } else {
                            mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        mvpView.showLayoutError(returnCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Loads areas for parentId and cityId, with the same empty and error handling as
     * getCityDataReq.
     */
    public void getAreaDataReq(long parentId, long cityId) {
        addSubscription(BuildApi.getAPIService().getArea(parentId, cityId),
                new ApiCallback<HttpResult<BuildingAreaData>>() {
                    @Override
                    public void onSuccess(HttpResult<BuildingAreaData> result) {
                        if (!result.isError()) {
                            if (result.getData() != null && result.getData().getCountyDesign() != null) {
                                mvpView.showLayoutContent();
                                mvpView.getAreaSuccess(result.getData().getCountyDesign());
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                        } else {
                            mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        mvpView.showLayoutError(returnCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Loads the companies under parentId and hands the community list to getComanySuccess when it
     * is present.
     */
    public void getCompanyDataReq(long parentId) {
        addSubscription(BuildApi.getAPIService().getCompany(parentId),
                new ApiCallback<HttpResult<BuildingCompanyData>>() {
                    @Override
                    public void onSuccess(HttpResult<BuildingCompanyData> result) {
                        if (!result.isError()) {
                            if (result.getData() != null && result.getData().getCommunityDesign() != null) {
                                mvpView.showLayoutContent();
                                mvpView.getComanySuccess(result.getData().getCommunityDesign());
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                        } else {
                            mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        mvpView.showLayoutError(returnCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
