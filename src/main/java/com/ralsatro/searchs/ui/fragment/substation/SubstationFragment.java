/*
 * Shows one forum substation's products in a ten-span grid, driven by a ForumPresenter whose
 * results come back through the ForumView methods here. Loading starts with an advertising
 * request. Its success picks the sort values ot and np and requests products, and category results
 * fix which category ids and name later requests carry. Refresh, load-more, sort and filter
 * actions all call getProductListReq again with the shared ot, np, categoryIds, categoryName,
 * shopType and star fields. When one category runs out, the next one in forumCategories is
 * requested. A scroll listener shows or hides a floating filter bar once the in-list filter header
 * reaches the top.
 */
package com.ralsatro.searchs.ui.fragment.substation;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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
import com.ralsatro.searchs.event.MainEvent;
import com.ralsatro.searchs.presenter.home.ForumPresenter;
import com.ralsatro.searchs.ui.adapter.substation.SubstationAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.ui.widget.product.SortFilterButton;
import com.ralsatro.searchs.view.ForumView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubstationFragment extends BaseLoadFragment<ForumPresenter> implements ForumView, FilterCallBack {
    Unbinder unbinder;
    EasyRecyclerView recyclerHome;
    LinearLayout layoutFilter;
    SortFilterButton btnPriceFilter;
    TextView tv_hotsale_filter;
    //筛选
    LinearLayout btnGroupFilter;
    private SubstationAdapter homeAdapter;
    private int index;
    /**
     * Sort values sent with every product request. ot starts at 3, which setFilterUI treats like
     * case 0, and np stays null unless the substation's sort type is 2.
     */
    private Integer ot = 3;
    private Integer np = null;
    private long formId;
    /**
     * True once filterProductData picked a single category that is not the first. loadNoMore then
     * stops instead of moving on to the next category.
     */
    private boolean isFilter;
    private ForumCategory firstForumCategory;
    private List<ForumCategory> forumCategories = new ArrayList<>();
    private long categoryTagId;
    /**
     * Index into forumCategories of the category now loading. It is reset to 0 on refresh and when
     * the first category is chosen, and loadNoMore moves it forward.
     */
    private int currentCategoryPosition;
    private String categoryIds;
    private String categoryName;
    /**
     * Leading items from the last getDataSuccess, kept so that a first-page sort result can be
     * shown after them again.
     */
    private List<Object> otherObjects = new ArrayList<>();
    private int shopType = 0;//全部商户
    private int star = 0;//全部星级
    private GridLayoutManager mGridLayoutManager;


    /**
     * Set once the filter header has reached the top while scrolling. While it is true,
     * scrollDirect stops growing and so holds the offset where that happened.
     */
    boolean isMoveNext;
    /**
     * Target adapter position for moveToPosition. While move is true, the next onScrolled aligns
     * that item to the top of the list.
     */
    private int position;
    private boolean move;
    private int scrollDirect;
    private int scrollCount;
    Animation mShowAction;
    Animation mHidenAction;
    private HomeForumItem forumItemData;
    private static final int normalState = 0;
    private static final int filterState = 1;

    /**
     * Fields are set directly on the new instance. data must not be null, because setRecyclerHome
     * and getData read it.
     */
    public static SubstationFragment getInstance(int index, HomeForumItem data) {
        SubstationFragment fragment = new SubstationFragment();
        fragment.index = index;
        fragment.forumItemData = data;
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_forum, parent, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is guarded because the fragment stays registered until onDestroy, so a
        // recreated view would otherwise register it twice.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The UI and adapter are set up before getData because the presenter's callbacks write
        // into homeAdapter.
        initUI(view);
        showLayoutLoad();

        getData();
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(getContext(), this);
    }

    @Override
    protected void initUI(View v) {
        super.initUI(v);

        // The floating filter bar starts hidden until the scroll listener sees the header at the
        // top. Colouring the hot-sale text matches the default ot of 3.
        layoutFilter.setVisibility(View.GONE);
        tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        setRecyclerHome();
        setScroll();
        initAnimation();
        initBtnToTop_Visible(v);
    }

    private void setRecyclerHome() {
        setSwipeRefreshLayout(recyclerHome);
        // 3 * 3 + 1 gives ten spans per row.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 3 * 3 + 1);
        recyclerHome.setLayoutManager(mGridLayoutManager);
        homeAdapter = new SubstationAdapter(getActivity(), forumItemData.getCategoryTagId());
        // Sort taps made inside the list rows come back to this fragment through sortData.
        homeAdapter.setFilterCallBack(this);
        setScrollEvent(recyclerHome.getRecyclerView(), false);
        initRecyclerArrayAdapter(homeAdapter);
        recyclerHome.setAdapter(homeAdapter);
        recyclerHome.setRefreshListener(this);
    }


    /**
     * 初始化回到顶部按钮
     */
    protected void initBtnToTop_Visible(View v) {
        btnToTop = (ImageView) v.findViewById(R.id.btn_to_top);
        btnToTop.setAlpha(0.6f);
        btnToTop.setVisibility(View.GONE);
        btnToTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recyclerHome.scrollToPosition(0); //先滚动到第一个
                // Setting move makes the next onScrolled align the item at position. Clearing the
                // three tracking values restarts the filter bar logic from offset zero.
                move = true;
                isMoveNext = false;
                scrollDirect = 0;
                scrollCount = 0;
                if (layoutFilter.getVisibility() == View.VISIBLE) {
                    layoutFilter.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void getData() {
        // Only the advertising request is sent here. Products are requested later, from
        // getAdvertisingDataSuccess or getCategorySuccess.
        mvpPresenter.getAdvertisingDataReq(forumItemData, index);
    }

    private void getProductListData() {
        // The first argument is 1 for a fresh first page. onRefresh passes 2, onLoadMore 3 and
        // getNextCategoryData 4. sortDataSuccess clears the adapter when its type is 1 or 2 and
        // appends otherwise.
        mvpPresenter.getProductListReq(1, "", "", "", ot, np, categoryIds, 0, categoryName, shopType, star);
    }

    private void getNextCategoryData() {
        mvpPresenter.getProductListReq(4, "", "", "", ot, np, categoryIds, 0, categoryName, shopType, star);
    }


    /**
     * Because this subscription is sticky, the last MainEvent posted before registration is still
     * delivered. A what of 0 or 11 triggers a full refresh, and other values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent msg) {
        int position = msg.getWhat();
        switch (position) {
            case 0:
            case 11://登陆后刷新
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from the first category. If no categories have arrived yet, categoryIds
        // and categoryName keep their previous values, which may still be null.
        currentCategoryPosition = 0;
        if (forumCategories.size() > 0) {
            categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
            categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
        }
        mvpPresenter.getProductListReq(2, "", "", "", ot, np, categoryIds, 0, categoryName, shopType, star);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getProductListReq(3, "", "", "", ot, np, categoryIds, 0, categoryName, shopType, star);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A second call throws because the binding clears itself.
        unbinder.unbind();
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog that sort and filter actions open.
        dismissProgressDialog();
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
        if (isFilter) {
            homeAdapter.stopMore();
        } else {
            // Across the categories this moves forward one at a time. With three categories,
            // successive calls take the position from 0 to 1 to 2 and then stop advancing, after
            // which only stopMore runs.
            if (currentCategoryPosition < forumCategories.size() - 1) { //请求下个商品分类
                currentCategoryPosition += 1;
                categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
                categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
                getNextCategoryData();
            }
            homeAdapter.stopMore();
        }
    }

    @Override
    public void loadMoreFail() {
        homeAdapter.pauseMore();
    }

    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> items) {
        // The advertising items themselves are not used, only the substation's sort type. Type 1
        // sets ot to 6 and clears np, type 2 clears ot and sets np to 4, and any other type sends
        // no product request from here.
        int sortState = forumItemData.getSortType();
        switch (sortState) {
            case 1://销量
                ot = 6;
                np = null;
                getProductListData();
                break;
            case 2://性价比
                ot = null;
                np = 4;
                getProductListData();
                break;
            default:
                break;
        }


    }

    @Override
    public void getDataSuccess(int type, List<Object> recomendItems, List<Object> recomendGoodsItems) {
        List<Object> list = new ArrayList<>();
        // The recommendation items are kept so a later first-page sort can put them back ahead of
        // the new products. Clearing the adapter makes this result replace every row.
        otherObjects = recomendItems;
        list.addAll(recomendItems);
        list.addAll(recomendGoodsItems);
        homeAdapter.clear();
        homeAdapter.addAll(list);
    }

    @Override
    public void getCategorySuccess(List<Object> recomendCategoryBubbles, List<ForumCategory> forumCategories,
                                   ForumCategory firstForumCategory,
                                   List<ForumCategory> forumCategoryItems) {
        this.firstForumCategory = firstForumCategory;
        this.forumCategories = forumCategories;
        // Ids and name are taken at currentCategoryPosition, which stays 0 unless loadNoMore has
        // moved it forward.
        categoryIds = this.forumCategories.get(currentCategoryPosition).getCategoryIds();
        categoryName = this.forumCategories.get(currentCategoryPosition).getCategoryTagName();
        Log.d("分站", "----------1111----forumCategories-->" + forumCategories.size());
        getProductListData();

    }

    @Override
    public void sortDataSuccess(int type, List<Object> list) {
        List<Object> items = new ArrayList<>();
        //点击排序按钮去第一页
        if (type == 1 || type == 2) {
            items.addAll(otherObjects);
            items.addAll(list);
            homeAdapter.clear();
            homeAdapter.addAll(items);
        } else {
            homeAdapter.addAll(list);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hotsale_filter://综合
                ot = 3;
                np = null;
                showProgressDialog("加载中...");
                getProductListData();
                setFilterUI();
                homeAdapter.setSort(ot);
                break;
            case R.id.btn_price_filter://价格
                // Sort state 0 or 2 gives ot 1 and state 1 gives ot 2, so successive taps switch
                // between the two price orders, which setFilterUI shows as up and down.
                int sortState = btnPriceFilter.getSortState();
                switch (sortState) {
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
                np = null;
                showProgressDialog("加载中...");
                getProductListData();
                setFilterUI();
                homeAdapter.setSort(ot);
                break;
            case R.id.btn_group_filter://筛选
                KLog.i("抽屉-----");
                Log.d("分站", "--------打开了抽屉内容-----1111-------------");
                // Only posts ForumDrawEvent(999, null). Whatever subscribes to that event acts on
                // it.
                EventBus.getDefault().post(new ForumDrawEvent(999, null));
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
                // After scrollToPosition has brought the target on screen, this pass scrolls by
                // its top offset so it sits at the top. If the target is not among the laid-out
                // children, nothing more is done.
                if (move) {
                    move = false;
                    //获取要置顶的项在当前屏幕的位置，position是记录的要置顶项在RecyclerView中的位置
                    int n = position - mGridLayoutManager.findFirstVisibleItemPosition();

                    if (0 <= n && n < recyclerHome.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerHome.getChildAt(n).getTop();
                        //最后的移动
                        recyclerHome.scrollBy(0, top);
                    }
                }
                // Checks the child under point (100, 0), at the top edge of the list. If it
                // contains tv_hotsale_filter, the in-list header has reached the top, so the
                // floating bar is shown with the in animation.
                View stickyInfoView = recyclerView.findChildViewUnder(100, 0);

                if (stickyInfoView != null && (TextView) stickyInfoView.findViewById(R.id.tv_hotsale_filter) != null) {

                    isMoveNext = true;
                    if (layoutFilter.getVisibility() == View.GONE) {
                        layoutFilter.setVisibility(View.VISIBLE);
                        layoutFilter.startAnimation(mShowAction);
                    }
                }
                // Example: the header reaches the top after 500 px, so scrollDirect freezes at
                // 500. Scrolling 200 px further gives scrollCount 700, and scrolling back up 300
                // px gives 400, which is below 500, so the bar is hidden again.
                scrollCount = scrollCount + dy;
                if (!isMoveNext) {
                    scrollDirect = scrollDirect + dy;
                }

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
     * If the target is at or above the first visible item, scrollToPosition alone puts it at the
     * top. If it is visible, the list scrolls by its child's top offset. If it is below the
     * screen, scrollToPosition only brings it into view, so move lets onScrolled finish the
     * alignment.
     */
    private void moveToPosition(int n) {
        position = n;
        int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mGridLayoutManager.findLastVisibleItemPosition();
        System.out.println(firstItem + "  " + lastItem);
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
        mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    @Override
    public void sortData(Integer sort, int viewId, int selectSort) {
        switch (viewId) {
            case R.id.btn_price_filter://价格
            case R.id.tv_hotsale_filter:
                ot = sort;
                np = null;
                showProgressDialog("加载中...");
                getProductListData();
                setFilterUI();
                break;
            default:
                break;
        }
    }

    private void setFilterUI() {
        // ot 0 or 3 highlights hot sale and resets the price button. ot 1 and 2 set the price
        // arrow and grey the hot-sale text. Other values, such as 6, leave both controls as they
        // are.
        switch (ot) {
            case 0://综合
            case 3:
                tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                btnPriceFilter.resetSort(getContext());
                break;
            case 1: //价格升序
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                break;
            case 2://价格降序
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                break;
        }
    }

    public List<ForumCategory> getForumCategories() {
        Log.d("分站", "----------2222----forumCategories-->" + forumCategories.size());

        return forumCategories;
    }

    /**
     * 根据分类过滤
     */
    public void filterProductData(String ids, String name, boolean firstCategory) {
        KLog.i("---name--->" + name);
        categoryIds = ids;
        categoryName = name;
        // Choosing the first category returns to chained loading from position 0. Any other choice
        // sets isFilter, so load-more stays within that one category.
        if (firstCategory) {//默认显示的是所有商品
            isFilter = false;
            currentCategoryPosition = 0;
        } else {
            isFilter = true;
        }
        showProgressDialog("加载中...");
        getProductListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView, so the subscription outlives view
        // recreation but not the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
