/*
 * Loads one apartment design by the id in the launching intent, then hands its images and grouped
 * products to a ModelDetailFragment placed in fragment_container. The presenter answers through
 * getDataSuccess and the collect, cart and layout-state callbacks. The fragment holds the product
 * selection that the whole-set cart button sends. Collecting and adding to the cart need login,
 * and adding to the cart also waits until getDataSuccess has run.
 */
package com.ralsatro.searchs.ui.activity.building;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.building.BuildingModel;
import com.ralsatro.searchs.entity.building.BuildingTitle;
import com.ralsatro.searchs.entity.building.TotalProduct;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.filter.FilterItem;
import com.ralsatro.searchs.presenter.building.BuildingDetailPresenter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.fragment.design.ModelDetailFragment;
import com.ralsatro.searchs.ui.widget.product.StarView;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.ShareUtil;
import com.ralsatro.searchs.view.BuildingDetailView;
import com.flyco.roundview.RoundTextView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 说明：设计方案(楼盘户型)详情，方案内容和商品由ModelDetailFragment显示
 */
public class BuildingDetailActivity extends BaseLoadMvpActivity<BuildingDetailPresenter> implements BuildingDetailView, View.OnClickListener {
    private StarView starCollect;
    private RoundTextView btnAddCart;
    private LinearLayout btnToShare;

    /**
     * Replaced on each getDataSuccess; null until the first response, which blocks the cart
     * button.
     */
    private ModelDetailFragment modelDetailFragment;
    private BuildingModel buildingModel;
    /**
     * Read from the intent extras and left at 0 when there are none; every request and the share
     * link use it.
     */
    private long modelHomeApartmentDesignId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_detail);
        // initData runs first because getFirstData sends the id it reads; initStateLayout must
        // come before showLoadLayout switches to the loading state.
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected BuildingDetailPresenter createPresenter() {
        return new BuildingDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            modelHomeApartmentDesignId = bundle.getLong("modelHomeApartmentDesignId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("方案详情", true);
        starCollect = (StarView) findViewById(R.id.star_collect);
        btnAddCart = (RoundTextView) findViewById(R.id.btn_add_cart);
        btnToShare = (LinearLayout) findViewById(R.id.btn_to_share);
        starCollect.setOnClickListener(this);
        btnAddCart.setOnClickListener(this);
        btnToShare.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getBuildingDetailReq(modelHomeApartmentDesignId);
        if (HomeApp.hasLogin) {
            mvpPresenter.judgeDesignCollectReq(modelHomeApartmentDesignId);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps repeated within DoubleClickUtil's interval are dropped so one tap cannot send two
        // requests.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            //收藏
            case R.id.star_collect:
                if (!HomeApp.hasLogin) {
                    MyToast.showShortToast("请先登录");
                    IntentUtils.redirectToThirdLogin(this);
                    return;
                }
                showLoad();
                // The star's current state picks the request: checked cancels, unchecked adds; the
                // star itself only changes in the success callbacks.
                if (starCollect.isCheck()) {
                    mvpPresenter.cancelCollectReq(modelHomeApartmentDesignId);
                } else {
                    mvpPresenter.addCollectReq(modelHomeApartmentDesignId);
                }
                break;
            //整套加入购物车
            case R.id.btn_add_cart:
                if (!HomeApp.hasLogin) {
                    MyToast.showShortToast("请先登录");
                    IntentUtils.redirectToThirdLogin(this);
                    return;
                }
                // Both are set by getDataSuccess; before the design loads the tap does nothing.
                if (modelDetailFragment == null || buildingModel == null) {
                    return;
                }
                // The fragment keeps the user's checked products; an empty set gets a hint instead
                // of a request.
                Set<PackageProductItem> selectProducts = modelDetailFragment.getSelectProduct();
                if (selectProducts.size() > 0) {
                    showProgressDialog("加入购物车中...");
                    mvpPresenter.allAddCarReq(modelHomeApartmentDesignId, buildingModel.getModelHomeApartmentDesignName(), selectProducts);
                } else {
                    MyToast.showShortToast("请选择至少一件商品");
                }
                break;
            //分享
            case R.id.btn_to_share:
                // Sharing works before data arrives, with an empty title while the name is
                // unknown.
                String title = buildingModel == null || buildingModel.getModelHomeApartmentDesignName() == null
                        ? "" : buildingModel.getModelHomeApartmentDesignName();
                ShareUtil.shareWeb(this, ShareUtil.spliceBuildingUrl(modelHomeApartmentDesignId), title, "", shareListener);
                break;
        }
    }

    /**
     * 方案数据获取成功：图片展开成轮播列表，按空间标题分组商品（"全部"只在没有其他分组时使用）
     */
    @Override
    public void getDataSuccess(Map<String, List<FilterItem>> filterInfoList, Map<String, List<PackageProductItem>> combineInfoList, List<BuildingTitle> titleInfoList, BuildingModel buildingModel) {
        this.buildingModel = buildingModel;
        // The toolbar switches from the default title to the design name once it is known.
        if (buildingModel != null && buildingModel.getModelHomeApartmentDesignName() != null) {
            initToolBar(buildingModel.getModelHomeApartmentDesignName(), true);
        }
        List<String> imageUrls = new ArrayList<>();
        // Every picture of every filter group becomes one carousel URL, flattened in the map's
        // iteration order.
        for (List<FilterItem> pics : filterInfoList.values()) {
            for (FilterItem pic : pics) {
                imageUrls.add(ImageUtil.spliceBuildingImageUrl(pic.getValue()));
            }
        }
        List<TotalProduct> totalProducts = new ArrayList<>();
        for (int i = 0; i < titleInfoList.size(); i++) {
            String title = titleInfoList.get(i).getTitle();
            // Example: titles [全部, 客厅, 卧室] with products under 客厅 and 卧室 give groups (1, 客厅) and
            // (2, 卧室); the number kept is the title's position in titleInfoList, and titles
            // without products are skipped.
            if (!"全部".equals(title) && combineInfoList.get(title) != null) {
                totalProducts.add(new TotalProduct(i, title, combineInfoList.get(title)));
            }
        }
        if (totalProducts.isEmpty() && combineInfoList.get("全部") != null) {
            totalProducts.add(new TotalProduct(0, "全部", combineInfoList.get("全部")));
        }
        // Example: items priced 100 x2 and 50 x1 give sumNum 3 and sumPrice 250, totals over every
        // group that will be shown.
        int sumNum = 0;
        int sumPrice = 0;
        for (TotalProduct totalProduct : totalProducts) {
            for (PackageProductItem item : totalProduct.getModelProducts()) {
                sumNum += item.getProductNum();
                sumPrice += item.getProductPrice() * item.getProductNum();
            }
        }
        modelDetailFragment = ModelDetailFragment.getInstance(modelHomeApartmentDesignId, imageUrls, totalProducts, buildingModel, sumNum, sumPrice);
        // Replacing the container swaps in a new fragment on each response;
        // commitAllowingStateLoss avoids the exception a plain commit throws when the response
        // arrives after the activity saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, modelDetailFragment).commitAllowingStateLoss();
    }

    @Override
    public void judgeCollectSuccess(HttpResult info) {
        // 无错误即已收藏
        starCollect.setCollectState(info != null && !info.isError());
    }

    @Override
    public void addCartSuccess() {

    }

    @Override
    public void addCollectSuccess(HttpResult info) {
        // The star is set directly from the result rather than queried again.
        starCollect.setCollectState(true);
        MyToast.showShortToast("收藏成功");
    }

    @Override
    public void cancelCollectSuccess(HttpResult info) {
        starCollect.setCollectState(false);
        MyToast.showShortToast("已取消收藏");
    }

    @Override
    public void showLoad() {
        // Opened before collect requests as a modal progress dialog.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    /**
     * Only success and failure show a toast; start and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyToast.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
