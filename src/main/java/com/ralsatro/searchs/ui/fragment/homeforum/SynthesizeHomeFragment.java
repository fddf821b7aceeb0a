/*
 * Shows a single-column home "synthesize" page that scrolls inside a NestedScrollView, with
 * pull-to-refresh. getInstance places the index, the forum item and the forum list in the
 * arguments, onCreate reads them back, and setRecyclerHome and getData use them. The first load
 * asks the presenter for advertising data; the ad callback hands the images to the adapter and
 * chooses order types from the item's sort type. A pull-to-refresh, or a MainEvent whose what is 0
 * or 1818, requests fresh synthesize data, and the two success callbacks fill the adapter's brand,
 * product, recommended product and banner sections from forumItemData. The fragment is registered
 * with EventBus from onCreateView until onDestroy.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.SynthesizePresenter;
import com.ralsatro.searchs.ui.adapter.home.Synthesize2Adapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.SynthesizeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SynthesizeHomeFragment extends BaseLoadFragment<SynthesizePresenter> implements SynthesizeView, SwipeRefreshLayout.OnRefreshListener {
    private GridLayoutManager mGridLayoutManager;
    private SwipeRefreshLayout srl;
    private RecyclerView recyclerSynthesize;
    private NestedScrollView nestScrollView;
    private Synthesize2Adapter synthesize2Adapter;
    private HomeForumItem forumItemData;
    /**
     * Starts at 3. After the ad data arrives, sort type 1 sets it to 6 and clears nextOrderType,
     * sort type 2 sets nextOrderType to 4 and clears this, and any other sort type leaves both
     * unchanged.
     */
    private Integer orderType = 3;
    private Integer nextOrderType;
    /**
     * currentCategoryPosition stays 0 here, so getCategorySuccess reads the first category.
     */
    private int index, currentCategoryPosition;
    private List<ForumCategory> forumCategories = new ArrayList<>();
    private List<Object> otherObjects = new ArrayList<>();
    private String categoryIds;
    private String categoryName;
    private ImageView btn_to_top;
    Animation mShowAction, mHidenAction;
    private ForumCategory firstForumCategory;
    private List<HomeForumItem> homeForumItemList;

    /**
     * Android recreates fragments through a public no-argument constructor, which is why the data
     * travels in the arguments instead of constructor parameters.
     */
    public SynthesizeHomeFragment() {

    }

    /**
     * homeForumItemList must be non-null and non-empty, because the log line reads element 0.
     * Index and both items go in the arguments Bundle (the list must be Serializable), so a
     * fragment the system recreates gets them back in onCreate.
     */
    public static SynthesizeHomeFragment getInstance(int index, HomeForumItem forumItemData, List<HomeForumItem> homeForumItemList) {
        SynthesizeHomeFragment synthesizeHomeFragment = new SynthesizeHomeFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("forumItemData", forumItemData);
        args.putSerializable("homeForumItemList", (Serializable) homeForumItemList);
        synthesizeHomeFragment.setArguments(args);
        Log.d("分站", "-------homeForumItemList----1111->" + homeForumItemList.get(0).getCategoryTagId());
        return synthesizeHomeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for instances built by getInstance or recreated from their
        // saved arguments.
        index = getArguments().getInt("index");
        forumItemData = (HomeForumItem) getArguments().getSerializable("forumItemData");
        homeForumItemList = (List<HomeForumItem>) getArguments().getSerializable("homeForumItemList");
    }

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup containerView, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_home_synthesize, containerView, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Guards against registering the same fragment twice if onCreateView runs again while it
        // is still registered, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLayoutLoad();
        getData();
    }

    /**
     * Because the subscription is sticky, the most recent posted MainEvent is also delivered when
     * the fragment registers, not only events posted later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        if (event.getWhat() == 0 || event.getWhat() == 1818) {
            showLayoutLoad();
            onRefresh();
        }
    }

    @Override
    protected SynthesizePresenter createPresenter() {
        return new SynthesizePresenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        recyclerSynthesize = (RecyclerView) view.findViewById(R.id.recycler_home_synthesize);
        nestScrollView = (NestedScrollView) view.findViewById(R.id.nestScrollView);
        btn_to_top = (ImageView) view.findViewById(R.id.btn_to_top);
        setRecyclerHome(view);
        initAnimation();
        setSwipeRefreshLayout();
    }

    private void initAnimation() {
        mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    /**
     * 初始化列表
     */
    private void setRecyclerHome(View view) {
        // Nested scrolling is off, so the outer NestedScrollView scrolls the whole page; this is
        // why the to-top button scrolls that view and not the RecyclerView.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        recyclerSynthesize.setLayoutManager(mGridLayoutManager);
        recyclerSynthesize.setHasFixedSize(true);
        recyclerSynthesize.setNestedScrollingEnabled(false);
        // forumItemData has to be non-null here, because its category tag id and the forum list
        // are passed to the adapter.
        synthesize2Adapter = new Synthesize2Adapter(getActivity(), forumItemData.getCategoryTagId(), homeForumItemList);
        recyclerSynthesize.setAdapter(synthesize2Adapter);
        btn_to_top.setVisibility(View.VISIBLE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fling(0) stops any running fling so that the smooth scroll to the top is not
                // overridden.
                nestScrollView.fling(0);
                nestScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    protected void getData() {
        // The first load requests only advertising data for this forum item and index; the
        // synthesize data is requested from onRefresh.
        mvpPresenter.getAdvertisingDataReq(forumItemData, index);
    }

    /**
     * 设置SwipeRefreshLayout开始刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is turned on explicitly because onEvent also calls this method, not only the
        // swipe gesture.
        srl.setRefreshing(true);
        Log.d("刷新", "----综合-----onRefresh--");
        mvpPresenter.getForumsSynthesizeDataReq();
    }

    /**
     * 设置广告图片，并按排序类型设置排序参数
     *
     * @param data
     */
    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> data) {
        synthesize2Adapter.setProductImageUrls(data);
        switch (forumItemData.getSortType()) {
            case 1:
                orderType = 6;
                nextOrderType = null;
                break;
            case 2:
                nextOrderType = 4;
                orderType = null;
                break;
        }
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    /**
     * 获取品牌列表
     *
     * @param otherBanners
     * @param categories
     * @param firstForumCategory
     * @param brands
     */
    @Override
    public void getCategorySuccess(List<Object> otherBanners, List<ForumCategory> categories, ForumCategory firstForumCategory, List<ForumCategory> brands) {
        this.firstForumCategory = firstForumCategory;
        this.forumCategories = categories;
        // categories must hold an element at currentCategoryPosition, which means at least one
        // element while that position is 0.
        categoryIds = categories.get(currentCategoryPosition).getCategoryIds();
        categoryName = categories.get(currentCategoryPosition).getCategoryTagName();

        List<Object> objects = new ArrayList<>();
        this.otherObjects = otherBanners;
        objects.addAll(otherBanners);
        objects.addAll(forumItemData.getBrands());
        objects.addAll(forumItemData.getProducts());
        // The adapter sections are filled from forumItemData, not from the categories or brands
        // passed in, so they show whatever getSynthesizeDataSuccess last stored there.
        synthesize2Adapter.setCategoryList(forumItemData.getLayoutTagInForums());
        synthesize2Adapter.setBrandImageUrls(forumItemData.getBrands());
        synthesize2Adapter.setProductList(forumItemData.getProducts());
        // When there are no recommended products, the adapter keeps its previous recommended list.
        if (forumItemData.getRecommendProducts() != null)
            synthesize2Adapter.setRecommendProductList(forumItemData.getRecommendProducts());
        synthesize2Adapter.setPicBannerUrls(forumItemData.getAppAdvertising1());
    }

    /**
     * 获取综合首页数据
     *
     * @param data
     */
    @Override
    public void getSynthesizeDataSuccess(HomeForumItem data) {
        // Replacing forumItemData here means a later getCategorySuccess fills the adapter from
        // this refreshed item.
        forumItemData = data;
        synthesize2Adapter.setBrandImageUrls(data.getBrands());
        synthesize2Adapter.setProductList(forumItemData.getProducts());
        if (forumItemData.getRecommendProducts() != null)
            synthesize2Adapter.setRecommendProductList(data.getRecommendProducts());
        synthesize2Adapter.setPicBannerUrls(forumItemData.getAppAdvertising1());
    }

    @Override
    public void stopRefresh() {
        srl.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
    }

    @Override
    public void loadMoreFail() {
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
        // The empty state is shown with an empty message string.
        showEmptyOrder("");
    }

    @Override
    public void showLayoutError(int errCode) {
        commFailResult(errCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on a fragment that is not
        // registered; this pairs with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
