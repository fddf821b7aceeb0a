/*
 * Shows a substation's product catalogue as three linked rows of category tags plus a two-column
 * product grid, all filled through MarketPresenter callbacks. At start-up it reads categoryTagId
 * and substationType from the intent, builds the four lists, shows a loading state and requests
 * the top-level tags. Each level's success callback selects one entry and requests the next level,
 * so one top request cascades to the left tags, then the right tags, then the products. Tapping an
 * entry restarts the chain from that level. The selected ids in categoryTagId1 to categoryTagId3
 * are the shared state, and refresh and load-more both reuse categoryTagId3.
 */
package com.ralsatro.searchs.ui.activity.substation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.good.GoodItem;
import com.ralsatro.searchs.entity.substation.CategoryInfo;
import com.ralsatro.searchs.presenter.substation.MarketPresenter;
import com.ralsatro.searchs.ui.activity.other.SearchActivity;
import com.ralsatro.searchs.ui.activity.personal.CartActivity;
import com.ralsatro.searchs.ui.adapter.substation.MarketLeft1Adapter;
import com.ralsatro.searchs.ui.adapter.substation.MarketProductAdapter;
import com.ralsatro.searchs.ui.adapter.substation.MarketRightAdapter;
import com.ralsatro.searchs.ui.adapter.substation.MarketTopAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.view.MarketView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务站商品列表
 */
public class MarketActivity extends PullAndMoreActivity<MarketPresenter> implements MarketView, View.OnClickListener {

    /**
     * Passed unchanged to every category-level request.
     */
    private Integer substationType;

    private TextView tv_market_keyword;
    private ImageView iv_market_back;
    private LinearLayout ll_market_search;
    private ImageView iv_market_cart;
    private RecyclerView recycler_top;
    private RecyclerView recycler_left;
    private RecyclerView recycle_right;
    private EasyRecyclerView recycle_product;
    /**
     * Top-level id requested by the caller; it is used only to choose which top entry starts out
     * selected.
     */
    private long categoryTagId;
    /**
     * These hold the ids of the selected entry in the top, left and right rows; categoryTagId3
     * drives every product load, including refresh and paging.
     */
    private long categoryTagId1;
    private long categoryTagId2;
    private long categoryTagId3;

    MarketTopAdapter topAdapter;
    MarketLeft1Adapter leftAdapter;
    MarketRightAdapter rightAdapter;
    MarketProductAdapter marketProductAdapter;

    /**
     * Backing lists for the three category rows; each is replaced by the presenter's reply, and
     * item clicks index into them by adapter position, so they must stay in step with what each
     * adapter was given.
     */
    List<CategoryInfo> topList = new ArrayList<>();
    List<CategoryInfo> leftList = new ArrayList<>();
    List<CategoryInfo> rightList = new ArrayList<>();

    /**
     * Kept as a field so the top row can be scrolled to the preselected entry once its data
     * arrives.
     */
    LinearLayoutManager topManager;

    @Override
    protected MarketPresenter createPresenter() {
        return new MarketPresenter(this,this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The starting intent must carry extras with categoryTagId as a Long, because the cast
        // result is unboxed into a long field and a missing value would throw
        // NullPointerException; substationType stays an Integer.
        Bundle extras = this.getIntent().getExtras();
        categoryTagId = (Long) extras.getSerializable("categoryTagId");
        substationType = (Integer) extras.getSerializable("substationType");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_substation_market);
        // initData must run before the first request, which passes substationType, and initUI must
        // run before any callback, since every callback uses the adapters it creates.
        initData();
        initUI();
        //初始化加载视图
        initStateLayout();
        // The loading layout is shown before the top-level request with parent id 0 and the
        // constant 13; its reply arrives in getListCategoryTag1Success and starts the cascade.
        showLoadLayout();
        //载入页面数据
        mvpPresenter.getListCategoryTag1(0L,13,substationType);

    }

    @Override
    protected void initUI() {
        super.initUI();
        tv_market_keyword = (TextView) findViewById(R.id.tv_market_keyword);
        iv_market_back = (ImageView) findViewById(R.id.iv_market_back);
        ll_market_search = (LinearLayout) findViewById(R.id.ll_market_search);
        iv_market_cart = (ImageView) findViewById(R.id.iv_market_cart);
        recycler_top = (RecyclerView) findViewById(R.id.recycler_top);
        recycler_left = (RecyclerView) findViewById(R.id.recycler_left);
        recycle_right = (RecyclerView) findViewById(R.id.recycle_right);
        recycle_product = (EasyRecyclerView) findViewById(R.id.recycle_product);

        // Falls back to a fixed default text when HomeApp holds no keyword; tapping the search bar
        // only opens SearchActivity.
        if(HomeApp.homekeyword.isEmpty()){
            tv_market_keyword.setText("玩具");
        }else{
            tv_market_keyword.setText(HomeApp.homekeyword);
        }

        iv_market_back.setOnClickListener(this);
        ll_market_search.setOnClickListener(this);
        iv_market_cart.setOnClickListener(this);
        setRecycleTop();
        setRecyclerLeft();
        setRecycleRight();
        setRecyclerProduct();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_market_back:
                finish();
                break;
            case R.id.iv_market_cart:
                // The cart needs a login; without one, a toast is shown and redirectToThirdLogin
                // is called instead of opening CartActivity.
                if(HomeApp.hasLogin){
                    HomeApp.finishSingleActivityByClass(CartActivity.class);
                    ActivityUtil.startActivity(this,CartActivity.class, null);
                }else {
                    MyToast.showShortToast("请先登录");
                    IntentUtils.redirectToThirdLogin(this);
                }

                break;
            case R.id.ll_market_search:
                ActivityUtil.startActivity(this, SearchActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化顶部分类
     */
    private void setRecycleTop() {
        topManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        topManager.setInitialPrefetchItemCount(4);
        recycler_top.setLayoutManager(topManager);
        topAdapter = new MarketTopAdapter(this);
        recycler_top.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selection is exclusive: only the tapped position is marked checked and every
                // other entry is cleared before the row is redrawn.
                for (int i = 0; i < topList.size(); i++) {
                    if (i == position) {
                        topList.get(i).setChecked(true);
                    } else {
                        topList.get(i).setChecked(false);
                    }
                }
                topAdapter.notifyDataSetChanged();
                // A top tap reloads from the left level down; the left callback then selects its
                // first entry and continues the cascade.
                categoryTagId1 = topList.get(position).getCategoryTagId();
                showProgressDialog("加载中...");
                mvpPresenter.getListCategoryTag2(categoryTagId1,13,substationType);
            }
        });
    }

    private void setRecyclerLeft() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_left.setLayoutManager(layoutManager);
        leftAdapter = new MarketLeft1Adapter(this);
        recycler_left.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < leftList.size(); i++) {
                    if (i == position) {
                        leftList.get(i).setChecked(true);
                    } else {
                        leftList.get(i).setChecked(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                // A left tap leaves the top row as it is and restarts the chain at the right row.
                categoryTagId2 = leftList.get(position).getCategoryTagId();
                showProgressDialog("加载中...");
                mvpPresenter.getListCategoryTag3(categoryTagId2,13,substationType);
            }
        });
    }

    private void setRecycleRight() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        layoutManager.setInitialPrefetchItemCount(4);
        recycle_right.setLayoutManager(layoutManager);
        rightAdapter = new MarketRightAdapter(this);
        recycle_right.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < rightList.size(); i++) {
                    if (i == position) {
                        rightList.get(i).setChecked(true);
                    } else {
                        rightList.get(i).setChecked(false);
                    }
                }
                rightAdapter.notifyDataSetChanged();
                categoryTagId3 = rightList.get(position).getCategoryTagId();
                showProgressDialog("加载中...");
                // Action 1 marks a fresh load, so getListProductsByTagId clears the grid before
                // adding the results.
                mvpPresenter.getListProductsBy3TagIdJSON(1,categoryTagId3);
            }
        });
    }

    @Override
    public void getListCategoryTag1Success(List<CategoryInfo> list) {
        // The reply replaces topList before any marking, so later row clicks index the same list
        // that was handed to the adapter.
        topList = list;
        topAdapter.clear();
        topAdapter.addAll(topList);
        if (topList.size() > 0) {
            for (int i = 0; i < topList.size(); i++) {
                // Only an entry whose id equals the requested categoryTagId is checked, scrolled
                // to the row's start and used for the left-level request. For example, ids [5, 8,
                // 9] with categoryTagId 8 select index 1 and request the children of 8. If no id
                // matches, nothing is checked and no further level loads.
                if(categoryTagId == topList.get(i).getCategoryTagId()){
                    topList.get(i).setChecked(true);
                    categoryTagId1 = topList.get(i).getCategoryTagId();
                    topManager.scrollToPositionWithOffset(i, 0);
                    showProgressDialog("加载中...");
                    mvpPresenter.getListCategoryTag2(categoryTagId1,13,substationType);
                }else{
                    topList.get(i).setChecked(false);
                }
            }

        }
    }

    @Override
    public void getListCategoryTag2Success(List<CategoryInfo> list) {
        leftList = list;
        leftAdapter.clear();
        leftAdapter.addAll(leftList);
        if (leftList.size() > 0) {
            // The first entry is selected automatically. An empty list ends the chain and clears
            // the right row and products.
            leftList.get(0).setChecked(true);
            categoryTagId2 = leftList.get(0).getCategoryTagId();
            showProgressDialog("加载中...");
            mvpPresenter.getListCategoryTag3(categoryTagId2,13,substationType);
        } else {
            // After this reset, a later refresh or load-more requests products for id 0, because
            // both read categoryTagId3.
            categoryTagId2 = 0;
            categoryTagId3 = 0;
            rightList = new ArrayList<>();
            rightAdapter.clear();
            marketProductAdapter.clear();
        }
    }

    @Override
    public void getListCategoryTag3Success(List<CategoryInfo> list) {
        rightList = list;
        rightAdapter.clear();
        rightAdapter.addAll(rightList);
        // Same rule as the left level: the first right entry is checked and its products are
        // requested with action 1, while an empty reply clears the grid and sets categoryTagId3 to
        // 0.
        if (rightList.size() > 0) {
            rightList.get(0).setChecked(true);
            categoryTagId3 = rightList.get(0).getCategoryTagId();
            showProgressDialog("加载中...");
            mvpPresenter.getListProductsBy3TagIdJSON(1,categoryTagId3);
        } else {
            categoryTagId3 = 0;
            marketProductAdapter.clear();
        }
    }

    @Override
    public void getListProductsByTagId(int action, List<GoodItem> list) {
        // Actions 1 (new category) and 2 (pull-to-refresh) replace the grid, and any other value,
        // such as 3 from onLoadMore, appends. For example, a refresh returning 10 items leaves
        // exactly 10, and a following load-more of 10 leaves 20.
        if (action == 1) {
            marketProductAdapter.clear();
        }
        if(action == 2){
            marketProductAdapter.clear();
        }
        marketProductAdapter.addAll(list);
    }

    /**
     * 配置商品瀑布流
     */
    private void setRecyclerProduct() {
        // Reads the first visible position only when a layout manager is already attached, so the
        // rebuilt grid can return to it; when none is attached the position stays 0.
        int lastPosition = 0;
        if (recycle_product.getRecyclerView().getLayoutManager() != null) {
            lastPosition = ((LinearLayoutManager) recycle_product.getRecyclerView().getLayoutManager())
                    .findFirstVisibleItemPosition();
        }
        setSwipeToRefresh(recycle_product);
        recycle_product.setRefreshListener(this);
        // Two vertical columns; GAP_HANDLING_NONE stops the staggered layout from moving items
        // between columns to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycle_product.setLayoutManager(layoutManager);
        marketProductAdapter = new MarketProductAdapter(this);
        initRecyclerArrayAdapter(marketProductAdapter);
        recycle_product.setAdapter(marketProductAdapter);
        recycle_product.scrollToPosition(lastPosition);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh reloads products for the selected right-level id with action 2, so the grid is
        // replaced rather than appended to.
        mvpPresenter.getListProductsBy3TagIdJSON(2,categoryTagId3);
    }

    @Override
    public void stopRefresh() {
        recycle_product.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends paging for the current list, whereas pauseMore in loadMoreFail only
        // suspends it.
        marketProductAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        marketProductAdapter.pauseMore();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Action 3 appends the next page to the existing grid.
        mvpPresenter.getListProductsBy3TagIdJSON(3,categoryTagId3);
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int status) {
        commFailResult(status);
    }

    /**
     * Does nothing; the loading state comes from showLoadLayout in onCreate and from the progress
     * dialogs.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLoad() {
        // This is the same progress dialog that each tap handler opens, and hideLoad dismisses it.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
