/*
 * Shows a paged, pull-to-refresh list of building designs with a filter drawer and a row of
 * community tabs. Every list request goes through the presenter with a load type (1 first load, 2
 * refresh, 3 load more), the current filter map, the selected community name and the design id
 * from the intent, and results come back in getDataSuccess. Only the first load also fills the
 * filter fragment and builds the tabs. Picking a tab or applying a filter updates that shared
 * state and calls onRefresh, while scrolling the list hides and shows the toolbar and tab row.
 */
package com.ralsatro.searchs.ui.activity.building;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.bdsdk.widget.viewpager.NoScrollViewPager;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.callback.SpaceFilterCallBack;
import com.ralsatro.searchs.entity.building.BuildingDesign;
import com.ralsatro.searchs.entity.building.BuildingHomeApartments;
import com.ralsatro.searchs.entity.filter.FilterSection;
import com.ralsatro.searchs.entity.warehouse.Area;
import com.ralsatro.searchs.entity.warehouse.City;
import com.ralsatro.searchs.entity.warehouse.Province;
import com.ralsatro.searchs.event.ScrollEvent;
import com.ralsatro.searchs.presenter.building.BuildingListPresenter;
import com.ralsatro.searchs.ui.adapter.building.BuildingListAdapter;
import com.ralsatro.searchs.ui.adapter.building.BuildingPagerFragmentAdapter;
import com.ralsatro.searchs.ui.adapter.listener.RecyclerViewScrollListener;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.ui.fragment.filter.SpaceFilterFragment;
import com.ralsatro.searchs.ui.fragment.other.DefaultFragment;
import com.ralsatro.searchs.view.BuildingListView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view, receiving list results and load-state calls, and as the
 * filter fragment's callback, receiving the chosen filter map.
 */
public class BuildingListActivity extends PullAndMoreActivity<BuildingListPresenter>
        implements BuildingListView, SpaceFilterCallBack {

    @BindView(R.id.recycler_product_list)
    EasyRecyclerView recyclerProductList;
    @BindView(R.id.btn_to_history)
    ImageView btnToHistory;
    @BindView(R.id.btn_to_top)
    ImageView btnToTop;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.toolbar_comm)
    Toolbar toolbarComm;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.sliding_tab_building)
    SlidingTabLayout slidingTabBuilding;
    @BindView(R.id.vp)
    NoScrollViewPager viewPager;

    /**
     * Replaced by the list from the first load with an extra "全部" entry put at index 0, so a tab
     * position is also the index into this list.
     */
    private List<BuildingHomeApartments> titleList = new ArrayList<>();

    private BuildingListAdapter buildingAdapter;
    private SpaceFilterFragment filterFragment;

    /**
     * Read once from the intent in initData, -1 when the extra is absent, and passed unchanged in
     * every list request.
     */
    private long modelHomeApartmentDesignId;
    //存储筛选条件信息
    private Map<Integer, String> selectFilterMap = new HashMap<>();
    /**
     * Starts empty, so the first load sends no community name, and is set each time a tab is
     * selected.
     */
    private String modelHomeCommunityName = "";
    /**
     * Pages for the view pager, one per tab entry, appended to only in setTabLayout.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_list);
        // Registered before any data load so ScrollEvent posts are received; the isRegistered
        // check avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The filter fragment must exist before the first request, because getDataSuccess hands
        // the filter sections to it.
        initFragment();

        initData();
        initUI();
        // The loading layout stays until one of the layout callbacks below switches to content,
        // empty or error.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        // getExtras() must not be null, so the activity has to be started with an intent that
        // carries extras.
        modelHomeApartmentDesignId = getIntent().getExtras().getLong("modelHomeApartmentDesignId", -1);
    }

    @Override
    protected void initUI() {
        setTitle("");
        setSupportActionBar(toolbarComm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow goes through onBackPressed, so it closes an open filter drawer before
        // leaving the screen.
        toolbarComm.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initStateLayout();
        initDrawerLayout();
        setDrawerLayout();
        setRecyclerProductList();
    }

    private void initFragment() {
        filterFragment = new SpaceFilterFragment();
        setFragment(filterFragment);
    }

    @Override
    protected BuildingListPresenter createPresenter() {
        return new BuildingListPresenter(this, this);
    }

    private void setRecyclerProductList() {
        recyclerProductList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        setRecyclerScrolled();
        buildingAdapter = new BuildingListAdapter(this);
        initBtnToTop(recyclerProductList.getRecyclerView());
        setScrollEvent(recyclerProductList.getRecyclerView(), false);
        initRecyclerArrayAdapter(buildingAdapter);
        recyclerProductList.setAdapter(buildingAdapter);
    }

    private void setRecyclerScrolled() {
        recyclerProductList.addOnScrollListener(new RecyclerViewScrollListener() {

            @Override
            public void hide() {
                // Moves the toolbar up by its own height and the tab row by twice that, e.g. a 56
                // px toolbar goes to -56 and the tab row to -112.
                toolbarComm.animate().translationY(-toolbarComm.getHeight()).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutTab.animate().translationY(-toolbarComm.getHeight() * 2).setInterpolator(new AccelerateDecelerateInterpolator());
            }

            @Override
            public void show() {
                // Puts both bars back at their laid-out position.
                toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutTab.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        });
    }

    private void setTabLayout() {
        // With an empty list nothing is built; getDataSuccess calls this only with a non-empty
        // list that already holds the added first entry.
        if (titleList.size() > 0) {
            for (int i = 0; i < titleList.size(); i++) {
                // Each page is a DefaultFragment made from the entry's city name.
                mFragments.add(DefaultFragment.getInstance(titleList.get(i).getModelHomeCityName()));
            }
            BuildingPagerFragmentAdapter adapter = new BuildingPagerFragmentAdapter(this, getSupportFragmentManager(), mFragments, titleList);
            viewPager.setAdapter(adapter);
            slidingTabBuilding.setViewPager(viewPager);
            viewPager.setNoScroll(true);
            slidingTabBuilding.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Position 0 sends "全部" from the added entry, the other positions send the
                    // server's community names; the reload uses type 2, which clears the list
                    // first.
                    modelHomeCommunityName = titleList.get(position).getModelHomeCommunityName();
                    onRefresh();
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }

    @Override
    protected void getFirstData() {
        // Load type 1 is the only type whose result also sets the filter sections and the tabs;
        // the last three arguments are always null here.
        mvpPresenter.getBuildingListReq(1, selectFilterMap, modelHomeCommunityName, modelHomeApartmentDesignId, null, null, null);
    }

    @Override
    public void onRefresh() {
        showLoad();
        // Load type 2 replaces the list; the progress dialog shown here stays up until hideLoad
        // dismisses it.
        mvpPresenter.getBuildingListReq(2, selectFilterMap, modelHomeCommunityName, modelHomeApartmentDesignId, null, null, null);
    }

    @Override
    public void onLoadMore() {
        // Load type 3 appends to what the adapter already holds.
        mvpPresenter.getBuildingListReq(3, selectFilterMap, modelHomeCommunityName, modelHomeApartmentDesignId, null, null, null);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中");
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
        recyclerProductList.showEmpty();
    }

    @Override
    public void showLayoutError(int errorType) {
        commFailResult(errorType);
    }

    @Override
    public void stopRefresh() {
        recyclerProductList.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more for this list, while loadMoreFail below uses pauseMore so
        // loading can be resumed.
        buildingAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        buildingAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int loadType, List<BuildingDesign> buildingDesigns, List<FilterSection> filterSectionList, List<BuildingHomeApartments> buildingHomeApartments) {
        // Types 1 and 2 start from an empty adapter; type 3 keeps the rows and appends.
        if (loadType == 1 || loadType == 2)
            buildingAdapter.clear();
        buildingAdapter.addAll(buildingDesigns);
        // Sections are taken only from the first load, so later filter or tab changes keep the
        // same drawer options.
        if (loadType == 1 && filterSectionList != null && filterSectionList.size() > 0)
            filterFragment.setFilterSections(filterSectionList);
        if (loadType == 1 && buildingHomeApartments != null && buildingHomeApartments.size() > 0) {
            // Keeps the passed list itself and inserts the "全部" entry into it, so two communities
            // from the server give three tabs.
            this.titleList = buildingHomeApartments;
            BuildingHomeApartments buildingHomeApartment = new BuildingHomeApartments();
            buildingHomeApartment.setModelHomeCommunityName("全部");
            titleList.add(0, buildingHomeApartment);
            setTabLayout();
        }
    }

    /**
     * Province, city, area and company results are not used by this screen.
     */
    @Override
    public void getProvinceSuccess(List<Province> provinceList) {

    }

    @Override
    public void getCitySuccess(List<City> cityList) {

    }

    @Override
    public void getAreaSuccess(List<Area> areaList) {

    }

    @Override
    public void getComanySuccess(List<BuildingHomeApartments> buildingHomeApartmentsList) {

    }

    @Override
    public void filterByItem(Map<Integer, String> filterMap) {
        // The received map replaces the stored one and goes with every later request, load-more
        // included.
        this.selectFilterMap = filterMap;
        onRefresh();
    }

    @OnClick({R.id.btn_filter, R.id.layout_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter:
                // Opens the drawer holding the filter fragment; a click on the search area does
                // nothing here.
                mDrawerLayout.openDrawer(drawerContent);
                break;
            case R.id.layout_search:
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ScrollEvent event) {
        // Brings both bars back into view and adds one more scroll listener to the list.
        toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        layoutTab.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        setRecyclerScrolled();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open filter drawer; otherwise it leaves through onBackPressed,
            // which checks the drawer again.
            if (mDrawerLayout.isDrawerOpen(drawerContent))
                mDrawerLayout.closeDrawer(drawerContent);
            else
                onBackPressed();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed, so it has no effect on this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(drawerContent))
            mDrawerLayout.closeDrawer(drawerContent);
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
