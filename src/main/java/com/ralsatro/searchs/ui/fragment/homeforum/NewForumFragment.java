/*
 * Shows one forum tab as a grid of header items followed by pages of products, driving a
 * ForumPresenter and rendering what its callbacks return. Loading starts in onViewCreated with an
 * advertising request. Its success picks the sort fields from the tab's sortType and issues the
 * first product request, and a category result selects the current category and requests again.
 * Each product request carries a code (1 fresh or re-sorted, 2 pull refresh, 3 load more, 4 next
 * category), and sortDataSuccess uses it to choose between replacing the list and appending to it.
 * When the current category runs out, loadNoMore can move to the next category so paging continues
 * across categories. A floating filter bar is shown or hidden from scroll offsets once the list's
 * own filter row reaches the top.
 */
package com.ralsatro.searchs.ui.fragment.homeforum;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewForumFragment extends BaseLoadFragment<ForumPresenter> implements FilterCallBack, ForumView{

    /**
     * Bound by NewForumFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set
     * back to null by unbind in onDestroyView, so these fields are usable only while the view
     * exists.
     */
    EasyRecyclerView recyclerHome;
    LinearLayout layoutFilter;
    TextView tv_hotsale_filter;
    SortFilterButton btnPriceFilter;
    LinearLayout btnGroupFilter;
    Unbinder unbinder;

    private NewHomeAdapter homeAdapter;
    /**
     * Adapter position that moveToPosition is bringing to the top; onScrolled reads it after a
     * scrollToPosition that left the item below the screen.
     */
    private int position;
    private int index;
    //首页分类对象
    private HomeForumItem forumItemData;
    private GridLayoutManager mGridLayoutManager;
    // 是否需要滑动到指定的位置
    private boolean move;
    // 显示过滤条件动画
    Animation mShowAction;
    // 过滤条件位移偏移，主要获取最大偏移位置，在滑动中不变
    private int scrollDirect;
    // 过滤条件当前位移偏移
    private int scrollCount;
    // 过滤条件视图收缩动画
    Animation mHidenAction;
    boolean isMoveNext;

    /**
     * Sort code sent with every product request; 3 matches the state initUI sets up, with the
     * sales label highlighted. ot and np are used as alternatives: each place that gives one a
     * number sets the other to null.
     */
    private Integer ot = 3;
    private Integer np;
    private static final int normalState = 0;
    private static final int filterState = 1;
    /**
     * Index into forumCategories of the category being paged; set to 0 by onRefresh and by
     * filterProductData with true, advanced only by loadNoMore.
     */
    private int currentCategoryPosition;

    private String categoryIds;
    private String categoryName;

    /**
     * Replaced wholesale by getCategorySuccess with the presenter's list, which getForumCategories
     * hands out.
     */
    private List<ForumCategory> forumCategories=new ArrayList<>();
    private ForumCategory firstForumCategory;
    /**
     * Header items from the last getDataSuccess, kept so a replacing product result (codes 1 and
     * 2) can rebuild the list as these items followed by the products.
     */
    private List<Object> otherObjects=new ArrayList<>();
    /**
     * shopType and star go into every product request; nothing in this class changes them from 0.
     */
    private int shopType=0;
    private int star=0;
    /**
     * While false, loadNoMore moves on to the next category instead of only ending paging.
     */
    private boolean isFilter;

    /**
     * tagItem must be non-null, because setRecyclerHome and getData dereference it. Both values
     * go in the arguments Bundle, so a fragment the system recreates gets them back in onCreate.
     */
    public static NewForumFragment getInstance(int index, HomeForumItem tagItem) {
        NewForumFragment fragment = new NewForumFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("forumItemData", tagItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what getInstance stored; a fragment created without those arguments fails
        // here on a null Bundle.
        index = getArguments().getInt("index");
        forumItemData = (HomeForumItem) getArguments().getSerializable("forumItemData");
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_forum, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // The check keeps a second onCreateView, after onDestroyView while the fragment lives on,
        // from registering twice, which EventBus rejects with an exception; unregistration waits
        // until onDestroy.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding follows the superclass inflation, so initUI in onViewCreated sees the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must come first because it creates homeAdapter, which the presenter callbacks
        // started by getData write into.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(getContext(),this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        layoutFilter.setVisibility(View.GONE);
        tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        setRecyclerHome();
        setScroll();
        initAnimation();
        initBtnToTop_Visible(view);
    }

    private void setRecyclerHome(){
        setSwipeRefreshLayout(recyclerHome);
        // Ten spans in the grid. The tab's category tag id goes to the adapter, which also gets
        // this fragment as its FilterCallBack, so its sort controls end up in sortData.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 10);
        recyclerHome.setLayoutManager(mGridLayoutManager);
        homeAdapter=new NewHomeAdapter(getActivity(),forumItemData.getCategoryTagId());
        homeAdapter.setFilterCallBack(this);
        //滑动事件的处理
        setScrollEvent(recyclerHome.getRecyclerView(),false);
        initRecyclerArrayAdapter(homeAdapter);
        recyclerHome.setAdapter(homeAdapter);
        // Pull-to-refresh calls onRefresh on this fragment.
        recyclerHome.setRefreshListener(this);
    }

    protected void initBtnToTop_Visible(View view) {
        btnToTop = (ImageView) view.findViewById(R.id.btn_to_top);
        btnToTop.setAlpha(0.6F);
        btnToTop.setVisibility(View.GONE);
        // Jumps to the top and resets the scroll bookkeeping. Clearing isMoveNext and both offsets
        // lets scrollDirect be set afresh the next time the filter row reaches the top. move makes
        // the next onScrolled align the item at position, as moveToPosition does.
        btnToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerHome.scrollToPosition(0);
                move = true;
                isMoveNext = false;
                scrollCount = scrollDirect = 0;
                if(layoutFilter.getVisibility()==View.VISIBLE){
                    layoutFilter.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addFooter(){
        // The footer is a static NoMoreLayout, so onBindView has nothing to fill in.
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

    /**
     * Example: filterProductData(ids, name, true) sets the flag to false and goes back to category
     * 0, so loadNoMore will chain categories. Passing false sets it to true, so paging stops when
     * this category ends. Either way the request uses code 1, so the list is replaced.
     */
    public void filterProductData(String categoryIds, String categoryName,boolean isFilter) {
        KLog.i("---name--->"+categoryName);
        this.categoryIds=categoryIds;
        this.categoryName=categoryName;
        //判断是否为一级分类来决定是否分页
        if(isFilter){
            this.isFilter=false;
            currentCategoryPosition=0;
        }else {
            this.isFilter=true;
        }
        showProgressDialog("加载中...");
        getProductListData();
    }

    @Override
    protected void getData() {
       // Only the advertising request goes out here; products follow from
       // getAdvertisingDataSuccess.
       mvpPresenter.getAdvertisingDataReq(forumItemData,index);
    }

    private void getProductListData() {
        Log.d("数据", "---1--categoryIds--->" + categoryIds);
        Log.d("数据", "---1--categoryName--->" + categoryName);
        Log.d("数据", "---1------------------------------------------"+ isFilter);
        // Code 1 makes sortDataSuccess replace the list with the header items plus this page.
        mvpPresenter.getProductListReq(1,"", "", "", ot, np, categoryIds, 0,categoryName,shopType,star);
    }

    private void getNextCategoryData(){
        Log.d("数据", "---2--categoryIds--->" + categoryIds);
        Log.d("数据", "---2--categoryName--->" + categoryName);
        Log.d("数据", "---2------------------------------------------");
        // Code 4 falls into sortDataSuccess's default branch, so the next category's products are
        // appended under the current ones.
        mvpPresenter.getProductListReq(4,"", "", "", ot, np, categoryIds, 0,categoryName,shopType,star);
    }

    /**
     * Being sticky, a MainEvent posted earlier is delivered as soon as register runs in
     * onCreateView, before ButterKnife.bind. onRefresh touches only the presenter and the category
     * fields, not views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MainEvent mainEvent) {
        int what = mainEvent.getWhat();
        if (what == 0||what==11) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first category. With no categories yet, the previous
        // categoryIds and categoryName are reused unchanged.
        currentCategoryPosition=0;

        if (forumCategories.size() > 0) {
            categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
            categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
        }

        Log.d("数据", "---3--categoryIds--->" + categoryIds);
        Log.d("数据", "---3--categoryName--->" + categoryName);
        Log.d("数据", "---3------------------------------------------");
        // Code 2 replaces the list, as code 1 does.
        mvpPresenter.getProductListReq(2,"", "", "", ot, np, categoryIds, 0,categoryName,shopType,star);
    }

    @Override
    public void onLoadMore() {
        // Code 3 appends the next page of the current category.
        mvpPresenter.getProductListReq(3,"", "", "", ot, np, categoryIds, 0,categoryName,shopType,star);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, and a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    //----------------------------------------------View---------------------------------------------

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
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
        // Example: with three categories and currentCategoryPosition 0, a call moves to 1 and
        // requests its products with code 4. At 2 no request is made. stopMore runs in every case.
        if(isFilter){
            homeAdapter.stopMore();
        }else {
            if (currentCategoryPosition < (forumCategories.size() - 1)) {
                currentCategoryPosition++;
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
    public void getAdvertisingDataSuccess(List<AdvertisingItem> list) {
        // A sortType other than 1 or 2 sends no product request from this callback.
        int itemClassify=forumItemData.getSortType();
        switch (itemClassify){
            case 1:
                ot= 6;
                np=null;
                getProductListData();
                break;
            case 2:
                np= 4;
                ot=null;
                getProductListData();
                break;
        }
    }

    @Override
    public void getDataSuccess(int whichFromReq,List<Object> itemListOther,List<Object> itemListOrder) {
        // Replaces the whole list, header items first and then the ordered items; the header part
        // is kept in otherObjects for later replacements.
        List<Object> listCombine=new ArrayList<>();
        this.otherObjects=itemListOther;
        listCombine.addAll(itemListOther);
        listCombine.addAll(itemListOrder);
        homeAdapter.clear();
        homeAdapter.addAll(listCombine);
    }

    @Override
    public void getCategorySuccess(List<Object> itemListOther, List<ForumCategory> categories, ForumCategory forumCategory,List<ForumCategory> daifahuoCategories) {
        // categories must be non-empty, because the entry at currentCategoryPosition is read
        // without a size check. This list becomes forumCategories, which loadNoMore and onRefresh
        // walk.
        this.firstForumCategory=forumCategory;
        this.forumCategories=categories;
        //默认为第一个分类
        categoryIds = categories.get(currentCategoryPosition).getCategoryIds();
        categoryName = categories.get(currentCategoryPosition).getCategoryTagName();
        //获取第一个分类的商品
        getProductListData();
    }

    @Override
    public void sortDataSuccess(int whichFromReq, List<Object> listOrder) {
        List<Object> listCombine=new ArrayList<>();
        // Codes 1 and 2 rebuild the list from otherObjects plus this page; 3, 4 and any other code
        // append to what is shown.
        switch (whichFromReq){
            case 1:
            case 2:
                listCombine.addAll(otherObjects);
                listCombine.addAll(listOrder);
                homeAdapter.clear();
                homeAdapter.addAll(listCombine);
                break;
            default:
                homeAdapter.addAll(listOrder);
                break;
        }

    }

    /**
     * Reached through the debounced click listeners that NewForumFragment_ViewBinding sets on the
     * three filter views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //销量
            case R.id.tv_hotsale_filter:
                ot = 3;
                np=null;
                showProgressDialog("加载中...");
                getProductListData();
                setFilterUI();
                homeAdapter.setSort(ot);
                break;
            //价格
            case R.id.btn_price_filter:
                // State 1 sends ot 2, and states 0 and 2 send ot 1. setFilterUI then shows
                // SORT_DOWN for 2 and SORT_UP for 1. Example: a button in state 1 gives ot 2, so
                // it shows SORT_DOWN and the sales label turns grey.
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
                showProgressDialog("加载中...");
                getProductListData();
                setFilterUI();
                homeAdapter.setSort(ot);
                break;
            //抽屉
            case R.id.btn_group_filter:
                KLog.i("抽屉-----");
                // Opening the drawer is left to whichever subscriber handles ForumDrawEvent.
                EventBus.getDefault().post(new ForumDrawEvent(0,null));
                break;
        }
    }

    private void setScroll(){
        recyclerHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Second half of moveToPosition: once scrollToPosition has brought the target onto
                // the screen, its top offset is scrolled away so it sits at the top. The range
                // check skips this if the target is not among the laid-out children.
                if (move) {
                    move = false;
                    // 获取要置顶的项在当前屏幕的位置，position是记录的要置顶项在RecyclerView中的位置
                    int n = position - mGridLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerHome.getChildCount()) {
                        // 获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerHome.getChildAt(n).getTop();
                        // 最后的移动
                        recyclerHome.scrollBy(0, top);
                    }
                }
                // 识别是否置顶需要的视图
                View childView = recyclerView.findChildViewUnder(100, 0.00F);
                // Probes the child under x 100 at the top edge. Finding the sales label inside it
                // means the list's own filter row has reached the top, so the floating bar is
                // shown.
                if ((childView != null) && (childView.findViewById(R.id.tv_hotsale_filter) != null)) {
                    isMoveNext = true;
                    if (layoutFilter.getVisibility() == View.GONE) {
                        layoutFilter.setVisibility(View.VISIBLE);
                        layoutFilter.startAnimation(mShowAction);
                    }
                }
                // scrollCount tracks the total vertical offset, while scrollDirect follows it only
                // until isMoveNext is set, freezing about where the filter row reached the top.
                // Example: the row reaches the top after 800 px, so scrollDirect is 800. Scrolling
                // 300 down and then 400 up leaves scrollCount at 700, below 800, so the bar hides.
                scrollCount += dy;
                if(!isMoveNext){
                    scrollDirect += dy;
                }
                if ((scrollCount < scrollDirect) && (layoutFilter.getVisibility() == View.VISIBLE)) {
                    layoutFilter.setVisibility(View.GONE);
                    layoutFilter.startAnimation(mHidenAction);
                }
            }
        });
    }

    /**
     * Three cases. A target at or above the first visible item is scrolled to directly. A visible
     * one is moved up by its child's top. One below the screen is scrolled into view and finished
     * in onScrolled through move.
     */
    private void moveToPosition(int pos) {
        position = pos;
        // 获取当前滑动范围第一个position位置
        int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
        // 获取当前滑动范围最后一个position位置
        int lastItem = mGridLayoutManager.findLastVisibleItemPosition();
        System.out.println(firstItem+"  "+lastItem);
        if(pos <= firstItem) {
            recyclerHome.scrollToPosition(pos);
        } else if(pos <= lastItem) {
            // 位于当前屏幕
            int top = recyclerHome.getChildAt(pos - firstItem).getTop();
            recyclerHome.scrollBy(0, top);
        } else {
            recyclerHome.scrollToPosition(pos);
            move = true;
        }
    }

    private void initAnimation() {
        // Played when onScrolled shows and hides the floating filter bar.
        mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    @Override
    public void sortData(Integer ot, int id,int selectSort) {
        // Both ids take the same path. Unlike onViewClicked, this does not call
        // homeAdapter.setSort; the call arrives through the adapter's FilterCallBack.
        switch (id) {
            case R.id.tv_hotsale_filter:
                this.ot = ot;
                np = null;
                showProgressDialog("加载中...");
                getProductListData();
                setFilterUI();
                break;
            case R.id.btn_price_filter:
                this.ot = ot;
                np = null;
                showProgressDialog("加载中...");
                getProductListData();
                setFilterUI();
                break;
        }
    }

    /**
     * Only ot values 0, 1, 2 and 3 change the filter UI; any other value leaves it as it was.
     */
    private void setFilterUI() {
        switch (ot){
            // 0 and 3 highlight the sales label and reset the price button; 1 and 2 grey the label
            // and set the button's direction.
            case 0://综合
            case 3:
                tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                btnPriceFilter.resetSort(getContext());
                break;
            case 1:
                btnPriceFilter.setSortState(getContext(),SortFilterButton.SORT_UP);
                tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                break;
            case 2:
                btnPriceFilter.setSortState(getContext(),SortFilterButton.SORT_DOWN);
                tv_hotsale_filter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                break;
        }
    }

    /**
     * Returns the field itself. getCategorySuccess later swaps in a new list, so a caller holding
     * the old one will not see the change.
     */
    public List<ForumCategory> getForumCategories() {
        return forumCategories;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
