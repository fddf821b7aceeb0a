/*
 * Drives the shop-collection screen for one member, keyed by HomeApp.memberId. It pages through
 * collected shops, fetches category counts, cancels selected shop collections and asks for similar
 * products, building types, spaces and packages. Each request is registered with addSubscription
 * and answered through the attached CollectionShopView. The shop list and the count request share
 * pageIndex, so the count call sends whatever page the list last reached. Selected items are
 * joined into one comma-separated id string before they are cancelled.
 */
package com.ralsatro.searchs.presenter.collect;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.collection.CollectResult;
import com.ralsatro.searchs.entity.collection.CollectionBuildingData;
import com.ralsatro.searchs.entity.collection.CollectionData;
import com.ralsatro.searchs.entity.collection.CollectionPackageData;
import com.ralsatro.searchs.entity.collection.CollectionShopItemBean;
import com.ralsatro.searchs.entity.collection.CollectionShopListBean;
import com.ralsatro.searchs.entity.collection.CollectionSimilarData;
import com.ralsatro.searchs.entity.collection.CollectionSpaceData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.view.base.CollectionShopView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CollectionShopPresenter extends BasePresenter<CollectionShopView> {
    /**
     * Next shop-list page. It starts at 1, is reset by a first load or refresh, moves forward
     * after a non-empty page, is set to 2 after a refresh and is unchanged on failure.
     */
    private int pageIndex = 1;

    /**
     * Keeps the context for BasePresenter and attaches the view before any request can report
     * back.
     */
    public CollectionShopPresenter(Context context, CollectionShopView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     *       获取收藏所有分类下的数据
     */
    public void getCollectionShopDataReq(final int type) {
        // Type 1 (first load) and type 2 (refresh) begin at page 1, while type 3 (load more)
        // reuses the stored page.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }

        // The shop endpoints get the member id through Long.valueOf, while the count endpoint
        // below gets HomeApp.memberId as it is.
        addSubscription(BuildApi.getAPIService().getCollectionShopData(Long.valueOf(HomeApp.memberId), pageIndex),
                new ApiCallback<HttpResult<CollectionShopListBean>>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionShopListBean> model) {
                        List<CollectionShopItemBean> baseApartmentList = new ArrayList<>();

                        // Each link is checked: the reply, its data, the collection and the data
                        // list. Any missing part gives an empty list instead of an exception.
                        if (model !=null){
                            if (model.getData() != null && model.getData().getCollection() != null
                            && model.getData().getCollection().getData()!=null){
                                baseApartmentList.addAll(model.getData().getCollection().getData());
                            }
                        }

                        switch (type) {
                            case 1: //初始化异步
                                mvpView.showLayoutContent();
                                if (baseApartmentList.size() > 0) {
                                    // Example: a first load of page 1 with items hands them over
                                    // and moves pageIndex to 2, so the next load more sends page
                                    // 2.
                                    mvpView.getDataSuccess(1, baseApartmentList);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2: //刷新异步
                                mvpView.stopRefresh();
                                mvpView.showLayoutContent();
                                // A refresh passes the list even when it is empty and keeps the
                                // content layout, then sets pageIndex to 2.
                                mvpView.getDataSuccess(2, baseApartmentList);
                                pageIndex = 2;
                                break;
                            case 3: //加载更多异步
                                mvpView.showLayoutContent();
                                if (baseApartmentList.size() > 0) {
                                    mvpView.getDataSuccess(3, baseApartmentList);
                                    pageIndex++;
                                } else {
                                    // An empty load-more page marks the end of the list, and
                                    // pageIndex stays where it was.
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure leaves pageIndex unchanged. Only a refresh shows the server
                        // message as a toast, while a first load shows the error layout with the
                        // code.
                        switch (type) {
                            case 1:
                                mvpView.showLayoutError(code);
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                showTopToast(msg);
                                break;
                            case 3:
                                mvpView.loadMoreFail();
                                break;
                        }
                    }
                });
    }

    /**
     *      获取Collection所有数据
     */
    public void getCollectNumListReq() {
        // Counts come from the general collection endpoint with collect type 1 and the shared
        // pageIndex. A null reply or a failure leaves the view untouched.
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
        // Positions follow the order of the adds: index 0 soft furnishing, 1 apartment, 2 space, 3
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

    public void deleteCollectShopListReq(final Integer position, Set<CollectionShopItemBean> selectSets) {
        // The ids are built first. position is handed back unchanged to deleteSuccess once the
        // server reports no error.
        String ids = spliceCollectionIds(selectSets);

        // The member id comes first and the joined ids second, the reverse of the argument order
        // of deleteCollect in the general collection flow.
        addSubscription(BuildApi.getAPIService().cancelShopCollection(Long.valueOf(HomeApp.memberId),ids),
                new ApiCallback<CollectResult>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(CollectResult model) {
                        // hideLoad runs on every outcome. An error reply shows a fixed toast
                        // instead of calling deleteSuccess.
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
    private String spliceCollectionIds(Set<CollectionShopItemBean> selectSets) {
        StringBuilder builder = new StringBuilder();
        // Copying the set into a list lets items be read by index. The join order follows the
        // set's iteration order.
        List<CollectionShopItemBean> list = new ArrayList<>();
        list.addAll(selectSets);
        for (int i=0; i<list.size(); i++){
            // Every item except the last gets a trailing comma. For example, ids 4 and 11 give
            // "4,11", one item gives "4" and an empty set gives "".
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
    public void getSimilarProductReq(int id) {
        // Like the other lookups here, this one forwards results only when the reply is not an
        // error and its data is non-null. Failures are dropped silently.
        addSubscription(BuildApi.getAPIService().getCollectionSimlar(HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionSimilarData>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionSimilarData> model) {
                        if (!model.isError()) {
                            if (model.getData() != null)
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
        // ot is sent along with the member id, and the recommended model-home designs from the
        // reply go to getSimlarBuildSuccess.
        addSubscription(
                BuildApi.getAPIService().getCollectionSimlarBuild(ot, HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionBuildingData>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionBuildingData> model) {
                        if (!model.isError() && model.getData() != null) {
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
        // Same pattern with ot, but it forwards recommended model-home spaces to
        // getSimlarSpaceSuccess.
        addSubscription(
                BuildApi.getAPIService().getCollectionSimlarSpace(ot, HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionSpaceData>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionSpaceData> model) {
                        if (!model.isError() && model.getData() != null) {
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
        // Same pattern with ot, but it forwards recommended packages to getSimlarPackageSuccess.
        addSubscription(
                BuildApi.getAPIService().getCollectionSimlarPackage(ot, HomeApp.memberId),
                new ApiCallback<HttpResult<CollectionPackageData>>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(HttpResult<CollectionPackageData> model) {
                        if (!model.isError() && model.getData() != null) {
                            mvpView.getSimlarPackageSuccess(model.getData().getRecommendPackages());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }


}
