/*
 * Shows a forum's products in a ten-span grid and keeps a filter bar that floats over the list
 * once the list's own filter row reaches the top. onViewCreated binds nothing itself: it runs
 * initUI, shows the loading layout and asks the presenter for advertising data; the presenter's
 * callbacks then set the sort keys (ot, np) and the current category and issue product requests.
 * The fields ot, np, categoryIds, categoryName, type and currentCategoryPosition are shared by
 * every request path, so each path sets them before calling getProductListReq. The adapter is
 * cleared and refilled, or appended to, depending on which callback delivers data. When a category
 * runs out of products in normal state, loadNoMore moves on to the next one.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.FilterCallBack;
import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.entity.homeforum.ForumCategory;
import com.ralsatro.searchs.event.ForumDrawEvent;
import com.ralsatro.searchs.presenter.home.ForumPresenter;
import com.ralsatro.searchs.ui.adapter.home.NewHomeAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.ui.widget.NoMoreLayout;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.ralsatro.searchs.view.ForumView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ForumFragment extends BaseLoadFragment<ForumPresenter> implements ForumView, FilterCallBack {

    EasyRecyclerView recyclerHome;
    LinearLayout layoutFilter;
    TextView btnHotsaleFilter;
    SortFilterButton btnPriceFilter;
    LinearLayout btnGroupFilter;

    /**
     * Values of the type field: normalState lets loadNoMore advance to the next category, and the
     * hot-sale button only reloads when type is not normalState.
     */
    private static final int normalState = 0;                                   // 当前状态
    private static final int filterState = 1;

    private int index;
    private HomeForumItem forumItemData;
    private GridLayoutManager mGridLayoutManager;
    private NewHomeAdapter homeAdapter;

    /**
     * Index into forumCategories; categoryIds and categoryName below are always copied from the
     * entry at this index before a request.
     */
    private int currentCategoryPosition;                // 当前的二级类目position
    private String categoryIds;                         // 二级类目的ids
    private String categoryName;
    private ForumCategory firstForumCategory;           // 所选的一级类目
    private List<ForumCategory> forumCategories;
    /**
     * Holds the leading items of the last getDataSuccess so sortDataSuccess can put them back in
     * front when it replaces the list.
     */
    private List<Object> otherObjects = new ArrayList<>();                          // 主题活动的其他数据源
    Unbinder unbinder;

    private int type;
    /**
     * move and position carry a scroll target from moveToPosition to the next onScrolled call when
     * the target was below the visible range.
     */
    private boolean move;
    private int position;
    /**
     * Nullable sort keys sent with every product request: ot is 6 for hot sale and 1 or 2 for
     * price order, and np is 4 for sort type 2. setFilterUI switches on ot, so ot must be non-null
     * when it runs.
     */
    private Integer ot,np;
    private int shopType = 0,star=0;

    Animation mShowAction, mHidenAction;                    // 动画
    /**
     * scrollCount sums every dy; scrollDirect sums dy only until isMoveNext turns true, and
     * isMoveNext is never reset, so scrollDirect freezes at the offset where the filter row first
     * reached the top.
     */
    private int scrollCount, scrollDirect;
    boolean isMoveNext;


    public ForumFragment() {
        forumCategories = new ArrayList<>();
    }

    /**
     * The index and item go in the arguments Bundle, so a fragment the system recreates gets them
     * back in onCreate. itemData must be non-null, because setRecyclerHome and getData both
     * dereference it.
     */
    public static ForumFragment getInstance(int index, HomeForumItem itemData) {
        ForumFragment fragment = new ForumFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("forumItemData", itemData);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the Bundle set by getInstance; a fragment built with the bare constructor has
        // no arguments Bundle.
        index = getArguments().getInt("index");
        forumItemData = (HomeForumItem) getArguments().getSerializable("forumItemData");
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call builds the view first, and binding right after it fills recyclerHome and
        // the filter views before onViewCreated calls initUI, which uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI needs the bound views, and getData starts the request chain that ends in
        // getAdvertisingDataSuccess.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // The floating filter bar starts hidden; only the scroll listener shows it.
        layoutFilter.setVisibility(View.GONE);
        setRecyclerHome(view);
        setScroll();
        initAnimation();
    }
    private void setRecyclerHome(View rootView) {
        setSwipeRefreshLayout(recyclerHome);
        mGridLayoutManager = new GridLayoutManager(getActivity(), 10);
        recyclerHome.setLayoutManager(mGridLayoutManager);
        homeAdapter = new NewHomeAdapter(getActivity(), forumItemData.getCategoryTagId());
        // Registering as FilterCallBack lets the adapter's filter row call sortData on this
        // fragment.
        homeAdapter.setFilterCallBack(this);
        initRecyclerArrayAdapter(homeAdapter);
        recyclerHome.setAdapter(homeAdapter);
        recyclerHome.setRefreshListener(this);
    }

    private void addFooter(){
        // The footer view is static, so onBindView has nothing to fill in.
        homeAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {

            @Override
            public View onCreateView(ViewGroup parent) {
                return new NoMoreLayout(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    @Override
    protected void getData() {
        mvpPresenter.getAdvertisingDataReq(forumItemData, index);
    }
    
    private void getProductListData(){
        type = normalState;
        // The first argument is a request code: 1 here, 2 in onRefresh, 3 in onLoadMore and 4 in
        // getNextCategoryData. Setting type to normalState first lets loadNoMore chain categories
        // again.
        mvpPresenter.getProductListReq(1,"","","",ot,np,categoryIds,0,categoryName,shopType,star);
    }
    private void getNextCategoryData(){
        mvpPresenter.getProductListReq(4,"","","",ot,np,categoryIds,0,categoryName,shopType,star);
    }

    // 筛选数据
    public void filterProductData(String forumName) {
        // Only switches to filter state, jumps the list and shows the progress dialog; it sends no
        // request of its own.
        type = filterState;
        recyclerHome.scrollToPosition(11);
        this.showProgressDialog("加载中...");
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first category. With an empty category list, categoryIds and
        // categoryName keep their previous values, which may still be null.
        currentCategoryPosition = 0;
        if(forumCategories.size()>0){
            categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
            categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
        }
        mvpPresenter.getProductListReq(2,"","","",ot,np,categoryIds,0,categoryName,shopType,star);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getProductListReq(3,"","","",ot,np,categoryIds,0,categoryName,shopType,star);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {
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
    public void stopRefresh() {
        recyclerHome.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Advances only in normal state and only while a later category exists. With three
        // categories at position 2, 2 < 2 fails and loading stops; at position 1 it moves to 2 and
        // requests with code 4.
        if (type == normalState && currentCategoryPosition < forumCategories.size() - 1) {
            currentCategoryPosition += 1;
            categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
            categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
            getNextCategoryData();
        }
    }

    @Override
    public void loadMoreFail() {
        homeAdapter.pauseMore();
    }

    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> advertisingItems) {              // 主题数据
        // Sort type 1 sets ot to 6 with np null; sort type 2 sets np to 4 with ot null; any other
        // value sends no product request here. Exactly one of the two keys is set so the request
        // carries a single sort key.
        switch (forumItemData.getSortType()) {              // 按排序类型请求商品列表
            case 1:
                ot = 6;
                np = null;
                getProductListData();
                break;
            case 2:
                np = 4;
                ot = null;
                getProductListData();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCategorySuccess(List<Object> advertisingObjects, List<ForumCategory> forumCategories, ForumCategory firstForumCategory, List<ForumCategory> forumItemList) {
        // The list passed in must have an entry at currentCategoryPosition, or the get below
        // throws.
        this.firstForumCategory = firstForumCategory;
        this.forumCategories = forumCategories;
        categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
        categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
        getProductListData();
    }

    @Override
    public void getDataSuccess(int type, List<Object> firstObjects, List<Object> secondObjects) {          // 商品数据
        List<Object> sourceObject = new ArrayList<>();                      // 拼接数据, 段头+段尾
        // Keeps the list passed in, not a copy of it, as the prefix for later sortDataSuccess
        // calls.
        otherObjects = firstObjects;
        sourceObject.addAll(firstObjects);
        sourceObject.addAll(secondObjects);

        // Clearing first makes this a full replacement rather than an append.
        homeAdapter.clear();
        homeAdapter.addAll(sourceObject);
    }

    @Override
    public void sortDataSuccess(int type, List<Object> sortObjects) {
        List<Object> sourceObject = new ArrayList<>();

        // Codes 1 and 2 rebuild the list as the saved prefix followed by the new items; e.g. 3
        // prefix items and 20 new ones become 23 rows. Any other code appends the new items to
        // what is shown.
        if (type == 1 || type == 2) {
            sourceObject.addAll(otherObjects);
            sourceObject.addAll(sortObjects);

            homeAdapter.clear();
            homeAdapter.addAll(sourceObject);
        } else {
            homeAdapter.addAll(sortObjects);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_hotsale_filter:                                               // 按热销排序
                // Acts only after a filter put type in filterState; it resets to the first
                // category with hot-sale order, and getProductListData puts type back to
                // normalState.
                if (type != normalState) {
                    ot = 6;
                    np = null;
                    currentCategoryPosition = 0;
                    categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
                    categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
                    showProgressDialog("加载中...");
                    getProductListData();
                    // ot is already 6 here, so setFilterUI takes its default branch and highlights
                    // the hot-sale button.
                    setFilterUI();
                    recyclerHome.scrollToPosition(11);
                }

                break;
            case R.id.btn_price_filter:                                                 // 按价格排序
                // Sort state 0 or 2 maps to ot 1 and state 1 maps to ot 2; setFilterUI shows 1 as
                // SORT_UP and 2 as SORT_DOWN. Any other state leaves ot unchanged.
                switch (btnPriceFilter.getSortState()) {
                    case 0:
                        ot = 1;
                        break;
                    case 1:
                        ot = 2;
                        break;
                    case 2:
                        ot = 1;
                        break;
                }

                np=null;
                // firstForumCategory must already be set by getCategorySuccess before a price
                // click.
                filterProductData(firstForumCategory.getCategoryIds());
                setFilterUI();
                recyclerHome.scrollToPosition(11);
                break;
            case R.id.btn_group_filter:
                KLog.i("抽屉-----");
                // Opens the group filter by posting on the default EventBus; whatever subscribes
                // to ForumDrawEvent handles it.
                EventBus.getDefault().post(new ForumDrawEvent(0, null));
                break;
        }
    }

    private void setScroll() {
        recyclerHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (move) {
                    move = false;
                    // Second half of moveToPosition: the target is now on screen, so its child
                    // index is its adapter position minus the first visible position, and
                    // scrolling by its top pins it to the top edge.
                    int n = position - mGridLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerHome.getChildCount()) {
                        int top = recyclerHome.getChildAt(n).getTop();
                        recyclerHome.scrollBy(0, top);
                    }
                }

                // 设置过滤列表悬停布局
                View v = recyclerView.findChildViewUnder(100, 0);           // 获取某个child位置
                if (v != null && (TextView) v.findViewById(R.id.btn_hotsale_filter) != null) {
                    isMoveNext = true;

                    if (layoutFilter.getVisibility() == View.GONE) {
                        layoutFilter.setVisibility(View.VISIBLE);
                        layoutFilter.startAnimation(mShowAction);
                    }
                }

                // 上滑
                scrollCount += dy;
                if (!isMoveNext) {
                    scrollDirect += dy;
                }
                // Hides the bar once the list scrolls back above the frozen offset. E.g. with 300
                // px scrolled before the row reached the top and a 50 px step on that frame,
                // scrollCount is 350 and scrollDirect 300; scrolling up 60 px gives 290 < 300 and
                // hides it.
                if (scrollCount < scrollDirect) {
                    if (layoutFilter.getVisibility() == View.VISIBLE) {
                        layoutFilter.setVisibility(View.GONE);
                        layoutFilter.startAnimation(mHidenAction);
                    }
                }
            }
        });
    }
    /**
     * Three cases: a target at or above the first visible item is simply scrolled to; a visible
     * one is pinned by scrolling by its child's top (first 5, last 12, n 8 uses child 3); one
     * below the visible range is scrolled into view and move lets onScrolled pin it afterwards.
     */
    private void moveToPosition(int n) {
        position = n;

        int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mGridLayoutManager.findLastVisibleItemPosition();

        System.out.println(firstItem + "  " + lastItem);
        // 然后区分情况
        if (n <= firstItem) {
            recyclerHome.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerHome.getChildAt(n - firstItem).getTop();
            recyclerHome.scrollBy(0, top);
        } else {
            recyclerHome.scrollToPosition(n);
            move = true;
        }
    }

    private void initAnimation() {
        // Both animations are loaded once here and reused on every show and hide.
        mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    @Override
    public void sortData(Integer ot, int type, int selectSort) {
        // Here type is the clicked view's id and shadows the field, so the hot-sale branch reads
        // this.type. The price branch takes ot from the caller and, unlike onViewClicked, does not
        // scroll the list.
        switch (type){
            // 热销
            case R.id.btn_hotsale_filter:                                                // 按热销排序
                if (this.type != normalState) {
                    this.ot = 6;
                    this.np = null;
                    currentCategoryPosition = 0;
                    categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
                    categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
                    this.showProgressDialog("加载中...");
                    getProductListData();
                    setFilterUI();
                    recyclerHome.scrollToPosition(11);
                }

                break;
                // 价格
            case R.id.btn_price_filter:
                this.ot = ot;
                this.np=null;
                filterProductData(firstForumCategory.getCategoryIds());
                setFilterUI();
                break;
            default:
                break;
        }

    }

    private void setFilterUI() {
        // Values 1 and 2 mark price ascending or descending and grey out hot sale; any other
        // value, such as 6, highlights hot sale and resets the price button.
        switch (ot) {
            case 1:
                this.btnPriceFilter.setSortState(this.getContext(), SortFilterButton.SORT_UP);
                this.btnHotsaleFilter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                break;
            case 2:
                this.btnPriceFilter.setSortState(this.getContext(), SortFilterButton.SORT_DOWN);
                this.btnHotsaleFilter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                break;
            default:
                this.btnHotsaleFilter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                btnPriceFilter.resetSort(this.getContext());
                break;
        }
    }

    public List<ForumCategory> getForumCategories() {
        // Returns the list the fragment holds, which getCategorySuccess replaces with the
        // presenter's list.
        return forumCategories;
    }
}
