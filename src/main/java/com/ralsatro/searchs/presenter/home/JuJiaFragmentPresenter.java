/*
 * Loads paged product lists for a JuJiaFragmentView and separately posts a chosen category to the
 * server. getProductListReq turns the selected filter attributes into brand and property strings
 * through parseSelectMap and sends the request with the current pageIndex. On success it picks the
 * view callbacks by the type code, advances pageIndex, and uses parseCategory to tell the view
 * which category is checked in the returned filters. pageIndex is the only state kept between
 * calls, so requests of every type read and write the same counter.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;
import android.text.TextUtils;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.good.ProductCategory;
import com.ralsatro.searchs.entity.good.SingleData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.JuJiaFragmentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * pageIndex is the page actually sent to the server. The filterType argument of
 * getProductListReq is only handed back to the view.
 */
public class JuJiaFragmentPresenter extends BasePresenter<JuJiaFragmentView> {
    /**
     * Starts at 1. Types 2 and 4 reset it to 1 before sending, and successful responses move it
     * forward, so a type 3 call made after a type 2 success asks for page 2.
     */
    private int pageIndex = 1;

    public JuJiaFragmentPresenter(Context context, JuJiaFragmentView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * type decides both the page reset and which view methods answer. Types 1 and 3 keep the
     * current page, while types 2 and 4 start over at page 1. A failure leaves pageIndex as it
     * stood after that reset.
     */
    public void getProductListReq(final int type, String categoryId, String minPrice, String maxPrice,
                                  Integer orderType, Set<Attribute> attributes, Attribute attribute, String categoryIds,
                                  final int filterType, long categoryTagId, int shopType, int star) {
        Map<Integer, String> selectMap;
        // The map always holds both keys 0 and 1, so the get calls below pass an empty string
        // rather than null when nothing is selected.
        selectMap = parseSelectMap(attributes);
        String cateId = categoryId;
        // A selected category attribute overrides the categoryId argument; for example, an
        // attribute with category id 12 sends "12" whatever categoryId was.
        if (attribute != null) {
            cateId = attribute.getCategoryId() + "";
        }
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        // a selected category attribute drops the service type filter
        addSubscription(attribute != null
                ? BuildApi.getAPIService().getProductData(pageIndex, cateId, "", orderType,
                    null, minPrice, maxPrice, selectMap.get(0), selectMap.get(1), "", "", categoryIds, null
                    , TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, 1, shopType, star, null,HomeApp.substationType)
                : BuildApi.getAPIService().getProductData(pageIndex, cateId, "", orderType,
                    null, minPrice, maxPrice, selectMap.get(0), selectMap.get(1), "", "", categoryIds, null
                    , TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), categoryTagId, 1, shopType, star, null,HomeApp.substationType),
                new ApiCallback<SingleData>() {
            @Override
            public void onSuccess(SingleData model) {
                List<GoodItem> goodsList = new ArrayList<>();
                List<PropItem> tempInfo = new ArrayList<>();
                // Missing products or filters leave these lists empty, which sends the switch
                // below into its empty branches.
                if (model.getProducts() != null) {
                    goodsList.addAll(model.getProducts().getData());
                }
                if (model.getPropItems() != null) {
                    tempInfo.addAll(model.getPropItems());
                }

                mvpView.showLayoutContent();
                // Types 1 and 3 advance the page only when items came back, so an empty page is
                // asked for again next time rather than skipped.
                switch (type) {
                    case 1:
                        if (goodsList.size() > 0) {
                            mvpView.getDataSuccess(type, goodsList, tempInfo, filterType, model.getKeywordFlag(), parseCategory(tempInfo));
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;

                    case 2:
                        mvpView.stopRefresh();
                        if (goodsList.size() > 0) {
                            mvpView.getDataSuccess(type, goodsList, tempInfo, filterType, model.getKeywordFlag(), parseCategory(tempInfo));
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Set to 2 even when the result was empty, because this branch always
                        // fetched page 1.
                        pageIndex = 2;
                        break;

                    case 3:
                        if (goodsList.size() > 0) {
                            mvpView.getDataSuccess(type, goodsList, tempInfo, filterType, model.getKeywordFlag(), parseCategory(tempInfo));
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;

                    case 4:
                        mvpView.hideLoad();
                        if (goodsList.size() > 0) {
                            mvpView.getDataSuccess(type, goodsList, tempInfo, filterType, model.getKeywordFlag(), parseCategory(tempInfo));
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                            mvpView.getDataSuccess(type, goodsList, tempInfo, filterType, model.getKeywordFlag(), parseCategory(tempInfo));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Type 1 replaces the content with an error layout. Types 2 and 4 call stopRefresh
                // or hideLoad and then show a toast. Type 3 calls loadMoreFail.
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

        });

    }

    /**
     * 更新upCid
     */
    public void updateCategoryReq(Attribute attribute) {
        // A null attribute sends an empty cid.
        String cid = "";
        if (attribute != null) {
            cid = attribute.getCategoryId() + "";
        }
        // The view hears only of a non-error answer, and it gets the cid the server returns rather
        // than the one sent. An error answer or a failure ends in a toast after hideLoad.
        addSubscription(BuildApi.getAPIService().updateCategory(cid, HomeApp.memberId), new ApiCallback<ProductCategory>() {
            @Override
            public void onSuccess(ProductCategory model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.updateCategorySuccess(model.getCid());
                } else {
                    showTopToast("加载失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 解析当前选中的categoryId
     */
    private long parseCategory(List<PropItem> tempList) {
        // Scans every attribute of every PropItem and keeps the category id of the last one whose
        // isChecked equals Attribute.STATE_TRUE. With checked attributes in two items, the later
        // item wins. It returns 0 when nothing is checked or the list is empty.
        long categoryId = 0;
        for (int i = 0; i < tempList.size(); i++) {
            for (int j = 0; j < tempList.get(i).getAttributes().size(); j++) {
                if (tempList.get(i).getAttributes().get(j).getIsChecked() == Attribute.STATE_TRUE) {
                    categoryId = tempList.get(i).getAttributes().get(j).getCategoryId();
                }
            }
        }
        return categoryId;
    }

    /**
     * Splits the set into brand and non-brand attributes and joins each group. Brand ids are
     * joined with commas under key 0, and getAttributeIdAndAttributeValueId values with semicolons
     * under key 1. Two brands with ids 5 and 9 give "5,9", in the set's iteration order. A null or
     * empty set gives two empty strings.
     */
    private static Map<Integer, String> parseSelectMap(Set<Attribute> tempList) {
        Map<Integer, String> selectMap = new HashMap<>();
        StringBuilder extBrandBuild = new StringBuilder();
        StringBuilder extPropBuild = new StringBuilder();
        if (tempList != null) {
            if (tempList.size() > 0) {
                //品牌ID参数
                List<Attribute> attributes = new ArrayList<>(tempList);
                List<Attribute> brandIdList = new ArrayList<>();
                List<Attribute> attributeIdList = new ArrayList<>();
                for (int i = 0; i < attributes.size(); i++) {
                    if (attributes.get(i).isBrand()) {
                        //如果是品牌
                        brandIdList.add(attributes.get(i));
                    } else {
                        attributeIdList.add(attributes.get(i));
                    }
                }

                for (int i = 0; i < brandIdList.size(); i++) {
                    extBrandBuild.append("" + brandIdList.get(i).getBrandId());
                    if (i < brandIdList.size() - 1) {
                        extBrandBuild.append(",");
                    }
                }

                for (int i = 0; i < attributeIdList.size(); i++) {
                    extPropBuild.append(attributeIdList.get(i).getAttributeIdAndAttributeValueId());
                    if (i < attributeIdList.size() - 1) {
                        extPropBuild.append(";");
                    }
                }
            }
        }
        selectMap.put(0, extBrandBuild.toString());
        selectMap.put(1, extPropBuild.toString());
        return selectMap;
    }
}
