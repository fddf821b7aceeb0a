/*
 * Shows one home forum tab as a stack of sections: an advert banner, a five-column category grid,
 * an optional brand picture, a horizontal brand strip, a three-column recommend grid and a
 * two-column product grid. The HomeForumItem given to getInstance travels through the arguments
 * Bundle into onCreate. onViewCreated then finds the views, asks the presenter for adverts and
 * fills the sections from that item through setData. Pull-to-refresh and a sticky MainEvent with
 * what 0 both ask the presenter for fresh forum data, and getSynthesizeDataSuccess swaps in the
 * new item and rebuilds the sections. The four list fields are cleared before each setData,
 * because setData appends to them.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.home.ForumItemData;
import com.ralsatro.searchs.entity.home.HomeBrandData;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.home.RecommendProductsData;
import com.ralsatro.searchs.event.ForumDrawEvent;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.ZongHePresenter;
import com.ralsatro.searchs.ui.adapter.home.HomeSynthesizeBannerAdapter;
import com.ralsatro.searchs.ui.adapter.home.HomeSynthesizeProductAdapter;
import com.ralsatro.searchs.ui.adapter.home.HomeSynthesizeRecommendAdapter;
import com.ralsatro.searchs.ui.adapter.home.ZongHeCategoryAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.ui.widget.NestRecyclerView;
import com.ralsatro.searchs.ui.widget.banner.HomeAdvertiseBanner;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.ZongHeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZongHeFragment extends BaseLoadFragment<ZongHePresenter> implements ZongHeView {
    private NestRecyclerView recycle_zonghe_category;
    private NestRecyclerView recycler_zonghe_banner;
    private NestRecyclerView recycler_zonghe_recommend;
    private NestRecyclerView recycler_zonghe_product;
    private HomeAdvertiseBanner home_zonghe_banner;
    private TextView tv_zonghe_recommend;
    private ImageView iv_zonghe_pic;
    private SwipeRefreshLayout srl;
    private ImageView btn_to_top;

    /**
     * Tab position read from the arguments; getData passes it with forumItemData to the advert
     * request.
     */
    private int index;
    /**
     * Source for every section that setData fills; each successful refresh replaces it in
     * getSynthesizeDataSuccess.
     */
    private HomeForumItem forumItemData;

    /**
     * Working copies that setData fills from forumItemData with addAll; callers clear them first,
     * otherwise rows would repeat on every call.
     */
    private List<ForumItemData> categoryList = new ArrayList<>();
    private List<HomeBrandData> brandList = new ArrayList<>();

    private List<RecommendProductsData> recommendProducts = new ArrayList<>();

    private List<GoodItem> productList = new ArrayList<>();

    /**
     * The brand, recommend and product adapters are made once in initUI and refilled by setData,
     * while the category adapter is built anew on every setData call.
     */
    ZongHeCategoryAdapter categoryAdapter;
    HomeSynthesizeBannerAdapter brandAdapter;
    HomeSynthesizeRecommendAdapter recommendAdapter;
    HomeSynthesizeProductAdapter productAdapter;

    private LinearLayout ll_zonghe_recommend;


    @Override
    protected ZongHePresenter createPresenter() {
        return new ZongHePresenter(getContext(), this);
    }

    private void setSwipeRefreshLayout() {
        // Pull gestures on srl call back into onRefresh on this fragment.
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    /**
     * Index and data go in the arguments Bundle, so a fragment the system recreates gets them back
     * in onCreate. data must be non-null, because setData reads its lists as soon as the view is
     * created.
     */
    public static ZongHeFragment getInstance(int index, HomeForumItem data) {
        ZongHeFragment fragment = new ZongHeFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        // putSerializable needs HomeForumItem to be Serializable; onCreate reads the object back
        // with a cast.
        args.putSerializable("forumItemData", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through getInstance; without arguments getArguments
        // returns null and this line throws.
        index = getArguments().getInt("index");
        forumItemData = (HomeForumItem) getArguments().getSerializable("forumItemData");
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_zonghe, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initUI must assign srl and the section views before setSwipeRefreshLayout
        // and getData touch them.
        initUI(view);
        setSwipeRefreshLayout();
        // Shows the base class loading state before the requests go out.
        showLayoutLoad();
        getData();
        // EventBus throws if the same subscriber registers twice, so the check matters if
        // onViewCreated runs again on this instance. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        home_zonghe_banner = (HomeAdvertiseBanner) view.findViewById(R.id.home_zonghe_banner);
        recycle_zonghe_category = (NestRecyclerView) view.findViewById(R.id.recycle_zonghe_category);
        // Nested scrolling is off so this grid does not take part in nested scrolling with its
        // parent; the other three lists do the same.
        recycle_zonghe_category.setNestedScrollingEnabled(false);
        recycle_zonghe_category.setHasFixedSize(true);
        // Five columns per row for category tags; auto-measure lets the grid size itself to its
        // content.
        GridLayoutManager managerCategory = new GridLayoutManager(getContext(), 5);
        managerCategory.setSmoothScrollbarEnabled(true);
        managerCategory.setAutoMeasureEnabled(true);
        recycle_zonghe_category.setLayoutManager(managerCategory);

        iv_zonghe_pic = (ImageView) view.findViewById(R.id.iv_zonghe_pic);
        recycler_zonghe_banner = (NestRecyclerView) view.findViewById(R.id.recycler_zonghe_banner);
        recycler_zonghe_banner.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal brand strip; the prefetch count of 4 tells the layout manager how many items
        // to prepare when the strip sits inside another RecyclerView.
        mLayoutManager.setInitialPrefetchItemCount(4);
        recycler_zonghe_banner.setHasFixedSize(true);
        recycler_zonghe_banner.setLayoutManager(mLayoutManager);
        // Adapters are only created here; setData attaches them once their lists are non-empty.
        brandAdapter = new HomeSynthesizeBannerAdapter(getContext());

        tv_zonghe_recommend = (TextView) view.findViewById(R.id.tv_zonghe_recommend);
        recycler_zonghe_recommend = (NestRecyclerView) view.findViewById(R.id.recycler_zonghe_recommend);
        recycler_zonghe_recommend.setNestedScrollingEnabled(false);
        ll_zonghe_recommend = (LinearLayout) view.findViewById(R.id.ll_zonghe_recommend);
        // Three-column grid for recommended products, inside ll_zonghe_recommend, which setData
        // shows or hides as a unit.
        GridLayoutManager managerRecommend = new GridLayoutManager(getContext(), 3);
        managerRecommend.setSmoothScrollbarEnabled(true);
        managerRecommend.setAutoMeasureEnabled(true);
        recycler_zonghe_recommend.setLayoutManager(managerRecommend);
        recycler_zonghe_recommend.setHasFixedSize(true);
        recommendAdapter = new HomeSynthesizeRecommendAdapter(getContext());

        recycler_zonghe_product = (NestRecyclerView) view.findViewById(R.id.recycler_zonghe_product);
        recycler_zonghe_product.setNestedScrollingEnabled(false);
        // Two-column product grid; unlike the other lists it does not call setHasFixedSize.
        GridLayoutManager managerProduct = new GridLayoutManager(getContext(), 2);
        recycler_zonghe_product.setLayoutManager(managerProduct);
        managerProduct.setSmoothScrollbarEnabled(true);
        managerProduct.setAutoMeasureEnabled(true);
        productAdapter = new HomeSynthesizeProductAdapter(getContext());

        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        btn_to_top = (ImageView) view.findViewById(R.id.btn_to_top);
    }

    /**
     *  获取数据
     */
    @Override
    protected void getData() {
        super.getData();
        // The advert request is answered later in getAdvertisingDataSuccess; the section data
        // comes from the forumItemData already held, not from the network.
        mvpPresenter.getAdvertisingDataReq(forumItemData,index);
        // Clearing before setData keeps rows from doubling when getData runs more than once.
        categoryList.clear();
        brandList.clear();
        recommendProducts.clear();
        productList.clear();
        setData();
    }

    /**
     *  下拉刷新
     */
    @Override
    public void onRefresh() {
        // Also runs from onEvent, so the spinner shows without a pull; getSynthesizeDataSuccess
        // turns it off.
        srl.setRefreshing(true);
        // Only the forum data is fetched again here; adverts are not requested again.
        mvpPresenter.getForumsSynthesizeDataReq();
    }

    /**
     *  设置数据至列表适配器
     */
    private void setData() {
        /* 分类 */
        categoryList.addAll(forumItemData.getLayoutTagInForums());
        // The addAll above needs getLayoutTagInForums to return a list, not null. A new category
        // adapter is built on each call with the item's category tag id and a one-element list
        // holding the item.
        if (categoryList.size() > 0){
            categoryAdapter = new ZongHeCategoryAdapter(getContext(), forumItemData.getCategoryTagId(), java.util.Collections.singletonList(forumItemData));
            // Clear then addAll leaves the adapter holding exactly the current categoryList.
            categoryAdapter.clear();
            categoryAdapter.addAll(categoryList);
            recycle_zonghe_category.setAdapter(categoryAdapter);
        } else {
            // With no tags the grid is emptied by detaching its adapter rather than hidden.
            recycle_zonghe_category.setAdapter(null);
        }

        /* 广告图片 */
        if(forumItemData.getIsShowBrandMainPic() == 2){
            // Only the value 2 shows the picture; any other value hides it. A click posts a
            // ForumDrawEvent for whichever subscribers handle it.
            ImageLoader.loadOriginImage("https://images.shop.example/image/html/app/app_brand_banner.jpg", iv_zonghe_pic, getContext());
            iv_zonghe_pic.setVisibility(View.VISIBLE);
            iv_zonghe_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ForumDrawEvent(222,null));
                }
            });
        } else {
            iv_zonghe_pic.setVisibility(View.GONE);
        }

        /* 品牌 */
        brandList.addAll(forumItemData.getBrands());
        // When empty the strip is hidden but brandAdapter is not cleared, so it keeps its previous
        // rows out of sight.
        if(brandList.size() > 0){
            recycler_zonghe_banner.setVisibility(View.VISIBLE);
            brandAdapter.clear();
            brandAdapter.addAll(brandList);
            recycler_zonghe_banner.setAdapter(brandAdapter);
        } else {
            recycler_zonghe_banner.setVisibility(View.GONE);
        }
        /* 推荐 */
        recommendProducts.addAll(forumItemData.getRecommendProducts());
        // Hiding ll_zonghe_recommend removes the heading and the grid together.
        if(recommendProducts.size() > 0){
            ll_zonghe_recommend.setVisibility(View.VISIBLE);
            recommendAdapter.clear();
            recommendAdapter.addAll(recommendProducts);
            recycler_zonghe_recommend.setAdapter(recommendAdapter);
        } else {
            ll_zonghe_recommend.setVisibility(View.GONE);
        }
        /** 前往推荐页面*/
        tv_zonghe_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 前往 推荐页 */
                IntentUtils.redirectToNewArrival(getActivity());
            }
        });

        /* 产品 */
        productList.addAll(forumItemData.getProducts());
        // Products are rebound when the list is non-empty, otherwise the grid is emptied.
        if ( productList.size() > 0){
            productAdapter.clear();
            productAdapter.addAll(productList);
            recycler_zonghe_product.setAdapter(productAdapter);
        } else {
            recycler_zonghe_product.setAdapter(null);
        }
    }

    /**
     * 获取广告图--请求成功
     * @param advertisingItems
     */
    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> advertisingItems) {
        // Stops the spinner on each advert response; a null or empty list leaves the banner as it
        // was.
        srl.setRefreshing(false);
        if(advertisingItems != null && advertisingItems.size() > 0){
            // A single advert gets auto-scroll switched off so one slide is not rotated; two or
            // more start scrolling without that switch.
            if(advertisingItems.size() == 1){
                home_zonghe_banner.setSource(advertisingItems).setAutoScrollEnable(false).startScroll();
            } else {
                home_zonghe_banner.setSource(advertisingItems).startScroll();
            }
        }
    }

    /**
     * 获取综合的接口---成功的代码块
     */
    @Override
    public void getSynthesizeDataSuccess(HomeForumItem forumData) {
        /** 清除数据*/
        categoryList.clear();
        // Same clear-then-fill order as getData; setData would otherwise append the new item's
        // rows to the old ones.
        brandList.clear();
        recommendProducts.clear();
        productList.clear();
        /** 结束刷新*/
        srl.setRefreshing(false);
        // The new item replaces the one from the arguments, so later getData calls also use it.
        this.forumItemData = forumData;
        setData();
    }

    /**
     * 收到主页通知后重新加载数据
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // The subscription is sticky, so a MainEvent posted before registration is delivered as
        // soon as onViewCreated registers. Only what 0 triggers a reload; other values are
        // ignored.
        if (event.getWhat() == 0) {
            showLayoutLoad();
            onRefresh();
        }
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyOrder("");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
