/*
 * Shows a two-column product grid with a right-side filter drawer, and sends every list request
 * through the presenter's getProductListReq with the current sort, applied price bounds, selected
 * attributes, category attribute, category tag id, shop type and price star. The drawer's adapter
 * reports choices back through the listener callbacks. Price, shop type and price star are only
 * stored until the confirm button applies them. A lower-category choice reloads at once, while a
 * higher-category choice first asks the presenter for a new cid, which arrives in
 * updateCategorySuccess. Results come back through getDataSuccess, whose page code (1 first load,
 * 2 refresh, 3 load more, 4 sort or filter change) decides whether the list is cleared first.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.home.HomeForumItem;
import com.ralsatro.searchs.presenter.home.Preferential2Presenter;
import com.ralsatro.searchs.ui.adapter.filter.JuJiaFilterAdapter;
import com.ralsatro.searchs.ui.adapter.home.JuJiaAdapter;
import com.ralsatro.searchs.ui.adapter.listener.filter.CategoryDownFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.CategoryUpFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceStarFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.ShopTypeFilterListener;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.ralsatro.searchs.view.JuJiaFragmentView;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Preferential2Fragment extends BaseLoadFragment<Preferential2Presenter> implements JuJiaFragmentView, View.OnClickListener,
        PriceFilterListener, ShopTypeFilterListener, PriceStarFilterListener, CategoryUpFilterListener, CategoryDownFilterListener {
    public static final int FROM_PRODUCT = 1;
    public static final int FROM_CHANNEL = 2;
    private LinearLayout btnGroupFilter;
    private TextView btnHotsaleFilter;
    private SortFilterButton btnPriceFilter;
    private EasyRecyclerView recyclerOrder;
    private DrawerLayout drawerLayout;
    private LinearLayout ll_right;
    private RecyclerView recycler_right;
    private RoundTextView btn_reset_filter;
    private RoundTextView btn_confirm_filter;
    private JuJiaFilterAdapter filterAdapter;
    private int type;
    private HomeForumItem forumItemData;
    private JuJiaAdapter juJiaAdapter;
    /**
     * Sort codes sent to the presenter: 0 for the hot-sale tab, 1 and 2 for the two price
     * directions chosen in checkPriceFilter.
     */
    private Integer defaultSort = 0;
    protected Integer selectSort = defaultSort;

    private List<PropItem> propItems = new ArrayList<>();
    private Set<Attribute> selectAttributes = new HashSet<>();
    private String categoryId;
    private String productId;
    /**
     * filterMinPrice and filterMaxPrice are the bounds actually sent with each request; they
     * change only on confirm, reset or a category change.
     */
    private String filterMinPrice = "";//筛选时的最低价
    private String filterMaxPrice = "";//筛选时的最高价
    /**
     * minPrice and maxPrice hold the drawer's pending values from onPriceFilter and are copied
     * into the applied bounds only when the confirm button is pressed.
     */
    private String minPrice = "";//筛选时的最低价
    private String maxPrice = "";//筛选时的最高价

    /**
     * shopType and priceStar are parsed from the drawer callbacks and sent with every request from
     * then on, not only after confirm.
     */
    private int shopType = 0;
    private int priceStar = 0;
    private String firstCategoryId = "";
    //当前显示的cid
    private Attribute categoryAttribute;
    private long categoryTagId;

    /**
     * 设置重要属性筛选recycle
     */
    private void setFilterRecyclerView() {
        // The drawer list is vertical, and this fragment registers as all five filter listeners so
        // that every drawer choice lands back here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_right.setLayoutManager(linearLayoutManager);
        filterAdapter = new JuJiaFilterAdapter(getActivity());
        filterAdapter.setPriceFilterListener(this);
        filterAdapter.setShopTypeFilterListener(this);
        filterAdapter.setPriceStarFilterListener(this);
        filterAdapter.setCategoryDownFilterListener(this);
        filterAdapter.setCategoryUpFilterListener(this);
        recycler_right.setAdapter(filterAdapter);
    }

    /**
     * Replaces the held list reference with the new data and hands the same list to the drawer
     * adapter; getDataSuccess calls this only with a non-empty list.
     */
    public void filterLoadComplete(List<PropItem> data) {
        propItems = data;
        filterAdapter.setPropItemList(propItems);
    }

    public void clearSelectAttributes() {
        filterAdapter.clearSelectAttributes();
    }

    private void removeCategory() {
        for (int i = 0; i < propItems.size(); i++) {
            PropItem item = propItems.get(i);
            if (item.getIsCategory() == 1) {
                propItems.remove(item);
            }
        }
    }

    public static Preferential2Fragment getInstance(int index, HomeForumItem forumItemData) {
        Preferential2Fragment fragment = new Preferential2Fragment();
        fragment.forumItemData = forumItemData;
        return fragment;
    }

    @Override
    protected Preferential2Presenter createPresenter() {
        return new Preferential2Presenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup containerView, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, so the base fragment decides where it is
        // attached.
        return layoutInflater.inflate(R.layout.fragment_jujia, containerView, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI has to run before getData because the list and drawer adapters it creates are the
        // ones that getDataSuccess later fills.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerOrder = (EasyRecyclerView) view.findViewById(R.id.recycler_order);
        btnHotsaleFilter = (TextView) view.findViewById(R.id.btn_hotsale_filter);
        btnPriceFilter = (SortFilterButton) view.findViewById(R.id.btn_price_filter);
        btnGroupFilter = (LinearLayout) view.findViewById(R.id.btn_group_filter);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        ll_right = (LinearLayout) view.findViewById(R.id.ll_right);
        recycler_right = (RecyclerView) view.findViewById(R.id.recycler_right);
        btn_reset_filter = (RoundTextView) view.findViewById(R.id.btn_reset_filter);
        btn_confirm_filter = (RoundTextView) view.findViewById(R.id.btn_confirm_filter);
        btnHotsaleFilter.setOnClickListener(this);
        btnPriceFilter.setOnClickListener(this);
        btnGroupFilter.setOnClickListener(this);
        btn_reset_filter.setOnClickListener(this);
        btn_confirm_filter.setOnClickListener(this);
        setRecycler(view);
        // The hot-sale tab starts out highlighted to match the starting selectSort of 0.
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
        setFilterRecyclerView();
    }

    /**
     * 初始化列表
     */
    private void setRecycler(View view) {
        setSwipeRefreshLayout(recyclerOrder);
        // Two-column grid; the refresh listener set below routes pull-to-refresh to onRefresh,
        // which uses page code 2.
        RecyclerView.LayoutManager mProductLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerOrder.setLayoutManager(mProductLayoutManager);
        juJiaAdapter = new JuJiaAdapter(getActivity());
        initRecyclerArrayAdapter(juJiaAdapter);
        initBtnToTop(view, recyclerOrder.getRecyclerView());
        setScrollEvent(recyclerOrder.getRecyclerView(), false);
        recyclerOrder.setAdapter(juJiaAdapter);
        recyclerOrder.setRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_filter://确认
                // Confirm applies the drawer's current attribute and category selection together
                // with the pending price range, then closes the drawer.
                selectAttributes = filterAdapter.getSelectAttributes();
                filterByAttribute(minPrice, maxPrice, selectAttributes, filterAdapter.getCategoryAttribute());
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_group_filter://点开筛选器
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_hotsale_filter://热销
                resetProductId();
                setSortTabUI(R.id.btn_hotsale_filter);
                break;
            case R.id.btn_price_filter://价格
                // Each sort tab tap clears productId and sends its own request through
                // setSortTabUI.
                resetProductId();
                setSortTabUI(R.id.btn_price_filter);
                break;
            case R.id.btn_reset_filter://重置
                // Reset clears the pending price and the drawer's selections, scrolls the drawer
                // back to the top, then reloads through Reset.
                minPrice = "";
                maxPrice = "";
                filterAdapter.resetData();
                recycler_right.scrollToPosition(0);
                Reset();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the applied price bounds and the category attribute, then reloads with page code 4
     * using the current sort, attributes, shop type and price star.
     */
    public void Reset() {
        categoryAttribute = null;
        filterMinPrice = "";
        filterMaxPrice = "";
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 1, categoryTagId,shopType,priceStar);
    }

    /**
     * Copies the given values into the applied fields before the request, so that later refresh
     * and load-more requests keep the same filter. For example, a pending range of "10" to "50"
     * becomes filterMinPrice "10" and filterMaxPrice "50".
     */
    public void filterByAttribute(String minPrice, String maxPrice, Set<Attribute> attributes, Attribute categoryAttribute) {
        resetProductId();
        filterMinPrice = minPrice;
        filterMaxPrice = maxPrice;
        selectAttributes = attributes;
        this.categoryAttribute = categoryAttribute;

        // The grid scrolls to the top because page code 4 clears the list when the result arrives.
        recyclerOrder.scrollToPosition(0);
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, attributes, categoryAttribute, "", 0, categoryTagId,shopType,priceStar);
    }

    @Override
    public void onPriceFilter(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onPriceStarFilter(String priceStar) {
        // Integer.valueOf throws NumberFormatException for a non-numeric string; the parsed value
        // is sent with the next request.
        this.priceStar = Integer.valueOf(priceStar);
    }

    @Override
    public void onShopTypeFilter(String type) {
        this.shopType = Integer.valueOf(type);
    }

    private void resetProductId() {
        productId = "";
    }

    /**
     * 设置排序切换时UI
     *
     * @param sortTabId
     */
    private void setSortTabUI(int sortTabId) {
        // The hot tab resets the price button's arrow, and the price tab greys out the hot tab's
        // text, so only one tab looks active. Both tabs then reload with page code 4.
        switch (sortTabId) {
            case R.id.btn_hotsale_filter:
                checkHotFilter();
                btnPriceFilter.resetSort(getContext());
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 0, categoryTagId,shopType,priceStar);
                break;
            case R.id.btn_price_filter:
                checkPriceFilter();
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 0, categoryTagId,shopType,priceStar);
                break;
        }
    }

    protected void checkHotFilter() {
        selectSort = 0;
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * 价格升序降序
     */
    protected void checkPriceFilter() {
        // Cycles the price button: state 0 or 2 moves to SORT_UP with selectSort 1, and state 1
        // moves to SORT_DOWN with selectSort 2. From a freshly reset button, three taps give
        // selectSort 1, then 2, then 1. Any other state leaves both unchanged.
        switch (btnPriceFilter.getSortState()) {
            case 0:
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                selectSort = 1;

                break;
            case 1:
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                selectSort = 2;

                break;
            case 2:
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                selectSort = 1;

                break;
            default:
                break;
        }
    }

    /**
     * 首次进入时请求商品列表
     */
    @Override
    protected void getData() {
        super.getData();
        // First load uses page code 1, which lets getDataSuccess record the category tag id and
        // build the drawer.
        mvpPresenter.getProductListReq(1, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 1, categoryTagId,shopType,priceStar);
    }

    @Override
    public void onRefresh() {
        // Refresh (page 2) clears the list, while load-more (page 3) appends to it; both keep the
        // applied filter fields.
        mvpPresenter.getProductListReq(2, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes,categoryAttribute, "", 0, categoryTagId,shopType,priceStar);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getProductListReq(3, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes,categoryAttribute, "", 0, categoryTagId,shopType,priceStar);
    }

    @Override
    public void getDataSuccess(int page, List<GoodItem> mDatas, List<PropItem> propItems, int filterType,int keywordFlag, long categoryTagId) {
        if (page == 1) {
            firstCategoryId = "" + categoryTagId;
            categoryId = firstCategoryId;
        }
        if (page == 1 || page == 2 || page == 4) {
            juJiaAdapter.clear();
            // The filter drawer is rebuilt only for a first or filtered load with filterType 1. An
            // empty or null prop list leaves the previous filter items in place.
            if ((page == 1 || page == 4) && filterType == 1) {
                if (propItems != null && propItems.size() > 0) {
                    filterLoadComplete(propItems);
                }
            }
        }
        juJiaAdapter.addAll(mDatas);
    }

    @Override
    public void updateCategorySuccess(long cid) {
        if (cid > 0) {
            categoryAttribute.setCategoryId(cid);
            filterMinPrice = "";
            filterMaxPrice = "";
            mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 1, categoryTagId,shopType,priceStar);
        }
    }

    @Override
    public void onCategoryDownFilterListener(Attribute categoryAttribute) {
        this.categoryAttribute = categoryAttribute;
        Log.d("李", "==请求商品列表===============" + this.categoryAttribute.getValue());
        showProgressDialog();
        filterMinPrice = "";
        filterMaxPrice = "";
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, this.categoryAttribute, "", 1, categoryTagId,shopType,priceStar);
    }

    @Override
    public void onCategoryUpFilterListener(Attribute categoryAttribute) {
        // Stores the attribute first, because the cid returned to updateCategorySuccess is written
        // into it.
        this.categoryAttribute = categoryAttribute;
        Log.d("李", "==请求上级cid===============" + this.categoryAttribute.getValue());
        showProgressDialog();
        mvpPresenter.updateCategoryReq(this.categoryAttribute);
    }

    @Override
    public void stopRefresh() {
        // Stops the EasyRecyclerView's pull-to-refresh spinner.
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more at the end of data, while pauseMore, used on failure, leaves the
        // list able to try loading again.
        juJiaAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        juJiaAdapter.pauseMore();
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
        // The empty state uses the EasyRecyclerView's own empty view, not the base fragment's
        // layout.
        recyclerOrder.showEmpty();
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
        // Dismisses the progress dialog opened by the sort, filter, reset and category calls.
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
