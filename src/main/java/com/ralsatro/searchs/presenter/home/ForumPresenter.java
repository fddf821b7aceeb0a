/*
 * Drives the forum page for ForumView by building a header list and paging through the forum's
 * products. getAdvertisingDataReq clears the shared objectList and may put an advertising block in
 * it. When the forum has a category tag, it then chains to getCategoryTagDataReq, which appends
 * the layout tags, sends the category lists to the view and posts them on the EventBus.
 * getProductListReq requests products page by page, keeping the page in pageIndex and gathering
 * results in tempGoodItems. Each success passes along objectList as it stands at that moment.
 */
package com.ralsatro.searchs.presenter.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.advertise.AdvertisingData;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.good.SingleData;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertising;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertisingData;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.entity.homeforum.ForumCategoryData;
import com.ralsatro.searchs.event.ForumCategoryEvent;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.ForumView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 论坛Presenter
 */
public class ForumPresenter extends BasePresenter<ForumView> {

    /**
     * Page number sent with the next product request. Types 1, 2 and 4 reset it to 1 and
     * successful loads move it forward, so a type 3 call continues from where the last one
     * stopped.
     */
    private int pageIndex = 1;
    /**
     * Header items shared by both request chains. getAdvertisingDataReq clears it and may put an
     * AdvertisingData first, getCategoryTagDataReq appends layout tags and an Integer 0, and every
     * getDataSuccess call hands it to the view with the products.
     */
    private List<Object> objectList;
    /**
     * Products and title strings gathered across pages. Types 1 and 2 replace it on success, types
     * 3 and 4 append to it, and isHaveAttribute searches it for a title already shown.
     */
    List<Object> tempGoodItems;
    public ForumPresenter(Context context, ForumView homeView) {
        this.context = context;
        attachView(homeView);
        objectList = new ArrayList<>();
    }

    //查询广告信息
    public void getAdvertisingDataReq(final HomeForumItem forumItemData, final int index) {

        // The request sends the forum id and the current member id. A response flagged as an error
        // is ignored with no view call, while a transport failure shows the error layout.
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(forumItemData.getForumId(), HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> model) {
                if (!model.isError()) {
                    // The header is rebuilt from scratch here, so the category request chained
                    // below appends to a fresh list rather than to a previous forum's items.
                    objectList.clear();
                    // Only the first advertising forum is used; its items become the single
                    // AdvertisingData at index 0.
                    if(model.getData().getAdvertisingInForums().size()>0){
                        AdvertisingData advertisingData = new AdvertisingData();
                        advertisingData.setAdvertisingItems(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                        objectList.clear();
                        objectList.add(advertisingData);
                    }
                    //再去查询分类数据
                    Log.d("家用电器", "forumItemData.getCategoryTagId()----->" + forumItemData.getCategoryTagId());
                    // With a category tag the header is finished by the category request.
                    // Otherwise the view gets the advertising items directly, an empty list
                    // when there is no advertising forum.
                    if(forumItemData.getCategoryTagId()>0){
                        getCategoryTagDataReq(forumItemData.getCategoryTagId(),index,forumItemData);
                    }else if(model.getData().getAdvertisingInForums().size()>0){
                        mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                    }else {
                        mvpView.getAdvertisingDataSuccess(new ArrayList<AdvertisingItem>());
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

    //查询论坛分类标签数据
    public void getCategoryTagDataReq(final long categoryId, final int index, final HomeForumItem forumItemData) {
        // The second argument is always 1 here. The response holds the whole tag tree; the tapped
        // tag is found in it by categoryId, and its grandchildren feed both the full list and the
        // shortened grid.
        addSubscription(BuildApi.getAPIService().getHomeCategoryData(categoryId, 1, HomeApp.memberId),
                new ApiCallback<HttpResult<ForumCategoryData>>() {
                    @Override
                    public void onSuccess(HttpResult<ForumCategoryData> model) {
                        if (!model.isError()) {
                            //获取当前点击的这个tab
                            List<ForumCategory> categoryTagsCurrent = parseCurrentCategory(model.getData().getCategoryTags(), categoryId);
                            // thirdForumCategories holds every grandchild of the tapped tag, while
                            // categoryTags holds at most 9 of them plus a 全部 entry when there are
                            // more than 10.
                            List<ForumCategory> thirdForumCategories = parseThirdCategory(categoryTagsCurrent);
                            List<ForumCategory> categoryTags = parseShowCategory(categoryTagsCurrent);
                            // Appending after the advertising block gives a header of the ad, then
                            // up to 10 layout tags, then Integer 0 as the last element. This
                            // depends on getAdvertisingDataReq having cleared the list just
                            // before.
                            objectList.addAll(parseLayoutTagInForums(forumItemData.getLayoutTagInForums()));
                            objectList.add(new Integer(0));
                            // The view also gets the first top-level tag of the response,
                            // whichever tag was tapped.
                            mvpView.getCategorySuccess(objectList, thirdForumCategories, model.getData().getCategoryTags().get(0), categoryTags);


                            // The same full sub-category list is posted on the EventBus together
                            // with the tab index passed in.
                            EventBus.getDefault().post(new ForumCategoryEvent(index, thirdForumCategories));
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


    //重组广告位中的banner数据
    private List<ForumItemData> parseLayoutTagInForums(List<ForumItemData> itemDatas) {
        // The result never holds more than 10 items. With 9 inputs a blank 全部 entry is added as
        // the 10th, 10 are copied, 11 or more are cut to the first 10, and 0 to 8 are copied
        // unchanged. For example, 12 tags give tags 0 to 9.
        List<ForumItemData> newItemDatas = new ArrayList<>();
        if (itemDatas.size() == 9) {
            for (int i = 0; i < itemDatas.size(); i++) {
                newItemDatas.add(itemDatas.get(i));
            }
            ForumItemData itemData = new ForumItemData();
            itemData.setTagName("全部");
            newItemDatas.add(itemData);
        } else if (itemDatas.size() == 10) {
            for (int i = 0; i < itemDatas.size(); i++) {
                newItemDatas.add(itemDatas.get(i));
            }
        } else if (itemDatas.size() > 10) {
            for (int i = 0; i < 10; i++) {
                newItemDatas.add(itemDatas.get(i));
            }
        } else {
            for (int i = 0; i < itemDatas.size(); i++) {
                newItemDatas.add(itemDatas.get(i));
            }
        }
        return newItemDatas;
    }

    //遍历所有分类，拿到当前所属的分类
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> beans, long currentForumCategoryId) {
        // Returns the children of the top-level tag whose id equals currentForumCategoryId. If
        // several match, the last one wins. With no match an empty list comes back, and the later
        // steps then produce empty lists too.
        List<ForumCategory> forumCategories = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getCategoryTagId() == currentForumCategoryId) {
                forumCategories = beans.get(i).getCategoryTags();
            }
        }
        return forumCategories;
    }

    //收集每个分类下的子分类
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> beans) {
        // Flattens one level in server order: children A with 3 tags and B with 2 tags give 5
        // tags, A's first.
        List<ForumCategory> thirdForumCategories = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            for (int j = 0; j < beans.get(i).getCategoryTags().size(); j++) {
                thirdForumCategories.add(beans.get(i).getCategoryTags().get(j));
            }
        }
        return thirdForumCategories;
    }

    //取子分类的前9个，总数超过10个时再加上一个全部的数据
    private List<ForumCategory> parseShowCategory(List<ForumCategory> beans) {
        // Walks the same grandchildren as parseThirdCategory, but keeps only the first 9 for
        // display while thirdForumCategories counts them all. For example, 12 grandchildren give 9
        // plus a 全部 entry, 10 items in all. Exactly 10 give 9 with no 全部, since the check needs
        // more than 10.
        List<ForumCategory> showForumCategories = new ArrayList<>();
        List<ForumCategory> thirdForumCategories = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            for (int j = 0; j < beans.get(i).getCategoryTags().size(); j++) {
                if (showForumCategories.size() < 9) {
                    showForumCategories.add(beans.get(i).getCategoryTags().get(j));
                }
                thirdForumCategories.add(beans.get(i).getCategoryTags().get(j));
            }
        }
        if(thirdForumCategories.size()>10){
            ForumCategory forumCategory = new ForumCategory();
            forumCategory.setCategoryTagName("全部");
            showForumCategories.add(forumCategory);
        }

        return showForumCategories;
    }



    /**
     * The comments below name types 1, 2 and 3 first load, pull-to-refresh and load more. Type 4
     * also starts at page 1; on an empty page it changes nothing, and on failure it hides loading
     * and shows a toast. titleAttribute is an optional header string put before the products.
     */
    public void getProductListReq(final int type, String categoryId, String minPrice, String maxPrice, Integer orderType, Integer np, String categoryIds, int mQueryOrder, final String titleAttribute, int shopType, int star) {
        if (type == 1 || type == 2 || type == 4) {
            pageIndex = 1;
        }

        // Many filters go out as empty strings or null. The member id is parsed to a Long only
        // when it is non-empty; otherwise null is sent.
        addSubscription(BuildApi.getAPIService().getProductData(pageIndex, categoryId, "", orderType, null,
                minPrice, maxPrice, "", "", "", "", categoryIds, np, TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, 1, shopType, star, null, HomeApp.substationType), new ApiCallback<SingleData>() {
            @Override
            public void onSuccess(SingleData model) {
                List<Object> goods = new ArrayList<>();
                if (type == 1 || type == 2) {
                    // Only types 1 and 2 start a new accumulated list. Types 3 and 4 add to the
                    // existing one, so type 4 keeps items from earlier calls even though it asked
                    // for page 1.
                    tempGoodItems = new ArrayList<>();
                }
                if (model.getProducts() != null) {
                    //列表中还没有该属性标题时才加入
                    if (!TextUtils.isEmpty(titleAttribute) && !isHaveAttribute(titleAttribute)) {
                        tempGoodItems.add(titleAttribute);
                        goods.add(titleAttribute);
                    }
                    goods.addAll(model.getProducts().getData());
                    tempGoodItems.addAll(model.getProducts().getData());
                }
                // These run before the switch, so every type clears loading and shows content,
                // even when the page is empty.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                switch (type) {
                    case 1:           //第一次加载
                        if (goods.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, goods);
                            // A non-empty first page moves pageIndex to 2. An empty first page
                            // leaves it at 1 and shows the empty layout.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:              //下拉刷新
                        mvpView.stopRefresh();
                        if (goods.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, goods);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Refresh always leaves pageIndex at 2, even when the page came back
                        // empty.
                        pageIndex = 2;
                        break;
                    case 3:              //上拉加载更多
                        if (goods.size() > 0) {
                            // Load more gives the view the whole accumulated list, not just this
                            // page. An empty page calls loadNoMore and keeps pageIndex.
                            mvpView.getDataSuccess(type, objectList, tempGoodItems);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                    case 4:
                        if (goods.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, tempGoodItems);
                            pageIndex++;
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                switch (type) {
                    case 1:           //第一次加载
                        mvpView.showLayoutError(code);
                        break;
                    case 2:              //下拉刷新
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3:              //上拉加载更多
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
     * Linear search with equals over tempGoodItems, which holds both titles and products; it stops
     * at the first equal item.
     */
    private boolean isHaveAttribute(String content) {
        boolean haveAttribute = false;
        for (int j = 0; j < tempGoodItems.size(); j++) {
            if (tempGoodItems.get(j).equals(content)) {
                haveAttribute = true;
                break;
            }
        }
        return haveAttribute;
    }
}
