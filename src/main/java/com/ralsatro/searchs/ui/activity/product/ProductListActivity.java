/*
 * Shows a paged product list in either a two-column staggered grid or a single-column list, with
 * hot-sale and price sort tabs, a filter drawer that hosts a ProductFilterFragment, and a search
 * bar. onCreate reads the launch extras into request fields, builds the UI and asks the
 * ProductListPresenter for the first page. Later requests, from sort tabs, filters, category
 * events, reset and load-more, resend the current field state, using getNewProductListReq instead
 * of getProductListReq when the screen was opened for new products. Results come back through the
 * ProductListView callbacks, chiefly getDataSuccess, which replaces or appends adapter items
 * according to the flag the request carried. getDataSuccess also keeps a copy of the items for the
 * grid/list toggle and hands filter options to the fragment. EventBus delivers CategoryEvent and
 * ScrollEvent from registration in onCreate until onDestroy.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.callback.SingleFilterCallBack;
import com.ralsatro.searchs.callback.SingleResetCallBack;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.event.CategoryEvent;
import com.ralsatro.searchs.event.ScrollEvent;
import com.ralsatro.searchs.presenter.product.ProductListPresenter;
import com.ralsatro.searchs.ui.activity.login.LoginActivity;
import com.ralsatro.searchs.ui.activity.personal.HistoryActivity;
import com.ralsatro.searchs.ui.adapter.listener.RecyclerViewScrollListener;
import com.ralsatro.searchs.ui.adapter.product.ProductAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.ui.fragment.filter.ProductFilterFragment;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.ProductListView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：产品列表
 */
public class ProductListActivity extends PullAndMoreActivity<ProductListPresenter> implements ProductListView, SingleFilterCallBack, SingleResetCallBack {

    /**
     * Bound by ButterKnife in onCreate; the wrapped RecyclerView is reached through
     * getRecyclerView() whenever the layout manager is swapped.
     */
    @BindView(R.id.recycler_product_list)
    EasyRecyclerView recyclerProductList;
    /**
     * Sort tab for hot-sale order (selectSort 0); its text colour marks whether it is the active
     * tab.
     */
    @BindView(R.id.btn_hotsale_filter)
    TextView btnHotsaleFilter;
    /**
     * Sort tab for price order; its own sort state drives the up/down cycle in checkPriceFilter.
     */
    @BindView(R.id.btn_price_filter)
    SortFilterButton btnPriceFilter;
    /**
     * Opens the filter drawer; clicking it sends no request by itself.
     */
    @BindView(R.id.btn_group_filter)
    LinearLayout btnGroupFilter;
    /**
     * Container view for the layout's fragment area; the filter fragment is attached through
     * setFragment in initFragment.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Replaced with a new instance on every grid/list toggle, so any reference to the old adapter
     * goes stale after a switch.
     */
    private ProductAdapter productAdapter;
    /**
     * Receives the filter options from responses whose request carried isClick 1, and reports
     * choices back through filterByAttribute and Reset.
     */
    private ProductFilterFragment singleFilterFragment;
    /**
     * 0 means hot-sale order, 1 price ascending and 2 price descending, as set by checkHotFilter
     * and checkPriceFilter; the value is sent with every list request.
     */
    protected Integer selectSort = 0; //选中 排序
    /**
     * Both price bounds start as empty strings and are set back to "" on category changes and
     * reset; productId is cleared to "" as soon as the user sorts or filters.
     */
    private String filterMinPrice = "", filterMaxPrice = "", productId, categoryId, supplyId;
    /**
     * Set from the "categoryId" extra for sourceType 1 or the "categoryIds" extra for sourceType
     * 5, and rewritten by Reset for sourceTypes 1 and 2.
     */
    private String categoryIds;  //分类id集合
    /**
     * Read from the extras for sourceType 2 and cleared by Reset; the list requests in this class
     * do not pass it.
     */
    private String brandId;  //品牌id
    /**
     * Holds the comma-joined brand ids built by getBrandIdChecked or the value the server returns;
     * Reset sets it to null.
     */
    private String brandCenterId;  //品牌馆id集合
    /**
     * The group or category attribute currently applied; set by CategoryEvent and
     * filterByAttribute, updated in place by updateCategorySuccess, and set to null by Reset.
     */
    private Attribute categoryAttribute;
    /**
     * Attribute set chosen in the filter fragment; stays null until the first filterByAttribute
     * call, and Reset leaves it unchanged.
     */
    protected Set<Attribute> selectAttributes;

    /**
     * Used as the support action bar and slid up or down by the scroll listeners; initUI
     * dereferences it, so it must be set before initUI runs.
     */
    Toolbar toolbarComm;
    /*-----进入类型（用于处理重置的时候处理不同类型的接口调用）-----*/
    private int sourceType;
    /*-----搜索--------*/
    RelativeLayout layoutSearch;
    /**
     * Shows the current search text, or a placeholder prompt when there is none.
     */
    TextView textContent;
    /**
     * Working search keyword sent with requests; it is put back to firstSearchContent after every
     * response, category change and reset.
     */
    private String searchContent;
    /**
     * Keyword the screen was opened with (sourceType 3 or 31); it acts as the baseline that
     * searchContent returns to.
     */
    private String firstSearchContent = "";
    /*-----wwwType-----*/
    private Integer wwwType = null;
    /*-----品牌--------*/
    private String firstBrandId = "";
    /*-----分类--------*/
    private String firstCategoryId = "";
    /*-----新品--------*/
    private boolean isNew = false;
    /*-----产品展示方式--------*/
    private boolean isGrid = true;
    /**
     * Icon of the grid/list toggle; it shows the layout the next click will switch to.
     */
    ImageView imageGrid;
    /**
     * History entry view; its clicks arrive through onViewClicked, which checks login first.
     */
    ImageView btnToHistory;

    /**
     * Filter bar that moves together with the toolbar; it is shifted by twice the toolbar height
     * so it also clears the space the toolbar left.
     */
    LinearLayout layoutFilter;

    /**
     * Set from the "ctid" extra when sourceType is 7; otherwise it stays 0 and is still sent with
     * every request.
     */
    private long ctid; //上级分类id
    /**
     * Kept unchanged after initData so that Reset for sourceType 7 resends the starting value.
     */
    private long firstCtid;//最开始拿到的上级分类id,用于筛选条件重置
    /**
     * Only one listener instance is attached at a time; each rebuild removes this reference from
     * the RecyclerView before replacing it.
     */
    private RecyclerViewScrollListener recyclerViewScrollListener;

    /**
     * Copy of every item loaded since the last non-load-more response, used to refill the fresh
     * adapter after a grid/list toggle.
     */
    private List<GoodItem> singleGoodItems = new ArrayList<>();

    /**
     * Shop type and star rating from the filter fragment, both starting at 0; Reset does not clear
     * them, so they keep their values after a reset.
     */
    private int shopType = 0, priceStar = 0;
    /*-----品牌馆--------*/
    List<String> brandsList = new ArrayList<>();
    /**
     * Reusable buffer for getBrandIdChecked, emptied at the start of each call.
     */
    StringBuilder brandIds = new StringBuilder();

    /**
     * Order matters here: views must be bound before initData and initUI touch them, the filter
     * fragment must exist before any response reaches getDataSuccess, and initData must fill the
     * request fields before getFirstData sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // The check keeps a repeated onCreate on the same instance from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        initData();
        initFragment();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    /**
     * Creates the filter fragment with the FROM_PRODUCT source and installs it through the base
     * class's setFragment.
     */
    private void initFragment() {
        singleFilterFragment = ProductFilterFragment.getInstance(ProductFilterFragment.FROM_PRODUCT);
        setFragment(singleFilterFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Copies the launch extras into the request fields according to the "fromType" extra, which
     * defaults to 1. Each entry path also keeps a "first" copy so Reset can restore it. Expects
     * the intent to carry extras, because the bundle is used without a null check.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getString("productId");
        sourceType = bundle.getInt("fromType", 1);
        switch (sourceType) {
            case 1:
                firstCategoryId = bundle.getString("categoryId");
                categoryIds = bundle.getString("categoryId");
                break;
            case 2:
                firstBrandId = bundle.getString("brandId");
                brandId = bundle.getString("brandId");
                break;
            case 3:
            case 31:
                firstSearchContent = bundle.getString("searchContent");
                searchContent = bundle.getString("searchContent");
                KLog.i("带进来的----", firstSearchContent + "  " + searchContent);
                break;
            case 4:
                wwwType = bundle.getInt("wwwType");
                break;
            case 5:
                categoryIds = bundle.getString("categoryIds");
                break;
            case 6:
                isNew = true;
                break;
            case 7:
                // Long.valueOf throws NumberFormatException if the "ctid" extra is missing or not
                // a decimal number, so the sender must pass a numeric string.
                String ctidStr = bundle.getString("ctid");
                ctid = Long.valueOf(ctidStr);
                firstCtid = Long.valueOf(ctidStr);
                break;
            case 8:
                supplyId = bundle.getString("supplyId");//供应商id
                break;
            case 9:
                brandCenterId = bundle.getString("brandCenterId");
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the toolbar with a back arrow that goes through onBackPressed, then the state and
     * drawer layouts, then the list in its initial grid mode.
     */
    @Override
    protected void initUI() {
        setTitle("");
        if (!TextUtils.isEmpty(searchContent)) {
            textContent.setText(searchContent);
        } else {
            textContent.setText("请输入搜索内容");
        }
        setSupportActionBar(toolbarComm);
        toolbarComm.setNavigationIcon(R.drawable.back_icon);
        toolbarComm.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initStateLayout();
        initDrawerLayout();
        setDrawerLayout();
        setRecyclerProduct(isGrid);
        // Matches the initial selectSort of 0 by colouring the hot-sale tab as active.
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * RecyclerView的设置，包含行列转换操作
     *
     * @param isGrid 是否以网格方式展示
     */
    private void setRecyclerProduct(boolean isGrid) {
        // Saved scroll positions default to the top when there is no previous layout manager,
        // which is the case on the first call from initUI.
        int position = 0;
        // Two slots, one per grid column, because findFirstCompletelyVisibleItemPositions fills
        // one entry for each span of the staggered grid; only slot 0 is used when restoring the
        // position.
        int[] firstVisibleItemPosition = {0, 1};
        RecyclerView.LayoutManager mLayoutManager;
        if (isGrid) {
            if (recyclerProductList.getRecyclerView().getLayoutManager() != null) {
                position = ((LinearLayoutManager) recyclerProductList.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
            }
            // setGapStrategy(0) is GAP_HANDLING_NONE, so the staggered grid does not move items
            // around to close gaps between the two columns.
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            ((StaggeredGridLayoutManager) mLayoutManager).setOrientation(StaggeredGridLayoutManager.VERTICAL);
            ((StaggeredGridLayoutManager) mLayoutManager).setGapStrategy(0);
            recyclerProductList.getRecyclerView().setLayoutManager(mLayoutManager);
        } else {
            if (recyclerProductList.getRecyclerView().getLayoutManager() != null) {
                firstVisibleItemPosition = ((StaggeredGridLayoutManager) recyclerProductList.getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPositions(firstVisibleItemPosition);
            }
            mLayoutManager = new LinearLayoutManager(this);
            recyclerProductList.getRecyclerView().setLayoutManager(mLayoutManager);
        }
        // The scroll helpers are re-attached after every layout switch because the RecyclerView
        // keeps its identity while its layout manager and adapter change.
        initBtnToTop(recyclerProductList.getRecyclerView());
        setScrollEvent(recyclerProductList.getRecyclerView(), true);
        setRecyclerScrolled();
        // A new adapter starts empty, so callers that switch layouts must refill it, as the
        // grid/list toggle does with singleGoodItems.
        productAdapter = new ProductAdapter(this, isGrid);
        initRecyclerArrayAdapter(productAdapter);
        recyclerProductList.setAdapter(productAdapter);
        // The scroll is restored after the adapter is set. Example: if item 10 was the first fully
        // visible item in the left grid column, switching to list mode scrolls the list to item
        // 10.
        if (isGrid) {
            recyclerProductList.scrollToPosition(position);
        } else {
            recyclerProductList.scrollToPosition(firstVisibleItemPosition[0]);
        }
    }

    /**
     * RecyclerView的滑动监听
     */
    private void setRecyclerScrolled() {
        // Removing the previous instance first keeps repeated calls from stacking listeners that
        // would animate the bars several times.
        recyclerProductList.removeOnScrollListener(recyclerViewScrollListener);
        recyclerViewScrollListener = new RecyclerViewScrollListener() {
            @Override
            public void hide() {
                // Slides the toolbar up by its own height, and the filter bar by twice that
                // height, so both leave the screen while the user scrolls down.
                toolbarComm.animate().translationY(-toolbarComm.getHeight()).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutFilter.animate().translationY(-toolbarComm.getHeight() * 2).setInterpolator(new AccelerateDecelerateInterpolator());
            }

            @Override
            public void show() {
                // Scroll Up
                toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutFilter.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        };
        recyclerProductList.addOnScrollListener(recyclerViewScrollListener);
    }

    /**
     * 重置RecyclerView的滑动监听
     */
    private void resetRecyclerScrollListener() {
        toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        layoutFilter.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        setRecyclerScrolled();
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this, this);
    }

    /**
     * Sort tabs clear productId before requesting, so sorted results are no longer tied to the
     * product passed in at launch.
     */
    @OnClick({R.id.btn_hotsale_filter, R.id.btn_price_filter, R.id.btn_group_filter, R.id.layout_grid, R.id.layout_search, R.id.btn_to_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_hotsale_filter:
                resetProductId();

                setSortTabUI(view.getId());
                break;
            case R.id.btn_price_filter:
                resetProductId();

                setSortTabUI(view.getId());
                break;
            case R.id.btn_group_filter:
                mDrawerLayout.openDrawer(drawerContent);
                break;
            case R.id.layout_grid:
                // Flips the mode and sets the icon to the other layout before rebuilding the
                // RecyclerView with the new mode.
                if (isGrid) {
                    isGrid = false;
                    imageGrid.setImageDrawable(getResources().getDrawable(R.drawable.product_filter_grid));
                } else {
                    isGrid = true;
                    imageGrid.setImageDrawable(getResources().getDrawable(R.drawable.product_filter_row));
                }
                setRecyclerProduct(isGrid);
                // Refills the new adapter from the items kept by getDataSuccess;
                // without this the list would stay empty after a toggle.
                productAdapter.addAll(singleGoodItems);
                break;
            case R.id.layout_search:
                IntentUtils.redirectToSearch(this, searchContent);
                break;
            case R.id.btn_to_history:
                // When logged in, any open HistoryActivity is finished first so a single fresh
                // instance is started; otherwise the user is sent to login after a short toast.
                if (HomeApp.hasLogin) {
                    HomeApp.finishSingleActivityByClass(HistoryActivity.class);
                    ActivityUtil.startActivity(this, HistoryActivity.class, null);
                } else {
                    MyToast.showShortToast("请先登录");
                    ActivityUtil.startActivity(this, LoginActivity.class, null);
                }
                break;
        }
    }

    /**
     * Both tabs send a request with flag 4 and isClick 0, so getDataSuccess clears the list and
     * resets the scroll listener but does not refresh the filter panel. The request starts at page
     * parameters decided by the presenter.
     */
    private void setSortTabUI(int checkedId) {
        switch (checkedId) {
            case R.id.btn_hotsale_filter:
                checkHotFilter();
                // Puts the price tab back to its unsorted look so only the hot-sale tab appears
                // active.
                btnPriceFilter.resetSort(this);
                showProgressDialog();
                if (!isNew) {
                    Log.d("搜索", "-------1-------");
                    mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 0, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                } else {
                    mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, categoryIds, 0, ctid, shopType, priceStar,HomeApp.substationType);
                    Log.d("搜索", "-------2-------");
                }
                break;
            case R.id.btn_price_filter:
                // Cycles the price sort before the request is built, so the new selectSort goes
                // out with it.
                checkPriceFilter();
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                showProgressDialog();
                if (!isNew) {
                    mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 0, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                    Log.d("搜索", "-------3-------");
                } else {
                    mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, categoryIds, 0, ctid, shopType, priceStar,HomeApp.substationType);
                    Log.d("搜索", "-------4-------");
                }
                break;
        }
    }

    protected void checkHotFilter() {
        selectSort = 0;
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * The price tab cycles as 0 to ascending (selectSort 1), then 1 to descending (2), then 2 back
     * to ascending (1). Example: three clicks from a fresh tab give sorts 1, 2, 1. Once pressed,
     * it never returns to state 0 here; only resetSort, called from the hot-sale tab, does that.
     */
    protected void checkPriceFilter() {
        switch (btnPriceFilter.getSortState()) {
            case 0:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
            case 1:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_DOWN);
                selectSort = 2;
                break;
            case 2:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
        }
    }

    /**
     * what 2 applies a picked category straight away. what 3 first asks the presenter for the
     * parent category id, and the list request then follows in updateCategorySuccess. Other values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CategoryEvent event) {
        switch (event.getWhat()) {
            case 2://选分类
                categoryAttribute = (Attribute) event.getObj();
                showProgressDialog();
                // Picking a category clears the price range and restores the starting keyword, and
                // isClick 1 makes the response refresh the filter panel.
                filterMinPrice = "";
                filterMaxPrice = "";
                searchContent = firstSearchContent;
                if (!isNew) {
                    Log.d("搜索", "-------5-------");
                    mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                } else {
                    Log.d("搜索", "-------6-------");
                    mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, categoryIds, 1, ctid, shopType, priceStar,HomeApp.substationType);
                }
                break;
            case 3://请求上级分类id
                Log.d("江", "=================请求上级cid===========3====");
                categoryAttribute = (Attribute) event.getObj();
                showProgressDialog();
                // The attribute stored here is the same object that updateCategorySuccess later
                // changes in place.
                mvpPresenter.updateCategoryReq(categoryAttribute);
                break;
        }
    }

    //重置工具栏位置并重新监听滑动
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ScrollEvent scrollEvent) {
        toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        layoutFilter.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        recyclerProductList.removeOnScrollListener(recyclerViewScrollListener);
        // Keeps the new listener in the field so the next rebuild can remove it.
        recyclerProductList.addOnScrollListener(recyclerViewScrollListener = new RecyclerViewScrollListener() {
            @Override
            public void hide() {
                toolbarComm.animate().translationY(-toolbarComm.getHeight()).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutFilter.animate().translationY(-toolbarComm.getHeight() * 2).setInterpolator(new AccelerateDecelerateInterpolator());
            }

            @Override
            public void show() {
                // Scroll Up
                toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutFilter.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        });
    }


    /**
     * First load uses flag 1 and isClick 1, so the response fills both the list and the filter
     * panel.
     */
    @Override
    protected void getFirstData() {
        Log.d("巢", "isNew====>" + isNew);
        if (!isNew) {
            Log.d("搜索", "-------7-------");
            mvpPresenter.getProductListReq(1, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
        } else {
            Log.d("搜索", "-------8-------");
            mvpPresenter.getNewProductListReq(1, categoryId, filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, categoryIds, 1, ctid, shopType, priceStar,HomeApp.substationType);
        }
    }

    @Override
    public void onLoadMore() {
        if (!isNew) {
            Log.d("搜索", "-------9-------");
            mvpPresenter.getProductListReq(3, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 0, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
        } else {
            Log.d("搜索", "-------10-------");
            mvpPresenter.getNewProductListReq(3, categoryId, filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, categoryIds, 0, ctid, shopType, priceStar,HomeApp.substationType);
        }
    }

    /*VIEW*/
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog that each sort, filter, category and reset request opens
        // before calling the presenter.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        recyclerProductList.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        recyclerProductList.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Stops load-more paging on the adapter when the presenter reports there are no more
        // pages.
        productAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more on the adapter after a failed page, rather than stopping it.
        productAdapter.pauseMore();
    }

    //多品牌id集合
    private String getBrandIdChecked(List<PropItem> propItemList) {
        brandsList.clear();
        brandIds.delete(0, brandIds.length());
        if (propItemList.size() > 0) {
            for (int i = 0; i < propItemList.size(); i++) {
                if (propItemList.get(i).getIsBrands() == 1) {
                    //品牌选中的部分
                    for (int j = 0; j < propItemList.get(i).getAttributes().size(); j++) {
                        //选中状态为 2 的品牌
                        if (propItemList.get(i).getAttributes().get(j).getIsChecked() == Attribute.STATE_TRUE) {
                            brandsList.add(propItemList.get(i).getAttributes().get(j).getBrandId() + "");
                        }
                    }
                }
            }
            // Comma after every id except the last, so a single id yields no separator.
            for (int i = 0; i < brandsList.size(); i++) {
                String brandId = brandsList.get(i) + "";
                brandIds.append(brandId);
                if (i < brandsList.size() - 1) {
                    brandIds.append(",");
                }
            }
        }
        if (brandIds.length() > 0) {
            return brandIds.toString();
        } else {
            return null;
        }
    }

    /**
     * Results arrive here with the flag of the request that caused them: 1, 2 and 4 replace the
     * list, 3 appends a page. categoryId and firstCategoryId both take the returned cid, so a
     * later Reset for sourceType 1 restores this cid rather than the launch value. Example: cid 0
     * becomes "0".
     */
    @Override
    public void getDataSuccess(int flag, List<GoodItem> listData, List<PropItem> propItemsList, int isClick, long cid, String keyword, int keywordFlag, String brandCenterIdTmp) {

        categoryId = cid + "";
        firstCategoryId = categoryId;
        // A brand id string from the server takes precedence; when it is null, the ids are rebuilt
        // from the checked brand attributes in the returned filter options.
        if (brandCenterIdTmp == null) {
            brandCenterId = getBrandIdChecked(propItemsList);
            Log.d("关键字", "-----getBrandIdChecked--5-->" + getBrandIdChecked(propItemsList));
        } else {
            brandCenterId = brandCenterIdTmp;
        }

        Log.d("关键字", "----关键字--->" + searchContent);
        Log.d("关键字", "----brandCenterId--->" + brandCenterId);

        switch (flag) {
            case 1:
            case 2:
            case 4:
                productAdapter.clear();
                searchContent = firstSearchContent;
                // Filter options reach the fragment only for requests sent with isClick 1 and only
                // when the list is non-empty, so sort, filter and load-more responses leave the
                // panel as the user set it.
                if (isClick == 1) {//点击品牌分类会返回品牌筛选列表
                    if (propItemsList != null && propItemsList.size() > 0) {
                        singleFilterFragment.filterLoadComplete(propItemsList);
                    }
                }
                // Flag 4 comes from sort, filter, category and reset requests; after such a new
                // result set, the bars are brought back and the scroll listener is rebuilt.
                if (flag == 4) {
                    resetRecyclerScrollListener();
                }
                break;
            case 3:
                searchContent = firstSearchContent;
                break;
        }
        // Runs for every flag, including 2, which this class never sends itself.
        productAdapter.addAll(listData);
        // Holds every item shown so far, which the grid/list toggle uses to refill the new adapter.
        if (flag != 3) {
            // Example: a first page of 20 and a load-more of 20 leave 40 items here, and a later
            // sort response starts again from its own 20.
            singleGoodItems = new ArrayList<>();
        }
        // A null result list leaves the copy empty for replacing flags and unchanged for flag 3.
        if (listData != null) {
            singleGoodItems.addAll(listData);
        }
    }

    /**
     * Second half of the CategoryEvent what 3 path. Only a positive cid is applied to the stored
     * attribute and followed by a request; for 0 or below, no request is sent.
     */
    @Override
    public void updateCategorySuccess(long cid) {
        Log.d("江", "=================updateCategorySuccess===========3====");
        if (cid > 0) {
            categoryAttribute.setCategoryId(cid);
            filterMinPrice = "";
            filterMaxPrice = "";
            searchContent = firstSearchContent;
            if (!isNew) {
                Log.d("搜索", "-------11-------");
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
            } else {
                Log.d("搜索", "-------12-------");
                mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, categoryIds, 1, ctid, shopType, priceStar,HomeApp.substationType);
            }
        }
    }

    //重置操作
    @Override
    public void Reset() {
        categoryAttribute = null;
        filterMinPrice = "";
        filterMaxPrice = "";
        categoryId = "";
        searchContent = firstSearchContent;
        brandId = "";
        brandCenterId = null;
        showProgressDialog();
        switch (sourceType) {
            case 1://分类进入
                // Uses the category id from the latest response, because getDataSuccess overwrites
                // firstCategoryId.
                categoryIds = firstCategoryId;
                Log.d("搜索", "-------13-------");
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                break;
            case 2://品牌进入
                categoryIds = firstBrandId;
                Log.d("搜索", "-------14-------");
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                break;
            case 3://搜索进入
            case 31:
                KLog.i("from search----");
                searchContent = firstSearchContent;
                KLog.e("关键字:---------" + searchContent);
                Log.d("搜索", "-------15-------");
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                break;
            case 4://wwwType进入
                Log.d("搜索", "-------16-------");
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                break;
            case 6://新品进入
                Log.d("搜索", "-------17-------");
                mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, categoryIds, 1, ctid, shopType, priceStar,HomeApp.substationType);
                break;
            case 7://上级分类id进入，重置时使用最初的ctid
                Log.d("搜索", "-------18-------");
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, firstCtid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                break;
            case 5:
            case 8:
            case 9://品牌馆进入
                Log.d("搜索", "-------19-------");
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false,HomeApp.substationType);
                break;
        }
    }

    /**
     * Sorting and filtering call this so the launch productId no longer narrows later requests.
     */
    private void resetProductId() {
        productId = "";
    }

    /**
     * Callback from the filter fragment. It stores every choice, scrolls back to the top and
     * requests with flag 4 and isClick 0, so the filter panel keeps the user's selection. Only
     * this path passes true as the last boolean argument of getProductListReq.
     */
    @Override
    public void filterByAttribute(String minPrice, String maxPrice, Set<Attribute> attributes, Attribute groupAttribute, int businessState, int starNum) {
        resetProductId();
        filterMinPrice = minPrice;
        filterMaxPrice = maxPrice;
        shopType = businessState;
        priceStar = starNum;
        selectAttributes = attributes;
        categoryAttribute = groupAttribute;
        KLog.e("关键字:---------" + searchContent);
        recyclerProductList.scrollToPosition(0);
        showProgressDialog();
        if (!isNew) {
            Log.d("搜索", "-------20-------");
            mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 0, ctid, brandCenterId, shopType, priceStar, true,HomeApp.substationType);
        } else {
            Log.d("搜索", "-------21-------");
            mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, categoryIds, 0, ctid, shopType, priceStar,HomeApp.substationType);
        }
    }


    /**
     * Back closes the drawer when it is open and otherwise leaves through onBackPressed; both back
     * and menu keys are consumed by returning true, so the menu key has no effect here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键
            if (mDrawerLayout.isDrawerOpen(drawerContent)) {
                mDrawerLayout.closeDrawer(drawerContent);
            } else {
                onBackPressed();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {    //这是按menu键
            return true;
        }
        //这是事件的传递，所有的按键事件都是由dispatchKeyEvent截获并处理的。
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Also reached from the toolbar arrow, so back from the toolbar closes an open drawer first as
     * well.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(drawerContent)) {
            mDrawerLayout.closeDrawer(drawerContent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unregistering here ends CategoryEvent and ScrollEvent delivery, so no event arrives after
     * the views are torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
