/*
 * Loads pages of products for a list screen. The user's selected brand and attribute filters are
 * turned into comma- and semicolon-joined id strings, and the shared API service is asked for the
 * current page. The two list methods share the pageIndex counter: a type 2 or 4 request restarts
 * at page 1, each successful page with items moves the counter on, and type 3 calls then fetch the
 * following page. Each response is flattened into product and property lists, and the checked
 * property's category id is recovered; the type then decides which view callbacks run.
 * getProductListReq also keeps the last brand id string in brandIds across calls.
 */
package com.ralsatro.searchs.presenter.product;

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
import com.ralsatro.searchs.view.ProductListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All requests go through addSubscription, and every callback reaches the view through mvpView;
 * onFinish is empty in each callback.
 */
public class ProductListPresenter extends BasePresenter<ProductListView>{

    /**
     * Next page to request, starting at 1. It is reset to 1 before a type 2 or 4 request and
     * otherwise changed only in success callbacks: type 2 sets it to 2, and types 1, 3 and 4 add
     * one when the page had items. Example: a type 2 request asks for page 1 and leaves 2; a
     * following type 3 call asks for page 2 and, if items arrive, leaves 3.
     */
    private int pageIndex = 1;
    /**
     * Brand id string sent by getProductListReq and passed back to the view with each result. It
     * lives across calls, so a call that selects no brand either keeps the caller's brandIds
     * argument or clears it to null when isRest is true.
     */
    String brandIds = null;

    /**
     * Takes the context first and the view second, stores the context and attaches the view.
     */
    public ProductListPresenter(Context context, ProductListView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 获取商品列表
     */
    public void getProductListReq(final int type,
                                  String categoryId,
                                  String productId,
                                  String minPrice,
                                  String maxPrice,
                                  Integer wwwType,
                                  int orderType,
                                  String supplyId,
                                  String keyword,
                                  Set<Attribute> filterMap,
                                  Attribute category,
                                  String categoryIds,
                                  final int filterType,
                                  long bigCategoryId,
                                  String brandIds,
                                  int shopType,
                                  int star,
                                  boolean isRest,
                                  Integer substationType) {

        // The filter set becomes key 0 for the joined brand ids and key 1 for the joined non-brand
        // attribute ids. Both keys are always present, holding an empty string when nothing of
        // that kind is selected.
        Map<Integer, String> parsedFilterMap = parseSelectMap(filterMap);
        // A non-null category object overrides the categoryId argument with its own id as text.
        String queryCategory = categoryId;
        if(category != null) {
            queryCategory = category.getCategoryId() + "";
        }

        // Types 2 and 4 restart from the first page; types 1 and 3 use whatever page the last
        // successful response left.
        if(type == 2 || type == 4) {
            pageIndex = 1;
        }
        // Since parseSelectMap always stores key 0, this test holds, and the choice turns on
        // whether any brand was selected. With none selected, isRest clears the stored brands;
        // otherwise the brandIds argument (which shadows the field) is kept. With brands selected,
        // the joined ids replace it whatever isRest is, e.g. selected brands 5 and 9 give "5,9".
        if (parsedFilterMap.get(0) != null) {
            if(parsedFilterMap.get(0).isEmpty()){
                if (isRest) {
                    this.brandIds = null;
                } else {
                    this.brandIds = brandIds;
                }
                Log.d("关键字", "----parsedFilterMap.get(0)--1-null-->" + this.brandIds);
            }else {
                this.brandIds = parsedFilterMap.get(0);
                Log.d("关键字", "----parsedFilterMap.get(0)--2--->" + this.brandIds);
            }
        }else{
            Log.d("关键字", "----parsedFilterMap.get(0)--3--->");
        }


        // The two branches send the same request except for the big category: with a category
        // object it goes as null, without one bigCategoryId is boxed and sent.
        if(category != null) {
            // An empty HomeApp.memberId is sent as null; any other value goes through
            // Long.valueOf, which throws NumberFormatException if the text is not a number.
            addSubscription(BuildApi.getAPIService().getProductData(pageIndex, queryCategory, productId, (Integer) orderType, wwwType, minPrice, maxPrice,
                            this.brandIds, parsedFilterMap.get(1), supplyId, keyword, categoryIds, null,
                    TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId),
                            null, 1, shopType, star, null, substationType),
                    new ApiCallback<SingleData>() {
                        @Override
                        public void onSuccess(SingleData model) {
                            // Fresh lists are filled from the response, so a missing products or
                            // property section yields an empty list rather than null for the view.
                            List<GoodItem> goodItems = new ArrayList<>();
                            List<PropItem> propItems = new ArrayList<>();
                            if (model.getProducts() != null) {
                                goodItems.addAll(model.getProducts().getData());
                            }
                            if (model.getPropItems() != null) {
                                propItems.addAll(model.getPropItems());
                            }

                            // The content layout is shown for every successful response before the
                            // type chooses the follow-up.
                            mvpView.showLayoutContent();
                            switch (type) {
                                // Type 1 delivers items together with the category id from
                                // parseCategory and the current brand field, then advances the
                                // page. An empty page shows the empty layout and leaves pageIndex
                                // as it was.
                                case 1:
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------35-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                // Type 2 ends the refresh first. pageIndex becomes 2 even for an
                                // empty page, because this request always asked for page 1.
                                case 2:
                                    mvpView.stopRefresh();
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------36-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    pageIndex = 2;
                                    break;
                                // Type 3 appends a page. An empty page calls loadNoMore and leaves
                                // pageIndex unchanged, so another type 3 call would ask for the
                                // same page again.
                                case 3:
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------37-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                        pageIndex++;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                                // Type 4 hides loading and advances the page when items arrived.
                                case 4:
                                    mvpView.hideLoad();
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------38-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                        pageIndex++;
                                    } else {
                                        // With no items, type 4 shows the empty layout and still
                                        // passes the empty lists to getDataSuccess, so the view
                                        // gets the response's category, keyword and keyword flag.
                                        mvpView.showLayoutEmpty();
                                        Log.d("搜索", "-------39-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Failures are handled by type: 1 shows the error layout with the
                            // code, 2 ends the refresh and toasts, 3 marks load-more as failed,
                            // and 4 hides loading and toasts. pageIndex is not touched, so a retry
                            // asks for the same page.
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
        } else {
            // Same request as above except that bigCategoryId is boxed and sent, because no
            // category object was given.
            addSubscription(BuildApi.getAPIService().getProductData(pageIndex, queryCategory, productId, (Integer) orderType, wwwType, minPrice, maxPrice,
                            this.brandIds, parsedFilterMap.get(1), supplyId, keyword, categoryIds, null,
                    TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId),
                            Long.valueOf(bigCategoryId), 1, shopType, star, null, substationType),
                    new ApiCallback<SingleData>() {
                        @Override
                        public void onSuccess(SingleData model) {
                            // Response handling below matches the branch above case by case,
                            // including the page updates and the brand field passed to the view.
                            List<GoodItem> goodItems = new ArrayList<>();
                            List<PropItem> propItems = new ArrayList<>();
                            if (model.getProducts() != null) {
                                goodItems.addAll(model.getProducts().getData());
                            }
                            if (model.getPropItems() != null) {
                                propItems.addAll(model.getPropItems());
                            }

                            mvpView.showLayoutContent();
                            switch (type) {
                                case 1:
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------35-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 2:
                                    mvpView.stopRefresh();
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------36-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    pageIndex = 2;
                                    break;
                                case 3:
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------37-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                        pageIndex++;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                                case 4:
                                    mvpView.hideLoad();
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------38-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                        Log.d("搜索", "-------39-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), ProductListPresenter.this.brandIds);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Failure handling is the same per-type mapping as above and leaves
                            // pageIndex alone.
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
    }

    //获取这个列表分类的id集合
    private long parseCategory(List<PropItem> list, long receiveId) {
        // Returns receiveId only when there are no property sections. Otherwise it starts at 0 and
        // scans every attribute of every section, so the last checked one in list order wins, and
        // 0 comes back if none is checked. Example: sections [[a unchecked, b checked with id 12],
        // [c checked with id 30]] give 30.
        long lastCategoryId = receiveId;
        if (list.size() > 0) {
            lastCategoryId = 0;
            for(int i = 0;i<list.size();i++){
                for (int j = 0; j < list.get(i).getAttributes().size(); j++) {
                    // Only attributes whose getIsChecked equals Attribute.STATE_TRUE count as
                    // selected.
                    if (list.get(i).getAttributes().get(j).getIsChecked() == Attribute.STATE_TRUE) {
                        lastCategoryId = list.get(i).getAttributes().get(j).getCategoryId();
                    }
                }
            }

        }

        return lastCategoryId;
    }

    /**
     * 更改分类信息
     */
    public void updateCategoryReq(Attribute attribute) {
        // A null attribute sends an empty category id string rather than null.
        String inputCategoryId = "";
        if (attribute != null) {
            inputCategoryId = attribute.getCategoryId() + "";
        }

        // The member id goes as the raw HomeApp string, not converted to a number as in the list
        // requests.
        addSubscription(BuildApi.getAPIService().updateCategory(inputCategoryId, HomeApp.memberId),
                new ApiCallback<ProductCategory>() {
                    @Override
                    public void onSuccess(ProductCategory model) {
                        // Loading is hidden for both outcomes. A successful response passes the
                        // server's category id to updateCategorySuccess.
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.updateCategorySuccess(model.getCid());
                        } else {
                            // A flagged error shows a fixed top toast text instead of the server's
                            // message.
                            showTopToast("加载失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure hides loading and shows the failure message as a top
                        // toast.
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //将筛选条件按type合并
    private static Map<Integer, String> parseSelectMap(Set<Attribute> selectSet) {
        // Both builders stay empty for a null or empty set, so in that case the map holds "" under
        // keys 0 and 1.
        Map<Integer, String> resultIds = new HashMap<>();
        StringBuilder brandBuilder = new StringBuilder();
        StringBuilder attributeBuilder = new StringBuilder();
        if (selectSet != null) {
            if (selectSet.size() > 0) {
                // The set is copied to a list, and the joined order follows that copy's order,
                // i.e. the set's iteration order.
                List<Attribute> selectList = new ArrayList<>(selectSet);
                //品牌id集合
                List<Attribute> brandIds = new ArrayList<>();
                //属性id集合
                List<Attribute> attributeIds = new ArrayList<>();

                // isBrand splits the selection into brand entries and all other attributes.
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).isBrand()) {
                        brandIds.add(selectList.get(i));
                    } else {
                        attributeIds.add(selectList.get(i));
                    }
                }

                // Brand ids are joined with commas and no trailing separator: brand ids 5 and 9
                // give "5,9", and a single brand gives just its id.
                for (int i = 0; i < brandIds.size(); i++) {
                    brandBuilder.append(brandIds.get(i).getBrandId() + "");
                    if (i < brandIds.size() - 1) {
                        brandBuilder.append(",");
                    }
                }

                // Non-brand entries contribute getAttributeIdAndAttributeValueId and are joined
                // with semicolons, so two entries give "first;second" with no trailing semicolon.
                for (int i = 0; i < attributeIds.size(); i++) {
                    attributeBuilder.append(attributeIds.get(i).getAttributeIdAndAttributeValueId());
                    if (i < attributeIds.size() - 1) {
                        attributeBuilder.append(";");
                    }
                }
            }
        }

        // Keys 0 and 1 are written unconditionally, which lets callers read them without a null
        // check on the map entry.
        resultIds.put(0, brandBuilder.toString());
        resultIds.put(1, attributeBuilder.toString());

        return resultIds;
    }

    /**
     * Like getProductListReq but with no product, supplier or keyword arguments. Brands come
     * straight from the current selection, the brand field is left alone, and the view receives
     * the brand ids returned in the response.
     */
    public void getNewProductListReq(final int type,
                                  String categoryId,
                                  String startPrice,
                                  String endPrice,
                                  Integer orderType,
                                  Set<Attribute> filterMap,
                                  Attribute category,
                                  String categoryIds,
                                  final int filterType,
                                  long bigCategoryId,
                                     int shopType,
                                     int star,
                                     Integer substationType) {

        // Filters are parsed the same way, but the joined brands go straight into the request, and
        // the brandIds field and an isRest choice play no part here.
        Map<Integer, String> parsedFilterMap = parseSelectMap(filterMap);
        String queryCategory = categoryId;
        if(category != null) {
            queryCategory = category.getCategoryId() + "";
        }

        // As in getProductListReq, types 2 and 4 restart at page 1 and the other types reuse the
        // current page.
        if(type == 2 || type == 4) {
            pageIndex = 1;
        }

        // A category object sends null as the big category; its absence sends bigCategoryId. In
        // both branches the product id, supplier and keyword go as empty strings, wwwType as null,
        // and the argument after categoryIds is 4 instead of null.
        if(category != null) {
            // An empty HomeApp.memberId is sent as null; any other value is parsed with
            // Long.valueOf, which throws on non-numeric text.
            addSubscription(BuildApi.getAPIService().getProductData(pageIndex, queryCategory, "", orderType, null, startPrice, endPrice,
                            parsedFilterMap.get(0), parsedFilterMap.get(1), "", "", categoryIds, (Integer) 4,
                            TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, 1, shopType, star,
                            null, substationType),
                    new ApiCallback<SingleData>() {
                        @Override
                        public void onSuccess(SingleData model) {
                            // Missing product or property sections again become empty lists before
                            // the view is called.
                            List<GoodItem> goodItems = new ArrayList<>();
                            List<PropItem> propItems = new ArrayList<>();
                            if (model.getProducts() != null) {
                                goodItems.addAll(model.getProducts().getData());
                            }
                            if (model.getPropItems() != null) {
                                propItems.addAll(model.getPropItems());
                            }

                            mvpView.showLayoutContent();
                            // Page updates per type match getProductListReq: types 1, 3 and 4
                            // advance only when items arrived, and type 2 always leaves page 2.
                            switch (type) {
                                case 1:
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------30-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 2:
                                    mvpView.stopRefresh();
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------31-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    pageIndex = 2;
                                    break;
                                case 3:
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------32-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                        pageIndex++;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                                case 4:
                                    mvpView.hideLoad();
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------33-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                        pageIndex++;
                                    } else {
                                        // As before, an empty type 4 result shows the empty layout
                                        // and still calls getDataSuccess with empty lists.
                                        mvpView.showLayoutEmpty();
                                        Log.d("搜索", "-------34-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Failures use the same per-type view calls as getProductListReq and
                            // leave pageIndex unchanged.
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
        } else {
            // Same request with bigCategoryId boxed and sent, because no category object was
            // given.
            addSubscription(BuildApi.getAPIService().getProductData(pageIndex, queryCategory, "", orderType, null, startPrice, endPrice,
                            parsedFilterMap.get(0), parsedFilterMap.get(1), "", "", categoryIds, (Integer) 4,
                            TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), Long.valueOf(bigCategoryId),
                            1, shopType, star, null, substationType),
                    new ApiCallback<SingleData>() {
                        @Override
                        public void onSuccess(SingleData model) {
                            List<GoodItem> goodItems = new ArrayList<>();
                            List<PropItem> propItems = new ArrayList<>();
                            if (model.getProducts() != null) {
                                goodItems.addAll(model.getProducts().getData());
                            }
                            if (model.getPropItems() != null) {
                                propItems.addAll(model.getPropItems());
                            }

                            // The content layout is shown first, then each type behaves exactly as
                            // in the branch above.
                            mvpView.showLayoutContent();
                            switch (type) {
                                case 1:
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------30-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 2:
                                    mvpView.stopRefresh();
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------31-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    // Type 2 leaves page 2 next regardless of whether items
                                    // arrived.
                                    pageIndex = 2;
                                    break;
                                case 3:
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------32-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                        pageIndex++;
                                    } else {
                                        // An empty type 3 page calls loadNoMore without advancing
                                        // pageIndex.
                                        mvpView.loadNoMore();
                                    }
                                    break;
                                case 4:
                                    mvpView.hideLoad();
                                    if (goodItems.size() > 0) {
                                        Log.d("搜索", "-------33-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                        Log.d("搜索", "-------34-------");
                                        mvpView.getDataSuccess(type, goodItems, propItems, filterType, parseCategory(propItems, model.getCid()), model.getKeyword()
                                                , model.getKeywordFlag(), model.getBrandIds());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // A failure leaves pageIndex where it was, so a repeated request
                            // fetches the same page.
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
    }
}
