/*
 * Drives the space detail screen: it loads a single space or a space group, adds chosen package
 * products to the cart, and reads and changes the favourite state, sending HomeApp.memberId with
 * each request. Each request goes through addSubscription and reports back to the SpaceDetailView
 * from its callbacks. A single-space load splits the package products into soft and main lists
 * held in fields and rebuilt on every load, while a group load passes the server's product list
 * through unchanged. The cart, add-favourite and cancel requests call hideLoad in both onSuccess
 * and onFailure.
 */
package com.ralsatro.searchs.presenter.space;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.entity.space.SpaceDetailData;
import com.ralsatro.searchs.entity.space.SpaceGroupDetailData;
import com.ralsatro.searchs.http.ApiCallback;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.presenter.base.BasePresenter;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.SpaceDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 空间详情P类
 */

public class SpaceDetailPresenter extends BasePresenter<SpaceDetailView> {
    /**
     * Items whose softAndHard flag is 1, filled by parseSoftProduct.
     */
    List<PackageProductItem> softProducts;
    /**
     * Every other package item, whatever its flag value.
     */
    List<PackageProductItem> mainProducts;

    public SpaceDetailPresenter(Context context, SpaceDetailView view) {
        // The lists start empty and are only ever replaced with new lists, so these fields are
        // never null.
        softProducts = new ArrayList<>();
        mainProducts = new ArrayList<>();
        this.context = context;
        attachView(view);
    }

    public void getSpaceDetailReq(long id) {
        addSubscription(BuildApi.getAPIService().getSpaceDetailData(HomeApp.memberId, id), new ApiCallback<HttpResult<SpaceDetailData>>() {

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<SpaceDetailData> model) {
                mvpView.showLayoutContent();
                // An error result maps to the error layout with ApiCallback.CODE_UNKNOWN instead
                // of a server code.
                if (!model.isError()) {
                    if (model != null) {
                        List<String> list = new ArrayList<>();
                        // Each carousel item's value is turned into a full image URL through
                        // ImageUtil, keeping the carousel order.
                        for (FilterItem item : model.getData().getCarouselPics()) {
                            list.add(ImageUtil.spliceSpaceImageUrl(item.getValue()));
                        }
                        // Must run before getDataSuccess so the view gets the lists for this
                        // response and not those from a previous load.
                        parseSoftProduct(model.getData().getPackageProducts());
                        mvpView.getDataSuccess(list, softProducts, mainProducts, model.getData().getModelHomeApartmentSpace());
                    }
                } else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }
        });
    }

    public void getSpaceGroupDetailReq(long id) {
        addSubscription(BuildApi.getAPIService().getSpaceGroupDetailData(HomeApp.memberId, id), new ApiCallback<HttpResult<SpaceGroupDetailData>>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<SpaceGroupDetailData> model) {
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model != null) {
                        List<String> list = new ArrayList<>();
                        // The group has a single package picture, wrapped in a one-element list so
                        // the view gets the same shape as the single-space carousel.
                        list.add(ImageUtil.spliceSpaceImageUrl(model.getData().getPackages().getPackagePic()));
                        mvpView.getGroupDataSuccess(list, model.getData().getPackageProducts(), model.getData().getPackages());
                    }
                } else {
                    mvpView.showLayoutError(ApiCallback.CODE_UNKNOWN);
                }
            }
        });
    }

    /**
     * 分类软装硬装
     */
    private void parseSoftProduct(List<PackageProductItem> list) {
        // Fresh lists on each call, so lists already handed to the view are not changed by a later
        // load and items are never duplicated.
        softProducts = new ArrayList<>();
        mainProducts = new ArrayList<>();
        for (PackageProductItem item : list) {
            if (item.getSoftAndHard() == 1) {
                softProducts.add(item);
            } else {
                mainProducts.add(item);
            }
        }
    }

    /**
     * 空间加入购物车
     * <p>
     * packageId、minutiaIds -> 拼接格式：',' 和 ':'
     *
     * @param packageId
     * @param mProducts 要加入购物车的商品
     */
    public void groupAddCarReq(long packageId, Set<PackageProductItem> mProducts) {
        // Built once before the request; packageId is sent as its decimal string.
        final String minutiaIds = spliceMinutiaIds(mProducts);
        addSubscription(BuildApi.getAPIService().comAddCart(packageId + "", minutiaIds, HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast("加入购物车成功");
                    // After a successful add, cart listeners are notified through IntentUtils
                    // before the view is told.
                    IntentUtils.notifyUpdateCart();
                    mvpView.addCartSuccess();
                } else {
                    showTopToast("加入购物车失败，请稍后再试");
                }
            }
        });
    }

    /**
     * 拼接productId和minutiaId,添加软装硬装
     */
    private static String spliceMinutiaIds(Set<PackageProductItem> add) {
        StringBuilder sb = new StringBuilder();
        // The set is copied into a list so items can be indexed; the output order follows the
        // set's iteration order.
        List<PackageProductItem> nums = new ArrayList<>();
        nums.addAll(add);
        for (int i = 0; i < nums.size(); i++) {
            sb.append(nums.get(i).getProductId() + ":");
            sb.append(nums.get(i).getProductMinutiaId());
            // A comma goes only between entries: items with productId 5 and minutia 7, then
            // productId 8 and minutia 9, give "5:7,8:9", and an empty set gives an empty string.
            if (i != nums.size() - 1) {
                sb.append(",");
            }
        }
        KLog.i("minutiaIds-----" + sb.toString());
        return sb.toString();
    }

    /**
     * 获取收藏状态
     *
     * @param id   空间id
     * @param type 空间类型
     */
    public void judgeDesignCollectReq(long id, int type) {
        addSubscription(BuildApi.getAPIService().judgeDesignCollect(id, HomeApp.memberId, type), new ApiCallback<HttpResult>() {
            @Override
            public void onFailure(int code, String msg) {
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult model) {
                // The raw result is passed to the view whether or not it is an error; only a
                // transport failure shows the message.
                mvpView.judgeCollectSuccess(model);
            }
        });
    }

    /**
     * 添加空间收藏
     *
     * @param id 空间id
     */
    public void spaceAddCollectReq(long id) {
        addSubscription(BuildApi.getAPIService().spaceAddCollection(id, HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.addCollectSuccess(model);
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }
        });
    }

    /**
     * 添加组合收藏
     *
     * @param id 组合id
     */
    public void packageAddCollectReq(long id) {
        addSubscription(BuildApi.getAPIService().packageAddCollection(id, HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.addCollectSuccess(model);
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }
        });
    }


    /**
     * 取消收藏
     */
    public void cancelCollectReq(long id) {
        // Unlike judgeDesignCollectReq, the type is fixed at 16 here instead of coming from the
        // caller.
        addSubscription(BuildApi.getAPIService().designCancelCollect(id, HomeApp.memberId, 16, ""), new ApiCallback<HttpResult>() {
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.cancelCollectSuccess(model);
                } else {
                    // A server error shows a fixed message instead of model.getErrorMessage(),
                    // unlike the add-favourite requests.
                    showTopToast("取消收藏失败，请稍后再试");
                }
            }
        });
    }

}
