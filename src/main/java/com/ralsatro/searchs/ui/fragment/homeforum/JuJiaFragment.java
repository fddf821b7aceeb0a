/*
 * Shows a two-column product grid for one category tag and lets the user re-sort it and narrow it
 * with a right-hand filter drawer. Every list request goes through the presenter's
 * getProductListReq with the current sort, applied price range, attributes, category attribute,
 * tag id, shop type and star level. The result comes back through getDataSuccess, which clears or
 * appends according to the request type. Drawer widgets report choices to this fragment through
 * the filter listener interfaces: price choices wait for the confirm button, while category
 * choices request at once. The grid adapter and the filter adapter are created in initUI and must
 * exist before the first response arrives.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.ralsatro.searchs.presenter.home.JuJiaFragmentPresenter;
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

/**
 * Request type codes used here: 1 is the first load, 3 is load-more and 4 is any sort, filter,
 * reset or category change; getDataSuccess also treats 2 as a type that replaces the list.
 */
public class JuJiaFragment extends BaseLoadFragment<JuJiaFragmentPresenter> implements JuJiaFragmentView, View.OnClickListener, PriceFilterListener, ShopTypeFilterListener, PriceStarFilterListener, CategoryUpFilterListener, CategoryDownFilterListener {
    public static final int FROM_PRODUCT = 1;
    public static final int FROM_CHANNEL = 2;
    /**
     * 商品列表
     */
    private EasyRecyclerView recyclerOrder;
    /**
     * 搜索商品    热销    更多
     */
    private TextView btnHotsaleFilter;
    private SortFilterButton btnPriceFilter;
    private LinearLayout btnGroupFilter;
    /**
     * 抽屉布局
     */
    private DrawerLayout drawerLayout;
    /**
     * 右边内容布局
     */
    private LinearLayout ll_right;
    private RecyclerView recycler_right;
    /**
     * 底部布局
     */
    private RoundTextView btn_reset_filter;
    private RoundTextView btn_confirm_filter;
    /**
     * 适配器
     */
    private JuJiaFilterAdapter filterAdapter;
    private JuJiaAdapter juJiaAdapter;
    /**
     * 默认排序方式    升序    降序
     */
    private Integer defaultSort = 0;
    /**
     * Sort code sent with each request: 0 for the hot-sale tab, 1 after the price button goes to
     * SORT_UP and 2 after it goes to SORT_DOWN; it starts equal to defaultSort, which is 0.
     */
    protected Integer selectSort = defaultSort;
    /**
     * 参数
     */
    private String categoryId ;
    private long categoryTagId;
    private int type;
    private String productId;
    /**
     * 筛选
     */
    private List<PropItem> propItems = new ArrayList<>();
    /**
     * Attributes last confirmed in the drawer; confirm replaces them with the adapter's set, and
     * they are then sent unchanged with every later request, including sort, reset and load-more.
     */
    private Set<Attribute> selectAttributes = new HashSet<>();
    /**
     * 价格    最大    最小
     */
    private String filterMinPrice = "";
    private String filterMaxPrice = "";
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * 店铺
     */
    private int shopType = 0;
    /**
     * 星级
     */
    private int priceStar = 0;
    /**
     * 一级类目
     */
    private String firstCategoryId = "";

    /**
     * 设置筛选布局的数据
     */

    private void setFilterRecyclerView() {
        //设置RecyclerView 呈现方式
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_right.setLayoutManager(layoutManager);
        //设置适配器
        filterAdapter = new JuJiaFilterAdapter(getActivity());
        // Each drawer callback lands on this fragment, which keeps the pending price, shop type,
        // star level and category choice in its own fields.
        filterAdapter.setPriceFilterListener(this);
        filterAdapter.setShopTypeFilterListener(this);
        filterAdapter.setPriceStarFilterListener(this);
        filterAdapter.setCategoryDownFilterListener(this);
        filterAdapter.setCategoryUpFilterListener(this);
        recycler_right.setAdapter(filterAdapter);
    }
//将筛选数据加入适配器
    public void filterLoadComplete(List<PropItem> propItems) {
        // getDataSuccess calls this only for reqType 1 or 4 responses with filterType 1 and a
        // non-empty item list, so an empty response keeps the previous panel.
        this.propItems = propItems;
        // 刷新列表
        filterAdapter.setPropItemList(propItems);
    }
//清空所选属性
    public void clearSelectAttributes() {
        filterAdapter.clearSelectAttributes();
    }
//移除类目项
    private void removeCategory() {
        // Removes entries whose isCategory flag is 1 from the stored filter list; nothing here
        // tells the adapter to redraw.
        for (int i = 0; i < propItems.size(); i++) {
            PropItem item = propItems.get(i);
            if (item.getIsCategory() == 1)
                propItems.remove(item);
        }
    }

//根据标签ID
    public static JuJiaFragment getInstance(String productId, Long categoryTagId) {
        // categoryTagId is auto-unboxed when stored, so a null argument throws
        // NullPointerException. The tag id goes into both the field and the arguments Bundle,
        // because only the arguments survive the system recreating the fragment.
        JuJiaFragment fragment = new JuJiaFragment();
        // Every product list request sends categoryTagId.
        fragment.categoryTagId = categoryTagId;
        Bundle args = new Bundle();
        args.putLong("categoryTagId", categoryTagId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected JuJiaFragmentPresenter createPresenter() {
        return new JuJiaFragmentPresenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jujia, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments take precedence over the field, so a fragment rebuilt by the system, whose
        // field is back to 0, regains the tag id.
        if (getArguments() != null && getArguments().containsKey("categoryTagId"))
            categoryTagId = getArguments().getLong("categoryTagId");
        // initUI must run before getData because the response handler writes into the grid and
        // filter adapters created there; showLayoutLoad shows the loading state until the
        // presenter reports content, empty or error.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        //赋值
        recyclerOrder = (EasyRecyclerView) view.findViewById(R.id.recycler_order);
        btnHotsaleFilter = (TextView) view.findViewById(R.id.btn_hotsale_filter);
        btnPriceFilter = (SortFilterButton) view.findViewById(R.id.btn_price_filter);
        btnGroupFilter = (LinearLayout) view.findViewById(R.id.btn_group_filter);
        //抽屉布局
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        ll_right = (LinearLayout) view.findViewById(R.id.ll_right);
        recycler_right = (RecyclerView) view.findViewById(R.id.recycler_right);
        //底部重置    确定按钮
        btn_reset_filter = (RoundTextView) view.findViewById(R.id.btn_reset_filter);
        btn_confirm_filter = (RoundTextView) view.findViewById(R.id.btn_confirm_filter);
        btnHotsaleFilter.setOnClickListener(this);
        btnPriceFilter.setOnClickListener(this);
        btnGroupFilter.setOnClickListener(this);
        btn_reset_filter.setOnClickListener(this);
        btn_confirm_filter.setOnClickListener(this);

        setRecycler(view);
        // The hot-sale tab starts highlighted because selectSort starts at 0, the hot-sale code.
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));

        //初始化筛选
        setFilterRecyclerView();


    }

    private void setRecycler(View view) {
        int position = 0;
        // Keeps the first visible position if a layout manager is already installed, so rebuilding
        // the grid returns to the same item; on the first call it stays 0.
        if (recyclerOrder.getRecyclerView().getLayoutManager() != null)
            position = ((LinearLayoutManager) recyclerOrder.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        //设置列表布局
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//两列显示
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);// 设置竖直方向
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE); //禁止item左右交换
        recyclerOrder.setLayoutManager(mLayoutManager);
        initBtnToTop(view, recyclerOrder.getRecyclerView());
        setScrollEvent(recyclerOrder.getRecyclerView(), true);
        // A new adapter is created on each call, so the grid is empty until the next response
        // fills it.
        juJiaAdapter = new JuJiaAdapter(getActivity());
        initRecyclerArrayAdapter(juJiaAdapter);
        recyclerOrder.setAdapter(juJiaAdapter);
        recyclerOrder.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_hotsale_filter:
                // Tapping a sort tab clears productId and requests reqType 4, whose response
                // replaces the list.
                resetProductId();
                setSortTabUI(R.id.btn_hotsale_filter);
                break;
            case R.id.btn_price_filter:
                resetProductId();
                setSortTabUI(R.id.btn_price_filter);
                break;
            case R.id.btn_group_filter:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_reset_filter:
                //重置数据
                minPrice = "";
                maxPrice = "";
                filterAdapter.resetData();
                recycler_right.scrollToPosition(0);
                Reset();
                break;
            case R.id.btn_confirm_filter:

                // Confirm reads the adapter's selection and applies the pending prices and the
                // adapter's category attribute through filterByAttribute; the request is sent
                // before the drawer closes.
                selectAttributes = filterAdapter.getSelectAttributes();
                filterByAttribute(minPrice, maxPrice, selectAttributes, filterAdapter.getCategoryAttribute());
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * 重置
     */
    public void Reset() {
        //重置参数
        categoryAttribute = null;
        filterMinPrice = "";
        filterMaxPrice = "";
        //重新请求列表
        showProgressDialog();
        // Request type 4 replaces the list on success. The ninth argument is 1 here, as in getData
        // and the category paths, while sort, confirm and load-more pass 0.
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort
                , selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar);
    }

    private Attribute categoryAttribute;

    /**
     * 根据属性搜索
     *
     * @param filterMinPrice
     * @param filterMaxPrice
     * @param selectAttributes
     */
    public void filterByAttribute(String filterMinPrice, String filterMaxPrice, Set<Attribute> selectAttributes, Attribute categoryAttribute) {
        //搜索参数
        resetProductId();
        // Stores the arguments as the new applied state so later sort taps and load-more pages
        // reuse them, then scrolls the grid to the top and requests type 4 so the response
        // replaces the list.
        this.filterMinPrice = filterMinPrice;
        this.filterMaxPrice = filterMaxPrice;
        this.selectAttributes = selectAttributes;
        this.categoryAttribute = categoryAttribute;
        recyclerOrder.scrollToPosition(0);
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "", this.filterMinPrice, this.filterMaxPrice, selectSort
                , selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar);
    }

    @Override
    public void onPriceFilter(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onPriceStarFilter(String star) {
        // Parses the star string, so "3" gives priceStar 3, and a non-numeric string throws
        // NumberFormatException. The value goes out with the next request of any kind, not only on
        // confirm.
        priceStar = Integer.valueOf(star);
    }

    @Override
    public void onShopTypeFilter(String type) {
        // Parsed the same way as the star level; shopType is sent with every later request, not
        // only after confirm.
        shopType = Integer.valueOf(type);
    }

    /**
     * 初始化id
     */
    private void resetProductId() {
        productId = "";
    }

    /**
     * 选择排序方式
     *
     * @param viewId
     */
    private void setSortTabUI(int viewId) {
        switch (viewId) {
            case R.id.btn_hotsale_filter:
                // Hot sale sets sort 0 and resets the price button before requesting.
                checkHotFilter();
                btnPriceFilter.resetSort(getContext());
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort
                        , selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar);
                break;
            case R.id.btn_price_filter:
                checkPriceFilter();
                // checkPriceFilter has already moved the button to its next state and updated
                // selectSort, so only the hot-sale label needs greying here.
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort
                        , selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar);
                break;
        }
    }

    protected void checkHotFilter() {
        selectSort = 0;
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    protected void checkPriceFilter() {
        // Cycles the price button: state 0 or 2 goes to SORT_UP with sort 1, and state 1 goes to
        // SORT_DOWN with sort 2. Three taps from state 0 give sorts 1, 2, 1. Any other state
        // leaves both unchanged.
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
        }
    }

    @Override
    protected void getData() {
        super.getData();
        // The first load uses reqType 1, whose response also records the category id and may fill
        // the filter drawer.
        mvpPresenter.getProductListReq(1, "", filterMinPrice, filterMaxPrice, selectSort
                , selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar);

    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same applied filters and sort with reqType 3, so getDataSuccess
        // appends instead of clearing.
        mvpPresenter.getProductListReq(3, "", filterMinPrice, filterMaxPrice, selectSort
                , selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar);
    }

    @Override
    public void getDataSuccess(int reqType, List<GoodItem> goodItemList, List<PropItem> propItemList, int filterType, int keywordFlag, long categoryId) {
        // Only the first load records the returned category id, as a string: 25 becomes "25" in
        // both firstCategoryId and categoryId.
        if (reqType == 1) {
            firstCategoryId = categoryId + "";
            this.categoryId = firstCategoryId;
        }
        // 新加载、刷新和筛选时清空列表，加载更多时追加
        if (reqType == 1 || reqType == 2 || reqType == 4) {
            juJiaAdapter.clear();
            // The filter panel is refreshed only from first-load or filter responses that mark
            // filterType 1 and carry items.
            if ((reqType == 1 || reqType == 4) && filterType == 1 && (propItemList != null && propItemList.size() > 0)) {
                filterLoadComplete(propItemList);
            }
        }
        // Items are appended in every case; for types 1, 2 and 4 the list was just cleared, so the
        // new page replaces the old one.
        juJiaAdapter.addAll(goodItemList);
    }

    @Override
    public void updateCategorySuccess(long categoryId) {
        // Reached after onCategoryUpFilterListener has stored categoryAttribute. The returned id
        // is written into that same object, the applied prices are dropped and the list reloads,
        // while an id of 0 or less sends no request.
        if (categoryId > 0) {
            categoryAttribute.setCategoryId(categoryId);
            filterMinPrice = "";
            filterMaxPrice = "";
            mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort
                    , selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar);
        }
    }

    @Override
    public void onCategoryDownFilterListener(Attribute categoryAttribute) {
        // Choosing a lower category requests at once without waiting for confirm; it drops the
        // applied price pair but leaves the pending one from the drawer.
        this.categoryAttribute = categoryAttribute;
        Log.d("JuJiaFragment","==请求商品列表==============="+this.categoryAttribute.getValue());
        showProgressDialog();
        filterMinPrice = "";
        filterMaxPrice = "";
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort
                , selectAttributes, this.categoryAttribute, "", 1, categoryTagId, shopType, priceStar);
    }
    @Override
    public void onCategoryUpFilterListener(Attribute categoryAttribute) {
        // Choosing an upper category first asks the presenter for a category id; the list reload
        // happens later in updateCategorySuccess.
        this.categoryAttribute = categoryAttribute;
        Log.d("JuJiaFragment","==请求上级cid==============="+this.categoryAttribute.getValue());
        showProgressDialog();
        mvpPresenter.updateCategoryReq(this.categoryAttribute);
    }
    @Override
    public void stopRefresh() {
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        juJiaAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // A failed page pauses load-more instead of stopping it, which leaves a retry possible.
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
        // Empty results use the grid's own empty view, not the base fragment's layout states.
        recyclerOrder.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void onRefresh() {
    }


    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Dismisses the progress dialog opened before sort, filter, reset and category requests.
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
