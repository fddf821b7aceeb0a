/*
 * Shows the provinces a user can pick as a shipping area, fetched through a ProvinceCityPresenter.
 * onCreate binds the recycler view and sets up the toolbar, state layout and list. It then shows
 * the loading layout and sends the province request. getProvincesSuccess fills the adapter, and
 * the other view callbacks switch between progress dialog, content, empty and error display; only
 * the province callback changes the list.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AreaEntity;
import com.ralsatro.searchs.entity.address.CityEntity;
import com.ralsatro.searchs.entity.address.ProvinceEntity;
import com.ralsatro.searchs.presenter.personal.ProvinceCityPresenter;
import com.ralsatro.searchs.ui.adapter.product.ShippingProvinceAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.NoMoreLayout;
import com.ralsatro.searchs.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class ShippingProvinceActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {

    EasyRecyclerView recyclerAddressProvince;

    private ShippingProvinceAdapter addressProvinceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_province);
        // Must follow setContentView, because binding looks up recyclerAddressProvince in the
        // inflated layout; initUI below uses that field and would hit a null without it.
        ButterKnife.bind(this);
        initData();
        initUI();
        // The loading layout is shown before the request goes out so it covers the screen until a
        // result callback switches the state.
        showLoadLayout();
        getFirstData();
    }

    /**
     * 创建p实例
     */
    @Override
    protected ProvinceCityPresenter createPresenter() {
        return new ProvinceCityPresenter(this, this);
    }

    /**
     * 初始化UI
     */
    @Override
    protected void initUI() {
        initToolBar("选择配送区域", true);
        initStateLayout();
        setRecyclerAddressProvince();
    }

    /**
     * 初始化Recycler
     */
    private void setRecyclerAddressProvince() {
        recyclerAddressProvince.setLayoutManager(new LinearLayoutManager(this));
        // getProvincesSuccess writes into this adapter, so it has to exist before getFirstData
        // sends the request.
        addressProvinceAdapter = new ShippingProvinceAdapter(this);
        recyclerAddressProvince.setAdapter(addressProvinceAdapter);
        addFooter();
    }

    /**
     * 列表末尾添加footer
     */
    private void addFooter() {
        addressProvinceAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // A fresh NoMoreLayout is made whenever the list creates the footer view;
                // onBindView stays empty because the footer shows no data.
                return new NoMoreLayout(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    /**
     * 第一次获取数据
     */
    @Override
    protected void getFirstData() {
        mvpPresenter.getProvinceDataReq();
    }

    /**
     * 获取省
     */
    @Override
    public void getProvincesSuccess(List<ProvinceEntity> provinceEntityList) {
        // Clearing first makes a repeated response replace the provinces instead of appending to
        // them; an empty list leaves the adapter empty.
        addressProvinceAdapter.clear();
        addressProvinceAdapter.addAll(provinceEntityList);
    }

    /**
     * 获取县
     *
     * @param areaEntityList
     */
    @Override
    public void getAreasSuccess(List<AreaEntity> areaEntityList) {

    }

    /**
     * 获取市
     *
     * @param cityEntityList
     */
    @Override
    public void getCityListSuccess(List<CityEntity> cityEntityList) {

    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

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
        // Empty uses the recycler's own empty view rather than the base-class state layout.
        recyclerAddressProvince.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }
}
