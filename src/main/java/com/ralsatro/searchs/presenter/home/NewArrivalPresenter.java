/*
 * Loads paged product search results for a list screen, passes them to a NewArrivalView, and asks
 * the server to update a member's category choice. getProductListReq turns the selected filter set
 * into a brand string and an attribute string through parseSelectMap, then requests the current
 * page. When the reply arrives, the request type decides which view calls run and how pageIndex
 * moves, and parseCategory finds the checked category id in the returned filter groups. pageIndex
 * is the only state kept between calls, so the page each request asks for depends on how this
 * presenter's earlier requests ended.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.good.ProductCategory;
import com.ralsatro.searchs.entity.good.SingleData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.NewArrivalView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewArrivalPresenter extends BasePresenter<NewArrivalView> {
    /**
     * Next page to request, starting at 1. Only the success callback moves it, apart from the
     * reset to 1 before a type 2 or 4 request, so a failed request leaves it where it was.
     */
    private int pageIndex = 1;//页码

    public NewArrivalPresenter(Context context, NewArrivalView newArrivalViewer) {
        this.context = context;
        attachView(newArrivalViewer);
    }

    /**
     * type selects the flow: 1 and 3 use the current page and 2 and 4 restart at page 1. If a type
     * 3 page is empty, the view gets loadNoMore. Any other type value gets only showLayoutContent
     * on success and nothing on failure. mode is handed back to the view unchanged.
     */
    public void getProductListReq(final int type, String cate, String priceStart,
                                  String priceEnd, final Integer orderType, Set<Attribute> selectMap, final Attribute cateDes, String categoryIds,
                                  final int mode, long categoryTagId, int shopType, int star, Integer np) {
        Map<Integer, String> selectMapSearch = parseSelectMap(selectMap);
        if (cateDes != null) {
            cate = cateDes.getCategoryId() + "";
            Log.d("Dev", "说明选中了分类====categoryId======>" + cate);
        }
        // Refresh (2) and reload (4) reset the page before the request is built, so earlier paging
        // has no effect on them.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        // The two requests differ only in categoryTagId, which is sent as null when a category is
        // selected. memberId is sent as null when it is empty.
        addSubscription(cateDes != null ? BuildApi.getAPIService().getProductData(
                pageIndex, cate, "", orderType, null, priceStart,
                priceEnd, selectMapSearch.get(0), selectMapSearch.get(1), "", "",
                categoryIds, np,
                TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, 1, shopType, star, null, HomeApp.substationType)
                : BuildApi.getAPIService().getProductData(
                pageIndex, cate, "", orderType, null, priceStart,
                priceEnd, selectMapSearch.get(0), selectMapSearch.get(1), "", "",
                categoryIds, np,
                TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), categoryTagId, 1, shopType, star, null, HomeApp.substationType), new ApiCallback<SingleData>() {
            @Override
            public void onSuccess(SingleData searchInfo) {
                // Null product or filter sections become empty lists, so the cases below branch
                // only on size.
                List<GoodItem> products = new ArrayList<>();
                List<PropItem> propItems = new ArrayList<>();
                if (searchInfo.getProducts() != null) {
                    products.addAll(searchInfo.getProducts().getData());
                }
                if (searchInfo.getPropItems() != null) {
                    propItems.addAll(searchInfo.getPropItems());
                }
                // The content layout is shown first, so an empty result switches straight to the
                // empty layout afterwards.
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (products.size() > 0) {
                            mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (products.size() > 0) {
                            mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // After a refresh the next page is 2 even when page 1 was empty. For
                        // example, a refresh fetches page 1 and sets 2, then a type 3 request
                        // fetches page 2 and, if it has products, moves to 3.
                        pageIndex = 2;
                        break;
                    case 3://加载更多
                        if (products.size() > 0) {
                            mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                    case 4:
                        mvpView.hideLoad();
                        if (products.size() > 0) {
                            mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                            // Type 4 still gives the empty lists to the view after it shows the
                            // empty layout, and pageIndex stays at 1.
                            mvpView.getDataSuccess(type, products, propItems, mode, searchInfo.getKeywordFlag(), parseCategory(propItems));
                        }
                        break;


                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // pageIndex is not touched here, so after a failed type 2 or 4 request it stays at
                // the 1 it was reset to.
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
     * 获取当前分类id
     */
    private long parseCategory(List<PropItem> propItems) {
        // Scans groups and their attributes in list order and keeps overwriting the result, so it
        // returns the id of the last checked attribute, or 0 when none is checked. With checked
        // ids 5 and then 9 it returns 9. Each PropItem's attribute list must be non-null, because
        // its size() is called.
        long categoryId = 0;
        for (int i = 0; i < propItems.size(); i++) {
            for (int j = 0; j < propItems.get(i).getAttributes().size(); j++) {
                if (propItems.get(i).getAttributes().get(j).getIsChecked() == Attribute.STATE_TRUE) {
                    categoryId = propItems.get(i).getAttributes().get(j).getCategoryId();
                }
            }
        }
        return categoryId;
    }

    /**
     * A null cateDes sends an empty category string. hideLoad runs on both outcomes. A reply
     * flagged as an error shows a fixed failure toast, while a transport failure shows the message
     * it carried.
     */
    public void updateCategoryReq(Attribute cateDes) {
        String cate = "";
        if (cateDes != null) {
            cate = cateDes.getCategoryId() + "";
        }
        addSubscription(BuildApi.getAPIService().updateCategory(cate, HomeApp.memberId), new ApiCallback<ProductCategory>() {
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
     * 处理筛选
     */
    private static Map<Integer, String> parseSelectMap(Set<Attribute> selectedValues) {
        // Brand ids are joined with commas under key 0 and attribute id-and-value strings with
        // semicolons under key 1, with separators only between entries. Both keys are always set,
        // as empty strings when the set is null or empty. For example, brands 12 and 40 give
        // "12,40" or "40,12", because the order follows the set's iteration.
        Map<Integer, String> selectMap = new HashMap<>();
        StringBuilder builderBrand = new StringBuilder();
        StringBuilder builderAttribute = new StringBuilder();
        if (selectedValues != null && selectedValues.size() > 0) {
            List<Attribute> sList = new ArrayList<>(selectedValues);
            List<Attribute> brandList = new ArrayList<>();
            List<Attribute> attributeList = new ArrayList<>();
            for (int i = 0; i < sList.size(); i++) {
                if (sList.get(i).isBrand()) {
                    brandList.add(sList.get(i));
                } else {
                    attributeList.add(sList.get(i));
                }
            }
            for (int i = 0; i < brandList.size(); i++) {
                builderBrand.append(brandList.get(i).getBrandId() + "");
                if (i < brandList.size() - 1) {
                    builderBrand.append(",");
                }
            }
            for (int i = 0; i < attributeList.size(); i++) {
                builderAttribute.append(attributeList.get(i).getAttributeIdAndAttributeValueId() + "");
                if (i < attributeList.size() - 1) {
                    builderAttribute.append(";");
                }
            }
        }
        selectMap.put(0, builderBrand.toString());
        selectMap.put(1, builderAttribute.toString());
        return selectMap;
    }


}
