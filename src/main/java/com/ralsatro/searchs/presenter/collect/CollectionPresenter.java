/*
 * Drives the collection screen for one member, keyed by HomeApp.memberId. It pages through
 * collected items of one category, fetches per-category counts, deletes selected collections and
 * asks for similar products, building types, spaces and packages. Each request is registered with
 * addSubscription, and its callback reports through the attached CollectionView. The list and
 * count requests share pageIndex, so the count call sends whatever page the list last reached.
 * Deletion first joins the selected beans into one comma-separated id string.
 */
package com.ralsatro.searchs.presenter.collect;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.collection.CollectionBean;
import com.ralsatro.searchs.entity.collection.CollectionBuildingData;
import com.ralsatro.searchs.entity.collection.CollectionData;
import com.ralsatro.searchs.entity.collection.CollectionPackageData;
import com.ralsatro.searchs.entity.collection.CollectionSimilarData;
import com.ralsatro.searchs.entity.collection.CollectionSpaceData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.CollectionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CollectionPresenter extends BasePresenter<CollectionView> {
    /**
     * Next list page. Type 1 or 2 resets it to 1, a non-empty first load or load more moves it up
     * by one, and a refresh sets it to 2.
     */
    private int pageIndex = 1;

    /**
     * Stores the context for BasePresenter and attaches the view before any request, so the
     * callbacks can reach mvpView.
     */
    public CollectionPresenter(Context context, CollectionView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     *       获取所有分类下的数据
     */
    public void getCollectionDataReq(final int type, int collectType) {
        // Type 1 (first load) and type 2 (refresh) start over from page 1, while type 3 (load
        // more) keeps the stored page.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }

        addSubscription(
                BuildApi.getAPIService().getCollectionData(HomeApp.memberId, pageIndex, collectType)
                ,  new ApiCallback<CollectionData>() {
                     // A failure never touches pageIndex, so a repeated load more asks for the
                     // same page. Only the refresh path shows the server message as a toast, and a
                     // first load shows the error layout with the code.
                     public void onFailure(int i, String s) {
                           switch (type) {
                            case 1:
                               mvpView.showLayoutError(i);
                               break;
                            case 2:
                               mvpView.stopRefresh();
                              showTopToast(s);
                               break;
                            case 3:
                               mvpView.loadMoreFail();
                               break;
                        }
                    }


                    public void onFinish() { }
                    public void onSuccess(CollectionData model) {
                        List<CollectionBean> baseApartmentList = new ArrayList<>();

                        // A null reply, or a null collections or data part, yields an empty list
                        // rather than an exception and leads into the empty branches.
                        if (model !=null){
                            if (model.getCollections() != null && model.getCollections().getData() != null) {
                                baseApartmentList.addAll(model.getCollections().getData());
                            }
                        }

                        switch (type) {
                            case 1: //初始化异步
                                mvpView.showLayoutContent();
                                if (baseApartmentList.size() > 0) {
                                    mvpView.getDataSuccess(1, baseApartmentList);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2: //刷新异步
                                mvpView.stopRefresh();
                                mvpView.showLayoutContent();
                                // Unlike a first load, a refresh hands the list over even when it
                                // is empty and shows the content layout instead of the empty one;
                                // pageIndex becomes 2 either way.
                                mvpView.getDataSuccess(2, baseApartmentList);
                                pageIndex = 2;
                                break;
                            case 3: //加载更多异步
                                mvpView.showLayoutContent();
                                if (baseApartmentList.size() > 0) {
                                    mvpView.getDataSuccess(3, baseApartmentList);
                                    pageIndex++;
                                } else {
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }

        });
    }

    /**
     *      获取Collection所有数据
     */
    public void getCollectNumListReq() {
        // Asks with collect type 1 and the current pageIndex, but only the category totals are
        // read from the reply; a failure is ignored.
        addSubscription(
                BuildApi.getAPIService().getCollectionData(HomeApp.memberId, pageIndex, 1),
                new ApiCallback<CollectionData>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(CollectionData model) {
                        if (null !=model) {
                            mvpView.getCollectNumList(parseCollectionData(model));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    private List<Integer> parseCollectionData(CollectionData model) {
        // Positions are fixed by the order of the adds: 0 soft furnishing, 1 apartment, 2 space, 3
        // package. A null model gives an empty list.
        List<Integer> numList = new ArrayList<>();

        if (model != null) {
            numList.add(model.getSoftByCollection());   //软装
            numList.add(model.getApartmentByCollection());    //公寓
            numList.add(model.getSpaceByCollection()); //空间
            numList.add(model.getPackageByCollection());    //组合
        }
        return numList;
    }

    /**
     *      删除收藏的单条或多条列表数据
     */

    public void deleteCollectListReq(final Integer position,Set<CollectionBean> selectSets) {
        // The selected ids go out as one comma-separated string. position is handed back unchanged
        // to deleteSuccess only when the reply is not an error.
        String ids = spliceCollectionIds(selectSets);
        addSubscription(
                BuildApi.getAPIService().deleteCollect(ids, HomeApp.memberId)
                ,  new ApiCallback<HttpResult>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult model) {
                        // hideLoad runs on both the success and the failure path. An error reply
                        // shows a fixed toast instead of calling deleteSuccess.
                        mvpView.hideLoad();
                        if (!model.isError()) {
                                mvpView.deleteSuccess(position);
                        }else {
                            showTopToast("取消失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }
                });
    }

    //拼接取消收藏ID的方法
    private String spliceCollectionIds(Set<CollectionBean> selectSets) {
        StringBuilder builder = new StringBuilder();
        // Copying the set into a list lets items be read by index. The join order follows the
        // set's iteration order.
        List<CollectionBean> list = new ArrayList<>();
        list.addAll(selectSets);
        for (int i=0; i<list.size(); i++){
            // Every item except the last gets a trailing comma. For example, ids 12, 30 and 7 give
            // "12,30,7", one item gives "12" and an empty set gives "".
            if (i != selectSets.size() - 1){
                builder.append(list.get(i).getCollectionId()).append(",");
            }else {
                builder.append(list.get(i).getCollectionId());
            }
        }

        return builder.toString();
    }

    /**
     *      相似产品
     */
    public void getSimilarProductReq() {
        // The similar products reach the view only when isError is false. Otherwise nothing
        // happens, and failures are ignored.
        addSubscription(
                BuildApi.getAPIService().getCollectionSimlar(HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionSimilarData>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionSimilarData> model) {
                        if (!model.isError()) {
                            mvpView.getSimlarSuccess(model.getData().getSimilarProducts());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * 获取相似楼型
     */
    public void getSimilarBuildingReq(int ot) {
        // ot is sent along with the member id, and recommended model-home designs are forwarded on
        // a reply that is not an error; failures are ignored.
        addSubscription(
                BuildApi.getAPIService().getCollectionSimlarBuild(ot, HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionBuildingData>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionBuildingData> model) {
                        if (!model.isError()) {
                            mvpView.getSimlarBuildSuccess(model.getData().getRecommendModelHomeDesigns());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
    /**
     *      相似空间
     */
    public void getSimilarSpaceReq(int ot) {
        // Same flow as the building lookup, but it forwards recommended model-home spaces.
        addSubscription(
                BuildApi.getAPIService().getCollectionSimlarSpace(ot, HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionSpaceData>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionSpaceData> model) {
                        if (!model.isError()) {
                            mvpView.getSimlarSpaceSuccess(model.getData().getRecommendModelHomeSpaces());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
    /**
     *      相似组合
     */
    public void getSimilarGroupReq(int ot) {
        // Same flow again, but it forwards recommended packages to getSimlarPackageSuccess.
        addSubscription(
                BuildApi.getAPIService().getCollectionSimlarPackage(ot, HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionPackageData>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionPackageData> model) {
                        if (!model.isError()) {
                            mvpView.getSimlarPackageSuccess(model.getData().getRecommendPackages());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }


}
