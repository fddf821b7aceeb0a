/*
 * Lists the shops for one same-city category tag, with a paged strip of sub-tags above the list.
 * The tag id and name come from intent extras. onCreate then requests both the tag header and the
 * first page of shops, and each reply arrives through its own callback. Shop requests carry a type
 * code: 1 for the first page, 2 for pull-to-refresh and 3 for load-more.
 * getListProductsByLayoutTagId uses that code to clear or append rows. The header is split into
 * grid pages counted at ten tags each.
 */
package com.ralsatro.searchs.ui.activity.home2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.widget.GridView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.home.CategoryTagData;
import com.ralsatro.searchs.entity.newHome2.CompanyInfo;
import com.ralsatro.searchs.presenter.home.CityBuyPresenter;
import com.ralsatro.searchs.ui.adapter.newHome2.CityBuyShopAdapter;
import com.ralsatro.searchs.ui.adapter.newHome2.CityBuyTopAdapter;
import com.ralsatro.searchs.ui.adapter.newHome2.MyViewPagerAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.newHome.CityBuyView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城购-----》商家列表
 */

public class CityBuyListActivity extends PullAndMoreActivity<CityBuyPresenter> implements CityBuyView {

    /* 每页个数  */
    private static final float APP_PAGE_SIZE = 10.0f;

    /**
     * 标签ID
     */
    private long categoryTagId;

    /**
     * 标签名称
     */
    private String categoryTagName;

    /**
     * 控件---分类标签
     */
    private ViewPager viewpager;

    /**
     * 控件---产品商家
     */
    private EasyRecyclerView recycler_shop;
    private CityBuyShopAdapter cityBuyShopAdapter;

    private MyViewPagerAdapter adapter;
    private ArrayList<GridView> array;

    @Override
    protected CityBuyPresenter createPresenter() {
        return new CityBuyPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_buy);
        // initData comes first because initUI uses categoryTagName for the toolbar and the
        // requests below use categoryTagId; a missing id reads as 0.
        initData();
        initUI();
        initStateLayout();

        // The header and the first page of shops are requested together; each reply fills its own
        // view.
        mvpPresenter.localLivingServiceListHeader(categoryTagId);
        mvpPresenter.localLivingServiceListContent(1, categoryTagId);

    }

    @Override
    protected void initData() {
        super.initData();
        categoryTagId = getIntent().getExtras().getLong("categoryTagId");
        categoryTagName = getIntent().getExtras().getString("categoryTagName");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(categoryTagName, true);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        recycler_shop = (EasyRecyclerView) findViewById(R.id.recycler_product);
        setRecyclerShop();
    }

    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> categoryTagDatas) {
        if (categoryTagDatas.size() > 0) {
            //处理数据

            //总页数
            int PageCount = (int) Math.ceil(categoryTagDatas.size() / APP_PAGE_SIZE);
            Log.d("新","----PageCount--->"+PageCount);

            array = new ArrayList<GridView>();

            for (int i = 0; i < PageCount; i++) {

                GridView gridView = new GridView(this);
                // Each grid is given the whole tag list plus its page index i.
                gridView.setAdapter(new CityBuyTopAdapter(this,categoryTagDatas, i));
                gridView.setNumColumns(5);
                array.add(gridView);
            }

            adapter = new MyViewPagerAdapter(this, array);
            viewpager.setAdapter(adapter);
        }
    }

    private void setRecyclerShop() {
        // The position is read from the current layout manager before a new one is set. On the
        // first call there is none yet, so it stays 0 and the list starts at the top.
        int position = 0;
        if (recycler_shop.getRecyclerView().getLayoutManager() != null) {
            position = ((LinearLayoutManager) recycler_shop.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }
        setSwipeToRefresh(recycler_shop);
        recycler_shop.setRefreshListener(this);
        // 设置瀑布流显示效果
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_shop.setLayoutManager(staggeredGridLayoutManager);
        // These base-class hooks take the inner RecyclerView that EasyRecyclerView wraps, so they
        // are passed getRecyclerView().
        initBtnToTop(recycler_shop.getRecyclerView());
        setScrollEvent(recycler_shop.getRecyclerView(),true);

        cityBuyShopAdapter = new CityBuyShopAdapter(this);
        // The adapter is handed to the base class before it is attached to the list.
        initRecyclerArrayAdapter(cityBuyShopAdapter);

        recycler_shop.setAdapter(cityBuyShopAdapter);
        // Restores the first visible position captured at the top, after the new layout manager
        // and adapter are in place.
        recycler_shop.scrollToPosition(position);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Type 2 marks a refresh, so the reply clears the list before adding the new first page.
        mvpPresenter.localLivingServiceListContent(2, categoryTagId);

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Type 3 marks load-more, so the reply is appended after the rows already shown.
        mvpPresenter.localLivingServiceListContent(3, categoryTagId);

    }

    @Override
    public void getListProductsByLayoutTagId(int type, List<CompanyInfo> companyInfos) {
        // Types 1 and 2 replace the list; type 3 keeps the existing shops and adds the new page
        // after them.
        if (type == 1 || type == 2) {
            cityBuyShopAdapter.clear();
        }
        cityBuyShopAdapter.addAll(companyInfos);

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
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
        // The empty state is shown inside the shop list view rather than through the base class's
        // empty layout.
        recycler_shop.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh spinner once a type 2 request has finished.
        recycler_shop.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        cityBuyShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        cityBuyShopAdapter.pauseMore();
    }
}
