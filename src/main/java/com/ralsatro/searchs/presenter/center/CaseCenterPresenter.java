/*
 * Drives a paged, filterable list of design cases and the province, city and area pickers that
 * feed its filters. A single pageIndex field is shared across all list calls. The type argument
 * picks the flow: 2 and 4 restart at page 1, 1 and 3 continue from the stored page, and the
 * callbacks advance or reset the page according to the type. The three region requests are
 * independent of paging. Each returns a possibly empty list to the view, and on failure each only
 * hides loading.
 */
package com.ralsatro.searchs.presenter.center;

import android.content.Context;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.center.AreaDesignInfo;
import com.ralsatro.searchs.entity.center.AreaListData;
import com.ralsatro.searchs.entity.center.CaseCenterData;
import com.ralsatro.searchs.entity.center.CityDesignInfo;
import com.ralsatro.searchs.entity.center.CityListData;
import com.ralsatro.searchs.entity.center.DesignsInfo;
import com.ralsatro.searchs.entity.center.ProvinceListData;
import com.ralsatro.searchs.entity.warehouse.ProvinceData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.CaseCenterView;

import java.util.ArrayList;
import java.util.List;

public class CaseCenterPresenter extends BasePresenter<CaseCenterView> {
    /**
     * This is the next page to request. It starts at 1 and only changes in the list callbacks or
     * in the reset at the top of the list method.
     */
    private int pageIndex = 1;

    public CaseCenterPresenter(Context context, CaseCenterView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getWapSearchAppDesignListJSON(final int type, Integer vrBtnValue, String budgetId, Long constructionAreaId, String ot,
                                              Long modelHomeApartmentDesignId, Long apartmentLayout, Long renovationStyle, Long provinceId, Long modelHomeCityId,
                                              Long modelHomeAreaId, Long modelHomeCommunityId, Long modelHomeApartmentId, Long propertyType, Long hasBrandId, String keyWord) {

        // Types 2 and 4 send page 1. Types 1 and 3 reuse the stored value, so a type 1 call made
        // after several type 3 pages asks for the current page, not page 1.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        // All filter arguments are passed through unchanged, in this order, after the token, sign
        // and page. The nullable boxed types let a filter be left unset.
        addSubscription(BuildApi.getAPIService().getWapSearchAppDesignListJSON(
                AppUtil.getToken(),
                AppUtil.getSign(),
                pageIndex,
                vrBtnValue, budgetId, constructionAreaId, ot, modelHomeApartmentDesignId, apartmentLayout,
                renovationStyle, provinceId, modelHomeCityId, modelHomeAreaId, modelHomeCommunityId, modelHomeApartmentId,
                propertyType, hasBrandId, keyWord
        ), new ApiCallback<HttpResult<CaseCenterData>>() {
            @Override
            public void onSuccess(HttpResult<CaseCenterData> model) {
                // The designs are copied into a new list, so the view gets its own list. A null or
                // empty server list both become an empty list here.
                List<DesignsInfo> list = new ArrayList<>();

                if (model.getData().getModelHomeDesigns().getData() != null && model.getData().getModelHomeDesigns().getData().size() > 0) {
                    list.addAll(model.getData().getModelHomeDesigns().getData());
                }

                mvpView.showLayoutContent();
                mvpView.hideLoad();

                // Example trace: type 1 returns items, so the page goes from 1 to 2. Type 3
                // returns items, so it goes to 3. Type 3 returns nothing, so loadNoMore is called
                // and the page stays at 3. For type 4 no case matches, so only the content and
                // loading updates above run.
                switch (type) {
                    // Type 1 is the first load. An empty result switches to the empty layout and
                    // leaves the page unchanged.
                    case 1:
                        if (list.size() > 0) {
                            mvpView.getCaseListSucceed(type, list, model.getData().getAllSelects());
                            pageIndex++;
                        } else {
                            //无数据
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    // Type 2 is a refresh. Refresh is stopped before the result is shown, whether
                    // the list is empty or not.
                    case 2:
                        mvpView.stopRefresh();

                        if (list.size() > 0) {
                            mvpView.getCaseListSucceed(type, list, model.getData().getAllSelects());
                        } else {
                            //无数据
                            mvpView.showLayoutEmpty();
                        }
                        // The page is set to 2 even when page 1 came back empty, so the next type
                        // 3 call asks for page 2.
                        pageIndex = 2;
                        break;
                    // Type 3 appends a page. An empty page signals that there is nothing more, not
                    // the empty layout, so rows already shown stay visible.
                    case 3:
                        if (list.size() > 0) {
                            mvpView.getCaseListSucceed(type, list, model.getData().getAllSelects());
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hideLoad();

                // Failures never change pageIndex, so retrying the same type requests the same
                // page. Each type undoes its own loading indicator: type 1 shows the error layout,
                // type 2 stops refreshing, and type 3 marks load-more as failed.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errorCode);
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

    //选择省
    public void toGetProvinceListDataReq() {
        // The province request needs only the token and sign; its result feeds the province
        // filter.
        addSubscription(BuildApi.getAPIService().toGetProvinceList(
                AppUtil.getToken(),
                AppUtil.getSign()), new ApiCallback<HttpResult<ProvinceListData>>() {
            @Override
            public void onSuccess(HttpResult<ProvinceListData> model) {
                mvpView.hideLoad();

                List<ProvinceData> list = new ArrayList<>();
                if (model.getData().getProvinceDesign() != null && model.getData().getProvinceDesign().size() > 0)
                    list.addAll(model.getData().getProvinceDesign());

                // The view always receives a list, even an empty one, so it can clear its picker
                // when the server returns no provinces.
                mvpView.getProvinceSuccess(list);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //选择市
    public void toGetCityListDataReq(final boolean isFirst, Long territorialId) {
        // territorialId selects which province's cities are fetched. isFirst is not sent to the
        // server; the callback passes it back to the view unchanged.
        addSubscription(BuildApi.getAPIService().toGetCityList(
                AppUtil.getToken(),
                AppUtil.getSign(),
                territorialId), new ApiCallback<HttpResult<CityListData>>() {
            @Override
            public void onSuccess(HttpResult<CityListData> model) {
                mvpView.hideLoad();

                List<CityDesignInfo> list = new ArrayList<>();
                if (model.getData().getCityDesign() != null && model.getData().getCityDesign().size() > 0)
                    list.addAll(model.getData().getCityDesign());

                // The isFirst flag given to the request comes back here, letting the view tell
                // apart the two kinds of city request.
                mvpView.getCitySuccess(isFirst, list);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //选择区
    public void toGetAreaListDataReq(Long territorialId, Long divisionId) {
        // Both territorialId and divisionId are sent, so the area list is scoped to one province
        // and city pair.
        addSubscription(BuildApi.getAPIService().toGetAreaList(
                AppUtil.getToken(),
                AppUtil.getSign(),
                territorialId, divisionId), new ApiCallback<HttpResult<AreaListData>>() {
            @Override
            public void onSuccess(HttpResult<AreaListData> model) {
                mvpView.hideLoad();

                List<AreaDesignInfo> list = new ArrayList<>();
                if (model.getData().getAreaDesign() != null && model.getData().getAreaDesign().size() > 0)
                    list.addAll(model.getData().getAreaDesign());

                mvpView.getAreaSuccess(list);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Like the province and city calls, a failure only hides loading and sends no
                // list, so the picker keeps its previous entries.
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
