/*
 * Lists offline stores for one product and lets the user narrow them by province, city and area
 * through a three-tab drop-down menu. Presenter callbacks fill each tab's ListView popup, and
 * every list gets a "全部" entry at position 0 that stands for no filter at that level. A selection
 * stores its index and id, clears the levels below it, relabels the tabs and calls onRefresh,
 * which asks the presenter for warehouses with the current ids and productId. Request types 1, 2
 * and 3 (first load, refresh, load more) return through getDataSuccess, which replaces the list
 * for 1 and 2 and appends for 3.
 */
package com.ralsatro.searchs.ui.activity.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.bdsdk.widget.dropdown.DropDownMenu;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.warehouse.AreaData;
import com.ralsatro.searchs.entity.warehouse.CityData;
import com.ralsatro.searchs.entity.warehouse.ProvinceData;
import com.ralsatro.searchs.entity.warehouse.WareHouse;
import com.ralsatro.searchs.presenter.other.StoreListPresenter;
import com.ralsatro.searchs.ui.adapter.other.StoreAreaAdapter;
import com.ralsatro.searchs.ui.adapter.other.StoreCityAdapter;
import com.ralsatro.searchs.ui.adapter.other.StoreProvinceAdapter;
import com.ralsatro.searchs.ui.adapter.other.WareHouseAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.StoreListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreListActivity extends PullAndMoreActivity<StoreListPresenter> implements StoreListView {

    @BindView(R.id.drop_down_menu_store)
    DropDownMenu dropDownMenuStore;

    /**
     * Tab labels in province, city, area order; also used as the label when a level goes back to
     * 全部.
     */
    private String[] headers = {"选择省", "选择市", "选择区"};
    private EasyRecyclerView recyclerViewWarehouse;
    private StoreProvinceAdapter provinceAdapter;
    private StoreCityAdapter cityAdapter;
    private StoreAreaAdapter areaAdapter;
    private List<View> popupViews = new ArrayList<>();
    private WareHouseAdapter wareHouseAdapter;

    private List<ProvinceData> provinceDataList = new ArrayList<>();
    private List<CityData> cityDataList = new ArrayList<>();
    private List<AreaData> areaDataList = new ArrayList<>();

    /**
     * Positions in each popup list; 0 is the 全部 entry.
     */
    private Integer selectProvinceIndex = 0;//默认全部
    private Integer selectCityIndex = 0;//默认全部
    private Integer selectAreaIndex = 0;//默认全部

    /**
     * Filter ids sent with every warehouse request; null means that level is not limited.
     */
    private Long selectProvinceId;
    private Long selectCityId;
    private Long selectAreaId;

    /**
     * The product whose stores are listed (IntentUtils.redirectToStoreList); passed unchanged with
     * every warehouse request.
     */
    private long productId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);

        initData();
        initUI();

        showLoadLayout();
        getFirstData();
    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter(this, this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() must not be null; a missing "productId" key makes getLong return 0.
        productId = bundle.getLong("productId");
    }

    @Override
    protected void initUI() {
        initToolBar("线下体验店列表", true);
        initStateLayout();

        //init province menu
        addProvinceView();
        //init city menu
        addCityView();
        //add area view
        addAreaView();

        // The warehouse list is inflated on its own and handed to setDropDownMenu as the content,
        // together with popupViews, which was filled in the same province, city, area order as
        // headers.
        View warehouseListView = LayoutInflater.from(this).inflate(R.layout.warehouse_list_layout, null);
        recyclerViewWarehouse = (EasyRecyclerView) warehouseListView.findViewById(R.id.recyclerView_warehouse);
        setRecyclerViewWarehouse();

        dropDownMenuStore.setDropDownMenu(Arrays.asList(headers), popupViews, warehouseListView);
    }

    private void setRecyclerViewWarehouse(){
        setSwipeToRefresh(recyclerViewWarehouse);
        recyclerViewWarehouse.setLayoutManager(new LinearLayoutManager(this));
        wareHouseAdapter = new WareHouseAdapter(this);
        initRecyclerArrayAdapter(wareHouseAdapter);
        recyclerViewWarehouse.setAdapter(wareHouseAdapter);

        initBtnToTop(recyclerViewWarehouse.getRecyclerView());
        setScrollEvent(recyclerViewWarehouse.getRecyclerView(), false);
    }

    private void addProvinceView(){
        final ListView provinceView = new ListView(this);
        provinceView.setDividerHeight(0);

        provinceAdapter = new StoreProvinceAdapter(this, provinceDataList);
        provinceView.setAdapter(provinceAdapter);
        provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a province resets the city and area indexes to 0 and clears their ids
                // and lists, so a city or area from the previous province no longer filters the
                // results.
                selectProvinceIndex = position;
                selectCityIndex = position == 0 ? 0 : 0;
                selectAreaIndex = 0;

                ProvinceData provinceData = provinceDataList.get(position);
                selectProvinceId = provinceData.getProvinceId();

                //无论选择哪个省列表，清空市、区列表
                cityAdapter.clear();
                areaAdapter.clear();
                selectCityId = null;
                selectAreaId = null;


                // Position 0 is 全部, so the province filter is dropped and no city list is loaded;
                // any other province requests its cities, which arrive in getCitySuccess.
                if (position != 0) {
                    // 重新加载市列表
                    getCityListReq();


                    // 自动选中市
                    cityAdapter.setCheckItem(0);

                }  else {
                    selectProvinceId = null;
                }

                provinceAdapter.setCheckItem(position);
                // The province tab shows the chosen name, or its header for 全部, while the city and
                // area tabs go back to their headers.
                dropDownMenuStore.setTabText(position == 0 ? headers[0] : provinceData.getProvince());
                dropDownMenuStore.setTabMenuText(headers[1], 2);
                dropDownMenuStore.setTabMenuText(headers[2], 4);
                dropDownMenuStore.closeMenu();

                // Shows the refresh spinner and reloads with request type 2, which replaces the
                // current list; stopRefresh hides the spinner again.
                recyclerViewWarehouse.setRefreshing(true);
                onRefresh();
            }
        });

        popupViews.add(provinceView);
    }

    private void addCityView(){
        final ListView cityView = new ListView(this);
        cityView.setDividerHeight(0);
        cityAdapter = new StoreCityAdapter(this, cityDataList);
        cityView.setAdapter(cityAdapter);
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works like the province click one level down: the area list and id are cleared,
                // position 0 drops the city filter, and any other city requests its areas.
                selectCityIndex = position;
                selectAreaIndex = 0;

                CityData cityData = cityDataList.get(position);
                selectCityId = cityData.getCityId();

                //无论城市如何选择，清空区列表
                areaAdapter.clear();
                selectAreaId = null;

                if(position == 0){
                    //选择全部时，不限定市
                    selectCityId = null;
                }else {
                    // 重新加载区列表
                    getAreaListReq();

                    // 自动选中区
                    areaAdapter.setCheckItem(0);
                }


                cityAdapter.setCheckItem(position);
                dropDownMenuStore.setTabText(position == 0 ? headers[1] : cityData.getCity());
                dropDownMenuStore.setTabMenuText(headers[2], 4);
                dropDownMenuStore.closeMenu();

                recyclerViewWarehouse.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(cityView);
    }

    private void addAreaView(){
        ListView areaView = new ListView(this);
        areaView.setDividerHeight(0);
        areaAdapter = new StoreAreaAdapter(this, areaDataList);
        areaView.setAdapter(areaAdapter);
        areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAreaIndex = position;
                // The item is read before the position check so that the tab can show its area
                // name; position 0 still sends a null area id.
                AreaData areaData = areaDataList.get(selectAreaIndex);
                selectAreaId = areaData.getAreaId();

                // 如果是全部的情况下，则区为null
                if(position == 0){
                    selectAreaId = null;
                }

                areaAdapter.setCheckItem(position);
                dropDownMenuStore.setTabText(position == 0 ? headers[2] : areaData.getArea());
                dropDownMenuStore.closeMenu();

                recyclerViewWarehouse.setRefreshing(true);
                onRefresh();
            }
        });
        popupViews.add(areaView);
    }

    /**
     * Runs after provinces arrive and always checks item 0, the 全部 entry added in
     * getProvinceSuccess, then requests cities for that entry's id.
     */
    private void setDefaultProvince() {
        // 选定列表的第一项
        selectProvinceIndex = 0;
        provinceAdapter.setCheckItem(selectProvinceIndex);
        ProvinceData provinceData = provinceDataList.get(selectProvinceIndex);
        selectProvinceId = provinceData.getProvinceId();
        dropDownMenuStore.setTabMenuText(selectProvinceIndex == 0 ? headers[0] : provinceData.getProvince(), 0);
        getCityListReq();
    }

    private void setDefaultCity() {
        // Runs after each city list arrives, but only while the province index is 0; it then
        // checks the 全部 city and requests areas for its id, and once a real province is chosen it
        // does nothing.
        if(selectProvinceIndex == 0){
            // 选定列表的第一项
            selectCityIndex = 0;
            cityAdapter.setCheckItem(selectCityIndex);
            CityData cityData = cityDataList.get(selectCityIndex);
            selectCityId = cityData.getCityId();
            dropDownMenuStore.setTabMenuText(selectProvinceIndex == 0 ? headers[1] : cityData.getCity(), 2);
            getAreaListReq();
        }

    }

    /**
     * 获取省
     */
    private void getProvinceListReq() {
        mvpPresenter.getProvinceDataReq();
    }

    /**
     * 获取市
     */
    private void getCityListReq() {
        mvpPresenter.getCityDataReq(selectProvinceId);
    }

    /**
     * 获取区
     */
    private void getAreaListReq() {
        mvpPresenter.getAreaDataReq(selectCityId);
    }

    /**
     * The first load asks for provinces and, without waiting for them, for warehouses with all
     * three ids still null, as request type 1.
     */
    @Override
    protected void getFirstData() {
        getProvinceListReq();
        mvpPresenter.getWareHouseDataReq(selectProvinceId, selectCityId, selectAreaId, productId, 1);
    }

    @Override
    public void onRefresh() {
        // Request type 2 reloads with the current filters; getDataSuccess clears the list before
        // adding the results.
        mvpPresenter.getWareHouseDataReq(selectProvinceId, selectCityId, selectAreaId, productId, 2);
    }

    @Override
    public void onLoadMore() {
        // Request type 3 fetches further results with the same filters; getDataSuccess appends
        // them.
        mvpPresenter.getWareHouseDataReq(selectProvinceId, selectCityId, selectAreaId, productId, 3);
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
        // Empty results use the recycler's own empty view, not the base state layout.
        recyclerViewWarehouse.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        recyclerViewWarehouse.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        wareHouseAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        wareHouseAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int requestType, List<WareHouse> wareHouseList) {
        // 1：首次加载，2：下拉刷新，均需清空旧数据
        if(requestType == 1 || requestType == 2){
            wareHouseAdapter.clear();
        }
        // Type 3 skips the clear above, so a load-more page is appended to what is already shown.
        wareHouseAdapter.addAll(wareHouseList);
    }

    @Override
    public void getProvinceSuccess(List<ProvinceData> provinceDataList) {
        // A null reply is ignored and the old provinces stay. Otherwise 全部 is inserted at 0 in the
        // incoming list itself before copying, so a reply of 3 provinces becomes 4 entries.
        if(provinceDataList != null){
            this.provinceDataList.clear();
            provinceDataList.add(0, new ProvinceData(null, "全部"));
            this.provinceDataList.addAll(provinceDataList);
            provinceAdapter.setList(this.provinceDataList);

            //设置初始默认项
            setDefaultProvince();
        }
    }

    @Override
    public void getCitySuccess(List<CityData> cityDataList) {
        if(cityDataList != null){
            this.cityDataList.clear();
            // Same pattern for cities; setDefaultCity then checks 全部 only while no province is
            // chosen.
            cityDataList.add(0, new CityData(null, "全部"));
            this.cityDataList.addAll(cityDataList);
            cityAdapter.setList(this.cityDataList);

            //设置初始默认项
            setDefaultCity();
        }
    }

    @Override
    public void getAreaSuccess(List<AreaData> areaDataList) {
        if(areaDataList != null){
            this.areaDataList.clear();
            // Areas get the same 全部 entry, but no default check and no further request follow.
            areaDataList.add(0, new AreaData(null, "全部"));
            this.areaDataList.addAll(areaDataList);
            areaAdapter.setList(this.areaDataList);
        }
    }
}
