/*
 * Drives a building detail screen: it loads a model's detail data, reshapes the soft-furnishing
 * product map into one list per name plus ordered tab titles, and passes everything to the
 * attached view. It also sends two kinds of add-to-cart request, each encoding the chosen products
 * as one comma-separated id string, and checks, adds or cancels a collection. Every request goes
 * through addSubscription with an ApiCallback whose onSuccess inspects isError, whose onFailure
 * reports a code or message, and whose onFinish does nothing. The titles field is shared state:
 * parseSoftProduct rebuilds it and the detail success callback reads it right after. Each request
 * identifies the user by HomeApp.memberId.
 */
package com.ralsatro.searchs.presenter.building;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.building.BuildingDetailData;
import com.ralsatro.searchs.entity.building.BuildingTitle;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.BuildingDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BuildingDetailPresenter extends BasePresenter<BuildingDetailView> {

    /**
     * Tab titles for the soft-furnishing groups. Each parseSoftProduct call replaces this with a
     * new list, so it reflects only the latest detail response.
     */
    private List<BuildingTitle> titles;

    /**
     * Stores the context inherited from BasePresenter and attaches the view that every callback
     * below reports to.
     */
    public BuildingDetailPresenter(Context context, BuildingDetailView pView) {
        this.context = context;
        attachView(pView);
    }


    /**
     * Success always switches to the content layout first. If the result then turns out to be an
     * error, the error layout replaces it.
     */
    public void getBuildingDetailReq(long modelId) {
        addSubscription(BuildApi.getAPIService().getBuildingDetailData(HomeApp.memberId, modelId),
                new ApiCallback<HttpResult<BuildingDetailData>>() {
                    @Override
                    public void onSuccess(HttpResult<BuildingDetailData> result) {
                        mvpView.showLayoutContent();
                        if (!result.isError()) {
                            if (result != null) {
                                LinkedHashMap<String, List<PackageProductItem>> picLists = new LinkedHashMap<>();
                                // Defaults to an empty map, so the view gets a non-null picture
                                // map when the response has no pictures or an empty map.
                                Map picList = new HashMap<>();
                                if (result.getData().getPicLists() != null && result.getData().getPicLists().size() > 0) {
                                    picList = result.getData().getPicLists();
                                }
                                //处理软装数据
                                picLists = parseSoftProduct(result.getData().getMapLists());
                                // parseSoftProduct has just rebuilt titles, so the titles and the
                                // reshaped map passed here come from the same response.
                                mvpView.getDataSuccess(
                                        picList,
                                        picLists,
                                        titles,
                                        result.getData().getModelHomeApartmentDesign()
                                );
                            }
                        } else {
                            // Server-flagged errors map to CODE_UNKNOWN, while transport failures
                            // in onFailure pass their own returnCode.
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


    //处理软装数据
    private LinkedHashMap<String, List<PackageProductItem>> parseSoftProduct(LinkedHashMap<String, List<PackageProductItem>> mapList) {
        // Each key has the form name--count. For key "A--3" the title gets text A and num 3, and
        // the list is stored under plain "A", in the incoming map's order. A key without "--" or
        // with a non-numeric count throws. Two keys with the same name keep only the later list,
        // but both titles remain.
        LinkedHashMap<String, List<PackageProductItem>> newMJLists = new LinkedHashMap<>();
        // A fresh list on each call, so titles from an earlier response never carry over.
        titles = new ArrayList<>();
        for (Map.Entry<String, List<PackageProductItem>> entry : mapList.entrySet()) {
            String[] mjKey = entry.getKey().toString().split("--");
            BuildingTitle title = new BuildingTitle();
            title.setTitle(mjKey[0]);
            title.setNum(Integer.valueOf(mjKey[1]));
            // The 全部 group is moved to the front of the titles, ahead of groups seen before it.
            // Its map entry keeps its original position.
            if (mjKey[0].equals("全部")) {
                titles.add(0, title);
            } else {
                titles.add(title);
            }
            List<PackageProductItem> value = entry.getValue();
            newMJLists.put(mjKey[0], value);
        }
        return newMJLists;
    }


    /**
     * Adds the chosen products of model modelId to the cart, with modelId sent as a decimal
     * string.
     */
    public void groupAddCarReq(long modelId, Set<PackageProductItem> products) {
        // Each product becomes productId:minutiaId, joined by commas in the set's iteration order.
        // For example, products (5,7) and (9,2) give "5:7,9:2", and an empty set gives an empty
        // string.
        String minutiaIds = spliceMinutiaIds(products);
        addSubscription(BuildApi.getAPIService().comAddCart(modelId + "", minutiaIds, HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The loading indicator is hidden on both success paths and on failure, so
                        // every outcome clears it.
                        mvpView.hideLoad();
                        if (!result.isError()) {
                            showTopToast("加入购物车成功");
                            // The cart is told to refresh before the view hears of the success.
                            IntentUtils.notifyUpdateCart();
                            mvpView.addCartSuccess();
                        } else {
                            showTopToast(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * Same flow as groupAddCarReq, but it calls allAddCart with the id and design name, and each
     * product also carries its package id.
     */
    public void allAddCarReq(Long id, String modelHomeApartmentDesignName, Set<PackageProductItem> products) {
        String minutiaIds = spliceBuildingMinutiaIds(products);
        addSubscription(BuildApi.getAPIService().allAddCart(id, modelHomeApartmentDesignName, minutiaIds, HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if (!result.isError()) {
                            showTopToast("加入购物车成功");
                            IntentUtils.notifyUpdateCart();
                            mvpView.addCartSuccess();
                        } else {
                            showTopToast(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    private static String spliceMinutiaIds(Set<PackageProductItem> products) {
        StringBuilder builder = new StringBuilder();
        List<PackageProductItem> list = new ArrayList<>();
        list.addAll(products);
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getProductId() + ":");
            builder.append(list.get(i).getProductMinutiaId());
            // The comma is left out after the last item, so the string has no trailing separator.
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        KLog.i("minutiaIds-----" + builder.toString());
        return builder.toString();
    }

    private static String spliceBuildingMinutiaIds(Set<PackageProductItem> products) {
        StringBuilder builder = new StringBuilder();
        List<PackageProductItem> list = new ArrayList<>();
        list.addAll(products);
        for (int i = 0; i < list.size(); i++) {
            // Each entry reads packageId--productId:minutiaId. For example, package 4, product 5
            // and minutia 7 give "4--5:7".
            builder.append(list.get(i).getPackageId() + "--");
            builder.append(list.get(i).getProductId() + ":");
            builder.append(list.get(i).getProductMinutiaId());
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        KLog.i("all minutiaIds-----" + builder.toString());
        return builder.toString();
    }

    /**
     * 判断是否收藏
     */
    public void judgeDesignCollectReq(long id) {
        // Sends the fixed value 17, the same one cancelCollectReq sends. The whole result goes to
        // the view, error or not, so the view must check isError itself. On failure the toast is
        // the only reaction; no loading indicator is hidden.
        addSubscription(BuildApi.getAPIService().judgeDesignCollect(id, HomeApp.memberId, 17),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.judgeCollectSuccess(result);
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    public void addCollectReq(long id) {
        addSubscription(BuildApi.getAPIService().buildAddCollection(id, HomeApp.memberId),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        // An error result shows a fixed toast rather than the server's message,
                        // unlike the cart requests.
                        if (!result.isError()) {
                            mvpView.addCollectSuccess(result);
                        } else {
                            showTopToast("收藏失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    public void cancelCollectReq(long id) {
        // Passes 17 as judgeDesignCollectReq does, plus an empty string as the last argument.
        addSubscription(BuildApi.getAPIService().designCancelCollect(id, HomeApp.memberId, 17, ""),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if (!result.isError()) {
                            mvpView.cancelCollectSuccess(result);
                        } else {
                            showTopToast("取消收藏失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int returnCode, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


}
