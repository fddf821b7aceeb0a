/*
 * Shows a two-column product grid with three sort tabs and a right-hand drawer of filters, and
 * sends every list query through the presenter's getProductListReq with the current sort,
 * committed price range, attributes, category, shop type and price star. The first argument gives
 * the kind of request: 1 on first load, 3 on load more, and 4 whenever a sort or filter changes.
 * getDataSuccess receives a type back, clears the grid for 1, 2 and 4, and otherwise appends.
 * Drawer price, shop type and price star callbacks only store values, while category picks request
 * at once. Moving up a category takes two calls: updateCategoryReq first, then
 * updateCategorySuccess issues the list request.
 */
package com.ralsatro.searchs.ui.activity.other;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.filter.Attribute;
import com.ralsatro.searchs.entity.filter.PropItem;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.presenter.home.NewArrivalPresenter;
import com.ralsatro.searchs.ui.adapter.filter.NewArrivalFilterAdapter;
import com.ralsatro.searchs.ui.adapter.home.NewArrivalAdapter;
import com.ralsatro.searchs.ui.adapter.listener.filter.CategoryDownFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.CategoryUpFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.PriceStarFilterListener;
import com.ralsatro.searchs.ui.adapter.listener.filter.ShopTypeFilterListener;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.ralsatro.searchs.view.NewArrivalView;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the presenter's view, as the click listener for every button, and as the target of the
 * five drawer filter callbacks.
 */
public class NewArrivalActivity extends
        PullAndMoreActivity<NewArrivalPresenter> implements NewArrivalView,
        View.OnClickListener, PriceFilterListener, ShopTypeFilterListener,
        PriceStarFilterListener, CategoryUpFilterListener,
        CategoryDownFilterListener {
    private RecyclerView recycler_right;
    private TextView btnHotsaleFilter;
    private TextView btnNewFilter;
    private SortFilterButton btnPriceFilter;
    private LinearLayout btnGroupFilter;
    private NewArrivalAdapter newArrivalAdapter;
    private NewArrivalFilterAdapter filterAdapter;
    private DrawerLayout drawerLayout;
    private LinearLayout ll_right;
    private RoundTextView btn_reset_filter;
    private RoundTextView btn_confirm_filter;
    /**
     * Cleared to empty on each sort tap and attribute filter; every request in this activity
     * passes a literal empty string instead of reading it.
     */
    private String productId;
    private EasyRecyclerView recyclerOrder;
    private String categoryId;
    /**
     * Category chosen in the drawer; null until then and again after Reset, and sent with every
     * list request.
     */
    private Attribute categoryAttribute;
    private String firstCategoryId = "";
    /**
     * Sent with every list request; getDataSuccess has a parameter of the same name that hides it.
     */
    private long categoryTagId;
    private Integer defaultSort = 0;
    /**
     * Every list request sends this as np.
     */
    private Integer np = 3;
    /**
     * Sort code sent with each request: 0 from the hot and new tabs, 1 or 2 from the price tab
     * (see checkPriceFilter); it starts at defaultSort, which is 0.
     */
    protected Integer selectSort = defaultSort;
    private List<PropItem> propItems = new ArrayList<>();
    private Set<Attribute> selectAttributes = new HashSet<>();
    /**
     * Committed price bounds that every request sends; they stay empty until the drawer's confirm
     * button copies minPrice and maxPrice in.
     */
    private String filterMinPrice = "";
    private String filterMaxPrice = "";
    /**
     * Pending bounds from the drawer's price input, held until confirm; the reset button clears
     * them.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Shop type and price star start at 0 and are sent with the very next request after the drawer
     * reports them, with no confirm needed.
     */
    private int shopType = 0;
    private int priceStar = 0;
    private int type;

    /**
     * Builds the drawer's vertical filter list and registers this activity for all five filter
     * callbacks, so every drawer choice comes back through the methods below.
     */
    private void setFilterRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycler_right.setLayoutManager(llm);

        filterAdapter = new NewArrivalFilterAdapter(this);
        filterAdapter.setPriceFilterListener(this);
        filterAdapter.setShopTypeFilterListener(this);
        filterAdapter.setPriceStarFilterListener(this);
        filterAdapter.setCategoryDownFilterListener(this);
        filterAdapter.setCategoryUpFilterListener(this);
        recycler_right.setAdapter(filterAdapter);
    }

    /**
     * Keeps the filter groups and passes them to the drawer adapter; getDataSuccess calls it only
     * when a reply carries a non-empty list.
     */
    public void filterLoadComplete(List<PropItem> propItems) {
        this.propItems = propItems;
        filterAdapter.setPropItemList(this.propItems);
    }

    public void clearSelectAttributes() {
        filterAdapter.clearSelectAttributes();
    }

    /**
     * 移除类目过滤项
     */
    private void removeCategory() {
        for (int i = 0; i < propItems.size(); i++) {
            PropItem propItem = propItems.get(i);
            if (propItem.getIsCategory() == 1) {
                propItems.remove(propItem);
            }
        }
    }

    public static final int FROM_PRODUCT = 1;
    public static final int FROM_CHANNEL = 2;

    /**
     * initUI must run before getFirstData, because the reply lands in getDataSuccess, which writes
     * into the adapters initUI creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newarrival);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        recyclerOrder = (EasyRecyclerView) findViewById(R.id.recycler_order);
        btnHotsaleFilter = (TextView) findViewById(R.id.btn_hotsale_filter);
        btnNewFilter = (TextView) findViewById(R.id.btn_new_filter);
        btnPriceFilter = (SortFilterButton) findViewById(R.id.btn_price_filter);
        btnGroupFilter = (LinearLayout) findViewById(R.id.btn_group_filter);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        recycler_right = (RecyclerView) findViewById(R.id.recycler_right);
        btn_reset_filter = (RoundTextView) findViewById(R.id.btn_reset_filter);
        btn_confirm_filter = (RoundTextView) findViewById(R.id.btn_confirm_filter);

        btnHotsaleFilter.setOnClickListener(this);
        btnNewFilter.setOnClickListener(this);
        btnPriceFilter.setOnClickListener(this);
        btnGroupFilter.setOnClickListener(this);
        btn_reset_filter.setOnClickListener(this);
        btn_confirm_filter.setOnClickListener(this);

        initToolBar("本周上新", true);
        initStateLayout();
        setRecycler();
        // Hot is the starting tab, matching selectSort's starting value of 0, so it is drawn in
        // the accent color from the start.
        btnHotsaleFilter.setTextColor(getResources().getColor(
                R.color.colorAccent));
        setFilterRecyclerView();// 初始化右边分类
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A second tap inside the DoubleClickUtil window returns false and is ignored, so one tap
        // cannot open SearchActivity twice.
        if (DoubleClickUtil.isFastDoubleClick()) {// 快速点击
            return false;
        }
        if (item.getItemId() == R.id.nav_search) {
            ActivityUtil.startActivity(NewArrivalActivity.this,
                    SearchActivity.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * RecyclerView
     */
    private void setRecycler() {
        // Two items per row.
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        recyclerOrder.setLayoutManager(glm);

        newArrivalAdapter = new NewArrivalAdapter(this);
        initRecyclerArrayAdapter(newArrivalAdapter);
        initBtnToTop(recyclerOrder.getRecyclerView());// 返回顶部
        setScrollEvent(recyclerOrder.getRecyclerView(), false);
        recyclerOrder.setAdapter(newArrivalAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Each sort tab first clears productId; setSortTabUI then recolors the tabs and sends a
        // type 4 request.
        case R.id.btn_hotsale_filter:
            resetProductId();
            setSortTabUI(R.id.btn_hotsale_filter);
            break;
        case R.id.btn_new_filter:
            resetProductId();
            setSortTabUI(R.id.btn_new_filter);
            break;
        case R.id.btn_price_filter:
            resetProductId();
            setSortTabUI(R.id.btn_price_filter);
            break;
        // Only opens the drawer; nothing is requested until reset or confirm is pressed.
        case R.id.btn_group_filter:
            drawerLayout.openDrawer(Gravity.RIGHT);
            break;
        case R.id.btn_reset_filter:
            // Clears the pending prices here, resets the drawer adapter and scrolls its list to
            // the top, then Reset() clears the committed values and requests the list again.
            minPrice = "";
            maxPrice = "";
            filterAdapter.resetData();
            recycler_right.scrollToPosition(0);
            Reset();
            break;
        case R.id.btn_confirm_filter:
            // Reads the attributes and category chosen in the drawer and commits them together
            // with the pending price range, then closes the drawer.
            selectAttributes = filterAdapter.getSelectAttributes();
            filterByAttribute(minPrice, maxPrice, selectAttributes,
                    filterAdapter.getCategoryAttribute());
            drawerLayout.closeDrawer(Gravity.RIGHT);
            break;
        default:
            break;
        }
    }

    /**
     * 重置筛选数据
     */
    public void Reset() {
        // Drops the category and the committed price range and sends a type 4 request; the
        // attribute set, sort, shop type and price star keep their values.
        categoryAttribute = null;
        filterMinPrice = "";
        filterMaxPrice = "";
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "",
                filterMinPrice, filterMaxPrice, selectSort, selectAttributes,
                categoryAttribute, "", 1, categoryTagId,shopType,priceStar, np);
    }

    /**
     * 筛选属性按钮
     */
    public void filterByAttribute(String minPrice, String maxPrice,
            Set<Attribute> selectAttributes, Attribute attribute) {
        // Commits the given range, attributes and category into the fields that every later
        // request reads, including load more, so paging stays on the same filter.
        resetProductId();

        filterMinPrice = minPrice;
        filterMaxPrice = maxPrice;
        this.selectAttributes = selectAttributes;
        categoryAttribute = attribute;

        // The grid scrolls to the top, because a type 4 reply replaces its contents.
        recyclerOrder.scrollToPosition(0);
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "",
                filterMinPrice, filterMaxPrice, selectSort, selectAttributes,
                categoryAttribute, "", 0, categoryTagId,shopType,priceStar, np);
    }

    /**
     * 价格区间
     */
    @Override
    public void onPriceFilter(String minPrice, String maxPrice) {
        // Only stores the range; when confirm is pressed, filterByAttribute copies it into
        // filterMinPrice and filterMaxPrice.
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    /**
     * 价格星级
     */
    @Override
    public void onPriceStarFilter(String value) {
        // The value must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException; it is sent with the next request without waiting for confirm.
        priceStar = Integer.valueOf(value);
    }

    /**
     * 还原productId
     */
    private void resetProductId() {
        productId = "";
    }

    /**
     * 最热、最新、价格
     */
    private void setSortTabUI(int index) {
        // Highlights the tapped tab, greys or resets the other two, updates selectSort, then sends
        // a type 4 request with all current filters; an unknown id returns before any request is
        // made.
        switch (index) {
        case R.id.btn_hotsale_filter:
            checkHotFilter();
            btnNewFilter.setTextColor(this.getResources().getColor(
                    R.color.grey700));
            btnPriceFilter.resetSort(NewArrivalActivity.this);
            break;
        case R.id.btn_new_filter:
            checkNewFilter();
            btnHotsaleFilter.setTextColor(this.getResources().getColor(
                    R.color.grey700));
            btnPriceFilter.resetSort(NewArrivalActivity.this);
            break;
        case R.id.btn_price_filter:
            checkPriceFilter();
            btnHotsaleFilter.setTextColor(this.getResources().getColor(
                    R.color.grey700));
            btnNewFilter.setTextColor(this.getResources().getColor(
                    R.color.grey700));
            break;
        default:
            return;
        }
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "",
                filterMinPrice, filterMaxPrice, selectSort, selectAttributes,
                categoryAttribute, "", 0, categoryTagId,shopType,priceStar, np);
    }

    /**
     * 热销
     */
    protected void checkHotFilter() {
        selectSort = 0;
        btnHotsaleFilter.setTextColor(this.getResources().getColor(
                R.color.colorAccent));
    }

    /**
     * 上新
     */
    protected void checkNewFilter() {
        selectSort = 0;
        btnNewFilter.setTextColor(this.getResources().getColor(
                R.color.colorAccent));
    }

    /**
     * 价格
     */
    protected void checkPriceFilter() {
        // Cycles the price tab: state 0 becomes ascending with selectSort 1, state 1 becomes
        // descending with 2, and state 2 goes back to ascending with 1. From a fresh tab, repeated
        // taps therefore send 1, 2, 1, 2; any other state leaves selectSort as it was.
        int sortState = btnPriceFilter.getSortState();
        switch (sortState) {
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

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Type 1 marks the first load; its reply sets firstCategoryId and may fill the drawer.
        mvpPresenter.getProductListReq(1, "",
                filterMinPrice, filterMaxPrice, selectSort, selectAttributes,
                categoryAttribute, "", 1, categoryTagId,shopType,priceStar, np);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Type 3 repeats the committed filters and sort; getDataSuccess appends its items instead
        // of clearing the grid.
        mvpPresenter.getProductListReq(
                3, "", filterMinPrice,
                filterMaxPrice, selectSort, selectAttributes, categoryAttribute,
                "", 0, categoryTagId,shopType,priceStar, np);
    }

    @Override
    protected NewArrivalPresenter createPresenter() {
        return new NewArrivalPresenter(this, this);
    }

    /**
     * 点击类目过滤中的item、按该类目请求商品列表
     */
    @Override
    public void onCategoryDownFilterListener(Attribute attribute) {
        // Picking a category requests at once, without confirm, and clears the committed price
        // range but not the pending minPrice and maxPrice, so a later confirm applies them again.
        categoryAttribute = attribute;
        // attribute must not be null here, since getValue is called on it before the request.
        Log.d("NewArrival", "==请求商品列表===============" + categoryAttribute.getValue());
        showProgressDialog();
        filterMinPrice = "";
        filterMaxPrice = "";
        mvpPresenter.getProductListReq(4, "",
                filterMinPrice, filterMaxPrice, selectSort, selectAttributes,
                categoryAttribute, "", 1, categoryTagId,shopType,priceStar, np);
    }

    /**
     * 类目上移
     */
    @Override
    public void onCategoryUpFilterListener(Attribute attribute) {
        // Only asks the presenter for the parent category; the list request is sent later from
        // updateCategorySuccess, which changes this same categoryAttribute object.
        categoryAttribute = attribute;
        Log.d("NewArrival", "==请求上级cid===============" + categoryAttribute.getValue());
        showProgressDialog();
        mvpPresenter.updateCategoryReq(categoryAttribute);
    }

    /**
     * 商户类型
     */
    @Override
    public void onShopTypeFilter(String value) {
        // Same parsing rule as onPriceStarFilter: a non-numeric value makes Integer.valueOf throw.
        shopType = Integer.valueOf(value);
    }

    @Override
    public void getDataSuccess(int type, List<GoodItem> goodItems,
            List<PropItem> propItemsTemp, int filterType, int keywordFlag,
            long categoryTagId) {
        // categoryTagId here is the parameter, not the field; only a type 1 reply records it, as a
        // string, in firstCategoryId and categoryId.
        if (type == 1) {
            firstCategoryId = categoryTagId + "";
            categoryId = firstCategoryId;
        }

        // 初始化和刷新
        if (type == 1
                || type == 2
                || type == 4) {
            newArrivalAdapter.clear();
            // 请求类目系列
            if ((type == 1 || type == 4)
                    && filterType == 1
                    && propItemsTemp != null && propItemsTemp.size() > 0) {
                filterLoadComplete(propItemsTemp);
            }
        }
        newArrivalAdapter.addAll(goodItems);
    }

    /**
     * 取得上级类目后重新请求商品列表
     */
    @Override
    public void updateCategorySuccess(long newCategoryId) {
        // A non-positive id sends no request, so the list stays as it was and categoryAttribute
        // keeps its old id.
        if (newCategoryId > 0) {
            categoryAttribute.setCategoryId(newCategoryId);

            filterMinPrice = "";
            filterMaxPrice = "";
            mvpPresenter.getProductListReq(4, "",
                    filterMinPrice, filterMaxPrice, selectSort,
                    selectAttributes, categoryAttribute, "", 1, categoryTagId,shopType,priceStar,np);
        }
    }

    /**
     * Left empty; callers show the progress dialog themselves before each request, and hideLoad
     * dismisses it.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {
        recyclerOrder.setRefreshing(false);
    }

    /**
     * Called when the server has no further pages; stopMore ends paging on the adapter.
     */
    @Override
    public void loadNoMore() {
        newArrivalAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Unlike stopMore, pauseMore only halts paging after a failed page rather than ending it.
        newArrivalAdapter.pauseMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    /**
     * The empty view belongs to the EasyRecyclerView, while the load and content layouts come from
     * the base activity.
     */
    @Override
    public void showLayoutEmpty() {
        recyclerOrder.showEmpty();
    }

    /**
     * Handling of the error code is left to the base activity's commFailResult.
     */
    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }
}
