/*
 * Shows one product, chosen by productId and minutiaId from the intent, in a single RecyclerView
 * whose modules ProductDetailAdapter builds. getFirstData sends the detail, minutia, promotion,
 * comment and package requests, and each success callback hands its part to the adapter. Bottom
 * buttons and EventBus events from the adapter and pop-ups drive cart, purchase, collect, share
 * and freight actions. Each page stays registered until destroyed, so isForeground, true only
 * between onResume and onPause, keeps most events to the visible page, and productBean from
 * getDataSuccess holds actions back until the detail has loaded.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.address.CityEntity;
import com.ralsatro.searchs.entity.base.CommResult;
import com.ralsatro.searchs.entity.collection.CollectResult;
import com.ralsatro.searchs.entity.combine.PackageItem;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.entity.product.CommentItem;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.entity.product.MinutiaCombinate;
import com.ralsatro.searchs.entity.product.MinutiaResult;
import com.ralsatro.searchs.entity.product.MinutiaTitle;
import com.ralsatro.searchs.entity.product.ProductAttribute;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.entity.product.Promotion;
import com.ralsatro.searchs.event.FeightEvent;
import com.ralsatro.searchs.event.MinutiaEvent;
import com.ralsatro.searchs.event.ProductDetailEvent;
import com.ralsatro.searchs.event.ProductShopEvent;
import com.ralsatro.searchs.presenter.product.ProductDetailPresenter;
import com.ralsatro.searchs.ui.adapter.product.ProductDetailAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.fragment.product.ProductParameterFragment;
import com.ralsatro.searchs.ui.widget.product.MinutiaPopWindow;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.ShareUtil;
import com.ralsatro.searchs.view.ProductDetailView;
import com.flyco.roundview.RoundTextView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：商品详情
 * 规格弹窗(SkuPopWindow)选好后发MinutiaEvent：0 立即购买(→确认订单页)，1 加入购物车
 * 选择规格一行开带收货地区的细目弹窗(MinutiaPopWindow)，选了地区(FeightEvent)后查运费
 */
public class ProductDetailActivity extends BaseLoadMvpActivity<ProductDetailPresenter> implements ProductDetailView {
    /**
     * Filled by ButterKnife.bind in onCreate, which needs these fields non-private.
     */
    RecyclerView recyclerProductDetail;
    RoundTextView btnAddCart;
    RoundTextView btnToPay;
    LinearLayout itemBuyProduct;
    RelativeLayout itemHasShelves;
    LinearLayout layoutProductBottom;
    TabLayout commonTabDetail;
    Toolbar toolbarComm;
    LinearLayout btnToShop;
    LinearLayout btnToLink;
    LinearLayout ll_to_collect;
    LinearLayout ll_to_linkSearch;
    ImageView iv_to_collect;
    TextView tv_to_collect;
    TextView tv_product_bottom;
    ImageView iv_product_pk;

    // 列表中各模块的位置，见ProductDetailAdapter
    private static final int POSITION_WEB = 3;
    private static final int POSITION_COMMENT = 5;

    private ProductDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Both come from the intent and stay 0 without extras; minutiaId is the SKU to preselect and
     * the fallback SKU id when none is chosen.
     */
    private long productId;
    private long minutiaId;
    /**
     * Both are null until getDataSuccess; many handlers return early while productBean is null.
     */
    private ProductDetail productDetail;
    private ProductBean productBean;
    /**
     * Attribute list for the parameter dialog, replaced by each getDataSuccess.
     */
    private List<ProductAttribute> propList = new ArrayList<>();
    /**
     * Spec titles and SKU combinations from getSkuDataSuccess; empty until that response, and
     * passed to both pop-ups.
     */
    private List<MinutiaTitle> minutiaTitles = new ArrayList<>();
    private List<MinutiaCombinate> minutiaCombinates = new ArrayList<>();
    /**
     * The chosen SKU, whose id goes to collect, cart and order requests. Pop-up events replace it;
     * getDataSuccess and getSkuDataSuccess fill it only while it is null.
     */
    private MinutiaCombinate selectCombinate;
    /**
     * Mirrors the star in the bottom bar and the adapter; setCollectState keeps all three in step.
     */
    private boolean isCollected;
    private boolean isShopCollected;
    // 详情页可以叠开多个，弹窗和详情内按钮的事件只给前台这一个处理
    private boolean isForeground;
    /**
     * Last size pop-up opened by this page; getFrieght pushes new locations into it.
     */
    private MinutiaPopWindow sizeWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding comes before initUI, which configures the bound views.
        ButterKnife.bind(this);
        // initData must come before getFirstData, which sends the ids it reads.
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getLong("productId");
            minutiaId = bundle.getLong("minutiaId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("商品详情", true);
        layoutManager = new LinearLayoutManager(this);
        recyclerProductDetail.setLayoutManager(layoutManager);
        // 详情数据到了才挂到列表上，各模块绑定时都要读商品详情
        adapter = new ProductDetailAdapter(this, null, null);
        // 商品、详情、评价 三个标签跳到对应模块
        commonTabDetail.addTab(commonTabDetail.newTab().setText("商品"));
        commonTabDetail.addTab(commonTabDetail.newTab().setText("详情"));
        commonTabDetail.addTab(commonTabDetail.newTab().setText("评价"));
        commonTabDetail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting scrolls again, so tapping the current tab after scrolling away
                // returns to its module.
                scrollToTab(tab.getPosition());
            }
        });
        // Needs both the bound views and the adapter, so it comes after the adapter is created.
        setCollectState(false);
    }

    private void scrollToTab(int tab) {
        // Tab 0 goes to the top, tab 1 to position 3 (web detail) and tab 2 to position 5
        // (comments); offset 0 puts that module at the top edge.
        int position = tab == 0 ? 0 : tab == 1 ? POSITION_WEB : POSITION_COMMENT;
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void getFirstData() {
        // Also rerun by the login event 111 so the page reloads with the user's state.
        mvpPresenter.getProductDetail(productId, minutiaId);
        mvpPresenter.getMinutiaData(productId);
        mvpPresenter.getPromotionData(productId);
        mvpPresenter.getCommentData(productId);
        mvpPresenter.getPackageProduct(productId);
        if (HomeApp.hasLogin) {
            // Collect status is only queried for a logged-in user; otherwise the bottom bar keeps
            // the uncollected state set in initUI.
            mvpPresenter.judgeCollectStatusReq(productId);
        }
    }

    public void onViewClicked(View view) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        // Until getDataSuccess sets productBean every button here is ignored, including home.
        if (productBean == null) {
            return;
        }
        switch (view.getId()) {
            //加入购物车
            case R.id.btn_add_cart:
                if (checkLogin()) {
                    showSkuPopWindow(null);
                }
                break;
            //立即购买
            case R.id.btn_to_pay:
                if (checkLogin()) {
                    // Both buttons go through the SKU pop-up, which reports the choice back as a
                    // MinutiaEvent.
                    showSkuPopWindow(1);
                }
                break;
            //店铺
            case R.id.btn_to_shop:
                IntentUtils.redirectToShop(this, productBean.getSupplierId(), productBean.getBrandId());
                break;
            //客服
            case R.id.btn_to_link:
                if (checkLogin()) {
                    // Chat needs login and receives the whole productDetail.
                    IntentUtils.redirectToChatDetail(this, productDetail, false, null);
                }
                break;
            //收藏
            case R.id.ll_to_collect:
                if (checkLogin()) {
                    collectProduct();
                }
                break;
            //首页
            case R.id.ll_to_linkSearch:
                IntentUtils.redirectMain(this);
                break;
        }
    }

    private boolean checkLogin() {
        if (HomeApp.hasLogin) {
            return true;
        }
        MyToast.showShortToast("请先登录");
        IntentUtils.redirectToThirdLogin(this);
        // Returns false after sending the user to login, so callers simply skip their action.
        return false;
    }

    /**
     * 规格弹窗
     *
     * @param isDirectBuy null:加入购物车 非null:立即购买
     */
    private void showSkuPopWindow(Integer isDirectBuy) {
        // The minimum quantity is at least 1: a beginOrderNum of 0 becomes 1.
        DialogUtils.showSkuPopWindow(this, minutiaTitles, minutiaCombinates, productBean, selectCombinate,
                isDirectBuy, Math.max(productBean.getBeginOrderNum(), 1));
    }

    private void collectProduct() {
        showLoad();
        if (isCollected) {
            mvpPresenter.cancelCollectReq(productId);
        } else {
            // Adding records the chosen SKU, or minutiaId when none is chosen; cancelling needs
            // only productId.
            mvpPresenter.addCollectReq(productId, selectCombinate != null ? selectCombinate.getProductMinutiaId() : minutiaId);
        }
    }

    private void collectShop() {
        // Decides by isShopCollected, which the shop collect callbacks keep current.
        showLoad();
        if (isShopCollected) {
            mvpPresenter.judgeShopCollectStatusReq(productBean.getSupplierId(), productId, 1);
        } else {
            mvpPresenter.addShopCollectReq(productBean.getSupplierId(), productBean.getSupplierName(), productBean.getMemberId());
        }
    }

    private void setCollectState(boolean collected) {
        isCollected = collected;
        iv_to_collect.setImageResource(collected ? R.drawable.star_collect_icon : R.drawable.star_normal_icon);
        tv_to_collect.setText(collected ? "已收藏" : "收藏");
        adapter.setProductIsCollect(collected);
    }

    private void shareProduct() {
        // A missing picture is shared as an empty string.
        String pic = productBean.getProductPic() == null ? "" : productBean.getProductPic();
        ShareUtil.shareWeb(this, ShareUtil.spliceProductUrl(productId), productBean.getProductName(), pic, shareListener);
    }

    /**
     * 详情内按钮：1 选择规格 2 商品参数 3 交货周期更新 111 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductDetailEvent event) {
        // Login is handled before the foreground check, so every open detail page reloads, not
        // only the visible one.
        if (event.getWhat() == 111) {
            getFirstData();
            return;
        }
        if (!isForeground || productBean == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                sizeWindow = DialogUtils.showSizePopWindow(this, minutiaTitles, minutiaCombinates, Math.max(productBean.getBeginOrderNum(), 1),
                        productBean.getCommonSupplyCycle(), productBean.getIsNeedMOQMultiple(), productBean.getProductPic(),
                        true, !productBean.isHasShelve(), productBean.getSpotMode(), productBean);
                // Reapplies the last freight address with spaces removed, passed as the province
                // with empty city and area: "P C A" becomes "PCA".
                if (sizeWindow != null && freightAddress != null) sizeWindow.setLocation(freightAddress.replace(" ", ""), "", "");
                break;
            case 2:
                // The dialog shows the propList from the last detail response.
                ProductParameterFragment parameterFragment = new ProductParameterFragment(this);
                parameterFragment.setAttributeData(propList);
                parameterFragment.show(getFragmentManager(), "ProductParameterFragment");
                break;
            case 3:
                // The new supply cycle is written into productBean and the adapter rebinds it.
                if (productBean != null && event.getObj() instanceof Integer) {
                    productBean.setCommonSupplyCycle((Integer) event.getObj());
                    adapter.setProductBean(productBean);
                }
                break;
        }
    }

    /**
     * 详情内按钮：1 收藏商品 2 收藏店铺 3 分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductShopEvent event) {
        if (!isForeground || productBean == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                collectProduct();
                break;
            case 2:
                collectShop();
                break;
            case 3:
                shareProduct();
                break;
        }
    }

    /**
     * 规格选好：0 立即购买 1 加入购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MinutiaEvent event) {
        // Short-circuit order matters: background pages return before checkLogin, so only the
        // visible page can send a guest to login.
        if (!isForeground || !checkLogin()) {
            return;
        }
        // A null object keeps the current choice; skuId falls back to minutiaId when nothing is
        // chosen.
        if (event.getObj() != null) {
            selectCombinate = event.getObj();
        }
        long skuId = selectCombinate != null ? selectCombinate.getProductMinutiaId() : minutiaId;
        showProgressDialog(event.getWhat() == 0 ? "提交中..." : "加入购物车中...");
        if (event.getWhat() == 0) {
            // Buy now submits an order directly with the chosen quantity and goods type instead of
            // adding to the cart.
            mvpPresenter.productSubmitReq(productId, skuId, event.getNum(), event.getGoodType(), productDetail, selectCombinate);
        } else {
            mvpPresenter.productAddCartReq(productId, skuId, event.getNum(), null);
        }
    }

    /**
     * 运费：0 选了城市 1 选了收货地址 3 换了规格
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeightEvent event) {
        // Cases 0 and 1 query freight without checking isForeground, and getFrieght returns on any
        // page without productBean; case 3 updates the selection only on the visible page.
        switch (event.getWhat()) {
            case 0:
                CityEntity city = (CityEntity) event.getObj();
                // A city pick has no area id, so null is sent; a saved address supplies its own
                // area id.
                getFrieght(city.getProvince(), city.getCityId(), city.getCity(), null, city.getArea());
                break;
            case 1:
                AddressEntity address = (AddressEntity) event.getObj();
                getFrieght(address.getProvince(), address.getCityId(), address.getCity(), address.getAreaId(), address.getArea());
                break;
            case 3:
                if (isForeground) {
                    selectCombinate = (MinutiaCombinate) event.getObj();
                }
                break;
        }
    }

    /**
     * Space-joined address of the last query, shown beside the freight and reused when the size
     * pop-up reopens.
     */
    private String freightAddress;

    private void getFrieght(String province, Long cityId, String city, Long areaId, String area) {
        if (productBean == null) {
            return;
        }
        // Example: province P, city C and area null give "P C " with a trailing space.
        freightAddress = province + " " + city + " " + (area == null ? "" : area);
        if (sizeWindow != null) sizeWindow.setLocation(province, city, area == null ? "" : area);
        // productDetail is non-null here because getDataSuccess sets it together with productBean.
        mvpPresenter.getFriehtData(productDetail.getConsignAddress(), null, null, null, null, province, cityId, city, areaId, area,
                productBean.getIsLogistics(), productBean.getGram(), productBean.getPackingVolume(), null);
    }

    @Override
    public void getDataSuccess(ProductDetail detail, List<ProductAttribute> propList, String imgStr, String goodStatus) {
        productDetail = detail;
        productBean = detail.getProduct();
        this.propList = propList;
        // A SKU already chosen, for example before a login reload, is kept over the detail's
        // default.
        if (selectCombinate == null) {
            selectCombinate = detail.getProductMinutia();
        }
        adapter.setProductDetail(detail);
        adapter.setProductBean(productBean);
        adapter.setProductImageUrls(detail.getProductPicList(), productBean != null ? productBean.getVideoPath() : null);
        adapter.setProductHtml(imgStr);
        if (detail.getProductDetailforPic() != null) {
            adapter.setProductForPicList(detail.getProductDetailforPic());
        }
        adapter.setOfflineWarehouseBean(detail.getOfflineWarehouse());
        if (detail.getOfflineWarehouseOthers() != null) {
            adapter.setOfflineWarehouseList(detail.getOfflineWarehouseOthers());
        }
        if (detail.getProductInMembers() != null) {
            adapter.setBrandShopList(detail.getProductInMembers());
        }
        // The adapter is attached on the first response only; later reloads just update its data.
        if (recyclerProductDetail.getAdapter() == null) {
            recyclerProductDetail.setAdapter(adapter);
        }
        // 下架商品不能购买
        if (productBean != null && productBean.isHasShelve()) {
            itemBuyProduct.setVisibility(View.GONE);
            itemHasShelves.setVisibility(View.VISIBLE);
            // A non-empty goodStatus from the server replaces the default removed-from-shelf text.
            tv_product_bottom.setText(goodStatus != null && !goodStatus.isEmpty() ? goodStatus : "商品已下架");
        } else {
            itemBuyProduct.setVisibility(View.VISIBLE);
            itemHasShelves.setVisibility(View.GONE);
        }
        if (HomeApp.hasLogin && productBean != null) {
            // The shop collect query needs the supplier id, so it is sent only after the detail
            // arrives.
            mvpPresenter.judgeShopCollectStatusReq(productBean.getSupplierId(), productId, 0);
        }
    }

    @Override
    public void getDataFailed(String errorDesc) {
        MyToast.showShortToast(errorDesc);
    }

    @Override
    public void validateCartResult(CommResult detail) {
        // Only closes the dialog; the result itself is not read.
        hideLoad();
    }

    /**
     * num为null是加入购物车，否则是加入购物车并购买：用购物车商品id去结算
     */
    @Override
    public void addCartSuccess(Integer isDirectBuy, Long orderItemProductId) {
        IntentUtils.notifyUpdateCart();
        // Only a direct buy that returned a cart item id goes on to check out that single item,
        // its id sent as a string.
        if (isDirectBuy != null && orderItemProductId != null) {
            showProgressDialog("提交中...");
            mvpPresenter.cartSubmitReq(orderItemProductId + "");
        }
    }

    @Override
    public void getCommentSuccess(CommentItem item) {
        adapter.setComment(item);
    }

    @Override
    public void addCollectSuccess(CollectResult result) {
        // A response with isError shows a failure toast and leaves the state unchanged.
        if (!result.isError()) {
            setCollectState(true);
            MyToast.showShortToast("收藏成功");
        } else {
            MyToast.showShortToast("收藏失败，请稍后再试");
        }
    }

    @Override
    public void cancelCollectSuccess(CollectResult result) {
        // An error response on cancel leaves the state unchanged without any message.
        if (!result.isError()) {
            setCollectState(false);
            MyToast.showShortToast("已取消收藏");
        }
    }

    @Override
    public void addShopCollectSuccess(CollectResult result) {
        isShopCollected = true;
        adapter.setShopIsCollect(true);
        MyToast.showShortToast("收藏店铺成功");
    }

    @Override
    public void cancelShopCollectSuccess(CollectResult result) {
        isShopCollected = false;
        adapter.setShopIsCollect(false);
        MyToast.showShortToast("已取消收藏店铺");
    }

    /**
     * 无错误即已收藏
     */
    @Override
    public void judgeCollectSuccess(CollectResult result) {
        setCollectState(!result.isError());
    }

    @Override
    public void judgeShopCollectSuccess(CollectResult result) {
        // Same rule as judgeCollectSuccess: no error means the shop is collected.
        isShopCollected = !result.isError();
        adapter.setShopIsCollect(isShopCollected);
    }

    @Override
    public void getSimDataSuccess(List<ProductBean> data) {
        // A null list becomes empty so the adapter always gets a list.
        adapter.setSimilarProductList(data != null ? data : new ArrayList<ProductBean>());
    }

    @Override
    public void getPromotionDataSuccess(Promotion data) {
        adapter.setPromotion(data);
    }

    @Override
    public void getPackageDataSuccess(List<PackageItem> data) {
        adapter.setPackageProduct(data);
    }

    @Override
    public void getFrieghtSuccess(Frieght frieght) {
        adapter.setFrieght(frieght, freightAddress);
    }

    @Override
    public void getSkuDataSuccess(MinutiaResult detail) {
        minutiaTitles = detail.getMinutiaTitles();
        minutiaCombinates = detail.getMinutiaCombinates();
        // 默认选中传入的规格
        if (selectCombinate == null && minutiaId > 0) {
            // Runs only when no SKU is chosen and a positive minutiaId came in; no match leaves
            // the selection null.
            for (MinutiaCombinate combinate : minutiaCombinates) {
                if (combinate.getProductMinutiaId() == minutiaId) {
                    selectCombinate = combinate;
                    break;
                }
            }
        }
    }

    @Override
    public void showLoad() {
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
     * Only success and failure show a toast.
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

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // 去开通VIP时详情布局会注销本页(IntentUtils.cancelNotifyDetail)，回来时重新注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        // 细目弹窗按页缓存，离开本页即放掉，别的详情页不会拿到本页的弹窗
        DialogUtils.releasePopWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the page may already have been unregistered, as the comment in onResume
        // describes.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
