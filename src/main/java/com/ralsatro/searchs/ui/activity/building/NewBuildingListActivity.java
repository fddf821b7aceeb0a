/*
 * Shows a list of building designs that can be narrowed by a four-level drop-down menu (province,
 * city, district, community) and by a side-drawer filter fragment, and loads the data through
 * BuildingListPresenter. Each menu level's click handler resets every level below it and requests
 * that child level's options. It then refreshes the list with the current ids and community name.
 * The presenter reports back through the BuildingListView callbacks: getDataSuccess fills the
 * list, and the get*Success methods fill the menu lists. Load type 1 is the first load, 2 a
 * refresh and 3 load-more; types 1 and 2 replace the list contents.
 */
package com.ralsatro.searchs.ui.activity.building;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.dropdown.DropDownMenu;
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
import com.ralsatro.searchs.ui.adapter.building.AreaAdapter;
import com.ralsatro.searchs.ui.adapter.building.BuildingListAdapter;
import com.ralsatro.searchs.ui.adapter.building.CityAdapter;
import com.ralsatro.searchs.ui.adapter.building.CompanyAdapter;
import com.ralsatro.searchs.ui.adapter.building.ProvinceAdapter;
import com.ralsatro.searchs.ui.adapter.listener.RecyclerViewScrollListener;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.ui.fragment.filter.SpaceFilterFragment;
import com.ralsatro.searchs.view.BuildingListView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewBuildingListActivity extends PullAndMoreActivity<BuildingListPresenter> implements BuildingListView, SpaceFilterCallBack {
    /**
     * Views below are injected by ButterKnife.bind in onCreate, so they are null until then.
     */
    DropDownMenu dropDownMenuWarehouse;
    TextView textTitle;
    LinearLayout btnFilter;
    Toolbar toolbarComm;
    /**
     * Selected side-filter values keyed by integer; replaced wholesale by filterByItem and sent
     * with every list request.
     */
    private List<BuildingHomeApartments> titleList = new ArrayList<>();
    private EasyRecyclerView recyclerProductList;
    private Map<Integer, String> selectFilterMap = new HashMap<>();
    /**
     * Empty string means no community filter; community position 0 and every higher-level
     * reselection reset it to empty.
     */
    private String modelHomeCommunityName = "";
    private SpaceFilterFragment filterFragment;
    private BuildingListAdapter buildingAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private long modelHomeApartmentDesignId = 0;

    /**
     * The popupViews entries are added in this same order: province, city, district, community.
     * Clicks read these labels back to restore a tab after its selection is cleared.
     */
    private String[] headers = {"选择省", "选择市", "选择区", "楼盘名称"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * The province, city and district lists are each shared with their adapter. Once filled by a
     * success callback, index 0 is always a placeholder entry with a null id, so list position 0
     * means no filter at that level.
     */
    private List<Province> provinceDatas = new ArrayList<>();
    private List<City> cityDatas = new ArrayList<>();
    private List<Area> areaDatas = new ArrayList<>();
    private List<BuildingHomeApartments> campanys = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private CompanyAdapter companyAdapter;

    private Integer selectProvinceIndex = 0;
    private Integer selectCityIndex = 0;
    private Integer selectAreaIndex = 0;
    private Integer selectCampanyIndex = 0;

    /**
     * A null id means that level is not filtered; each id is passed as is to the presenter's
     * requests.
     */
    private Long selectProvinceId;
    private Long selectCityId;
    private Long selectAreaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbuilding_list);
        // The guard keeps a recreated or re-entered activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before initUI, which uses toolbarComm and dropDownMenuWarehouse.
        ButterKnife.bind(this);
        initFragment();
        initData();
        initUI();
        showLoadLayout();
        // Runs last so the adapters that the presenter callbacks write into already exist.
        getFirstData();
    }

    @Override
    protected void initData() {
        getIntent().getExtras();
    }


    @Override
    protected void initUI() {
        setTitle("");
        setSupportActionBar(toolbarComm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarComm.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initStateLayout();
        initDrawerLayout();
        // The four add*View calls each append one ListView to popupViews, so their order must
        // match headers.
        setDrawerLayout();

        addProvinceView();
        addCityView();
        addAreaView();
        addCompanyView();

        //init context view
        View view = LayoutInflater.from(this).inflate(R.layout.warehouse_list_layout, null);
        recyclerProductList = (EasyRecyclerView) view.findViewById(R.id.recyclerView_warehouse);
        setRecyclerProductList();
        //init dropdownview
        dropDownMenuWarehouse.setDropDownMenu(Arrays.asList(headers), popupViews, view);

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
                // Hiding moves the toolbar up by its own height and the drop-down menu by twice
                // that height.
                toolbarComm.animate().translationY(-toolbarComm.getHeight()).setInterpolator(new AccelerateDecelerateInterpolator());
                dropDownMenuWarehouse.animate().translationY(-toolbarComm.getHeight() * 2).setInterpolator(new AccelerateDecelerateInterpolator());
            }

            @Override
            public void show() {
                toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
                dropDownMenuWarehouse.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
                dropDownMenuWarehouse.setVisibility(View.VISIBLE);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ScrollEvent event) {
        toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        dropDownMenuWarehouse.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        setRecyclerScrolled();
    }


    private void addProvinceView() {
        final ListView provinceView = new ListView(this);
        provinceView.setDividerHeight(0);
        provinceAdapter = new ProvinceAdapter(this, provinceDatas);
        provinceView.setAdapter(provinceAdapter);
        provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Province position 1 also presets city index 1, which setDefaultCity's check
                // depends on.
                selectProvinceIndex = position;
                if (selectProvinceIndex == 1)
                    selectCityIndex = 1;
                else
                    selectCityIndex = 0;
                selectAreaIndex = 0;
                Province province = provinceDatas.get(position);
                selectProvinceId = province.getProvinceId();

                // Clears every level below province, because the city, district and community
                // options depend on the province chosen.
                cityAdapter.clear();
                areaAdapter.clear();
                companyAdapter.clear();
                selectCityId = null;
                selectAreaId = null;
                selectCampanyIndex = null;
                modelHomeCommunityName = "";
                // A real province fetches its cities; the placeholder at 0 clears the province
                // filter instead. For example, position 3 takes provinceDatas[3]'s id and requests
                // that province's cities.
                if (position != 0) {
                    getCityListReq();
                    cityAdapter.setCheckItem(0);
                } else {
                    selectProvinceId = null;
                }

                provinceAdapter.setCheckItem(position);
                dropDownMenuWarehouse.setTabText(position == 0 ? headers[0] : province.getProvince());

                // Resets the city, district and community tabs to their header labels.
                dropDownMenuWarehouse.setTabMenuText(headers[1], 2);
                dropDownMenuWarehouse.setTabMenuText(headers[2], 4);
                dropDownMenuWarehouse.setTabMenuText(headers[3], 6);

                dropDownMenuWarehouse.closeMenu();

                // Shows the refresh spinner, then reloads page one with the new filters as load
                // type 2.
                recyclerProductList.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(provinceView);
    }

    private void addCityView() {

        final ListView cityView = new ListView(this);
        cityView.setDividerHeight(0);
        cityAdapter = new CityAdapter(this, cityDatas);
        cityView.setAdapter(cityAdapter);
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same cascade as province, one level down: district and community are cleared,
                // and the cities list stays as it is.
                selectCityIndex = position;
                selectAreaIndex = 0;
                City city = cityDatas.get(position);
                selectCityId = city.getModelHomeCityId();
                areaAdapter.clear();
                companyAdapter.clear();
                selectAreaId = null;
                selectCampanyIndex = null;
                modelHomeCommunityName = "";

                // Only a real city requests districts; the placeholder clears the city filter so
                // results span the whole province.
                if (position == 0) {
                    selectCityId = null;
                } else {
                    getAreaListReq();
                    areaAdapter.setCheckItem(0);
                }

                KLog.i("ctiy id---", selectCityId);


                cityAdapter.setCheckItem(position);
                dropDownMenuWarehouse.setTabText(position == 0 ? headers[1] : city.getModelHomeCityName());

                dropDownMenuWarehouse.setTabMenuText(headers[2], 4);
                dropDownMenuWarehouse.setTabMenuText(headers[3], 6);

                dropDownMenuWarehouse.closeMenu();

                recyclerProductList.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(cityView);
    }

    private void addAreaView() {
        final ListView areaView = new ListView(this);
        areaView.setDividerHeight(0);
        areaAdapter = new AreaAdapter(this, areaDatas);
        areaView.setAdapter(areaAdapter);
        areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Lowest region level: only the community list is cleared and, for a real
                // district, fetched again.
                selectAreaIndex = position;
                Area area = areaDatas.get(position);
                selectAreaId = area.getCountyId();
                companyAdapter.clear();
                selectCampanyIndex = null;
                modelHomeCommunityName = "";

                if (position == 0) {
                    selectAreaId = null;
                } else {
                    getCompanyReq();
                    companyAdapter.setCheckItem(0);
                }

                areaAdapter.setCheckItem(position);
                dropDownMenuWarehouse.setTabText(position == 0 ? headers[2] : area.getCounty());

                dropDownMenuWarehouse.setTabMenuText(headers[3], 6);
                dropDownMenuWarehouse.closeMenu();
                recyclerProductList.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(areaView);
    }

    private void addCompanyView() {

        final ListView companyView = new ListView(this);
        companyView.setDividerHeight(0);
        companyAdapter = new CompanyAdapter(this, campanys);
        companyView.setAdapter(companyAdapter);

        companyView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Community position 0 is the placeholder, so the name filter goes back to empty
                // and no community filter is sent.
                selectCampanyIndex = position;
                BuildingHomeApartments buildingHomeApartments = campanys.get(position);
                modelHomeCommunityName = buildingHomeApartments.getModelHomeCommunityName();
                if (position == 0) {
                    modelHomeCommunityName = "";
                }

                companyAdapter.setCheckItem(position);
                dropDownMenuWarehouse.setTabText(position == 0 ? headers[3] : buildingHomeApartments.getModelHomeCommunityName());

                dropDownMenuWarehouse.closeMenu();

                recyclerProductList.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(companyView);
    }

    /**
     * Presets the province at index 1 and requests its cities. This needs provinceDatas to hold at
     * least two entries, or get throws.
     */
    private void setDefaultProvince() {
        selectProvinceIndex = 1;
        provinceAdapter.setCheckItem(selectProvinceIndex);
        Province province = provinceDatas.get(selectProvinceIndex);
        selectProvinceId = province.getProvinceId();
        dropDownMenuWarehouse.setTabMenuText(province.getProvince(), 0);
        getCityListReq();
    }

    private void setDefaultCity() {
        // Runs only when the province preset at index 1 is active, so the defaults chain province,
        // then city, then district.
        if (selectProvinceIndex == 1) {
            selectCityIndex = 1;
            cityAdapter.setCheckItem(selectCityIndex);
            City city = cityDatas.get(selectCityIndex);
            selectCityId = city.getModelHomeCityId();
            dropDownMenuWarehouse.setTabMenuText(city.getModelHomeCityName(), 2);
            getAreaListReq();
        }
    }

    private void setDefaulArea() {
        // Same chaining as setDefaultCity, one level down; it needs areaDatas to hold at least two
        // entries.
        if (selectCityIndex == 1) {
            selectAreaIndex = 1;
            areaAdapter.setCheckItem(selectAreaIndex);
            Area area = areaDatas.get(selectAreaIndex);
            selectAreaId = area.getCountyId();
            dropDownMenuWarehouse.setTabMenuText(area.getCounty(), 3);
            getCompanyReq();
        }
    }

    private void getProvinceListReq() {
        mvpPresenter.getProvinceDataReq();
    }

    private void getCityListReq() {
        mvpPresenter.getCityDataReq(selectProvinceId);
    }

    private void getAreaListReq() {
        mvpPresenter.getAreaDataReq(selectProvinceId, selectCityId);
    }

    private void getCompanyReq() {
        mvpPresenter.getCompanyDataReq(selectAreaId);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getBuildingListReq(1, selectFilterMap, modelHomeCommunityName, modelHomeApartmentDesignId, selectProvinceId, selectCityId, selectAreaId);
        getProvinceListReq();
    }

    @Override
    public void onRefresh() {
        showLoad();
        mvpPresenter.getBuildingListReq(2, selectFilterMap, modelHomeCommunityName, modelHomeApartmentDesignId, selectProvinceId, selectCityId, selectAreaId);
    }


    @Override
    public void onLoadMore() {
        // Type 3 keeps the same filter arguments as the refresh, so later pages match the current
        // selection.
        mvpPresenter.getBuildingListReq(3, selectFilterMap, modelHomeCommunityName, modelHomeApartmentDesignId, selectProvinceId, selectCityId, selectAreaId);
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
    public void showLayoutError(int state) {
        commFailResult(state);
    }

    @Override
    public void stopRefresh() {
        recyclerProductList.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        buildingAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        buildingAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int loadType, List<BuildingDesign> buildingList, List<FilterSection> domainFilter,
                               List<BuildingHomeApartments> titles) {
        // Types 1 and 2 replace the list; type 3 appends. Filter sections are pushed to the drawer
        // only on the first load and only when not empty.
        if (loadType == 1 || loadType == 2) {
            buildingAdapter.clear();
        }
        buildingAdapter.addAll(buildingList);
        if (loadType == 1) {
            if (domainFilter != null && domainFilter.size() > 0) {
                filterFragment.setFilterSections(domainFilter);
            }
        }
    }

    @Override
    public void getProvinceSuccess(List<Province> provinces) {
        // A null or empty result leaves the menu unchanged. Otherwise a placeholder entry with a
        // null id goes first, so positions line up with the click handlers' position-0 check.
        if (provinces != null && provinces.size() > 0) {
            provinceDatas.add(new Province("全部", null));
            provinceDatas.addAll(provinces);
            provinceAdapter.setList(provinceDatas);
        }
    }

    @Override
    public void getCitySuccess(List<City> citys) {
        if (citys != null && citys.size() > 0) {
            cityDatas.add(new City("全部", null));
            cityDatas.addAll(citys);
            cityAdapter.setList(cityDatas);
        }
    }

    @Override
    public void getAreaSuccess(List<Area> areas) {
        if (areas != null && areas.size() > 0) {
            areaDatas.add(new Area("全部", null));
            areaDatas.addAll(areas);
            areaAdapter.setList(areaDatas);
        }
    }

    @Override
    public void getComanySuccess(List<BuildingHomeApartments> companys) {
        if (companys != null && companys.size() > 0) {
            // Unlike the other levels, the shared community list is emptied before refilling, so
            // repeated calls do not stack up entries.
            campanys.clear();
            campanys.add(new BuildingHomeApartments("全部"));
            campanys.addAll(companys);
            companyAdapter.setList(campanys);
        }
    }

    @Override
    public void filterByItem(Map<Integer, String> map) {
        // Replaces the map rather than merging, then reloads while keeping the current region and
        // community selection.
        selectFilterMap = map;
        onRefresh();
    }

    /**
     * Wired by the generated binding to btn_filter and layout_search; only btn_filter is handled,
     * toggling the filter drawer.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter:
                if (!mDrawerLayout.isDrawerOpen(drawerContent)) {
                    mDrawerLayout.openDrawer(drawerContent);
                } else {
                    mDrawerLayout.closeDrawer(drawerContent);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: it closes an open drawer, otherwise it goes through
        // onBackPressed. The menu key is also consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(drawerContent)) {
                mDrawerLayout.closeDrawer(drawerContent);
            } else {
                onBackPressed();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 判断抽屉是否为打开状态
        if (mDrawerLayout.isDrawerOpen(drawerContent)) {
            mDrawerLayout.closeDrawer(drawerContent);
        } else if (dropDownMenuWarehouse.isShowing()) {
            dropDownMenuWarehouse.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus holds no reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
