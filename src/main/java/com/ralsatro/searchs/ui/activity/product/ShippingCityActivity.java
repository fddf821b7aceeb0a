/*
 * Lists the cities of one province so the user can pick a delivery area. The province id and name
 * come from the launching intent; they are handed to the adapter and used for the city request
 * through ProvinceCityPresenter. Results arrive through getCityListSuccess, which replaces the
 * adapter's data, while the state callbacks switch between loading, content, empty and error. A
 * NoMoreLayout footer closes the list.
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
import com.ralsatro.searchs.ui.adapter.product.ShippingCityAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.NoMoreLayout;
import com.ralsatro.searchs.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class ShippingCityActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {

    /**
     * Package-private so ShippingCityActivity_ViewBinding can assign it.
     */
    EasyRecyclerView recyclerAddressCity;

    private ShippingCityAdapter addressCityAdapter;
    /**
     * Filled through getLong, which yields 0 when the key is absent, so after initData this holds
     * 0 rather than null.
     */
    private Long provinceId;
    private String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_city);
        ButterKnife.bind(this);

        // initData must come before initUI because setRecyclerAddressCity passes province and
        // provinceId to the adapter.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected ProvinceCityPresenter createPresenter() {
        return new ProvinceCityPresenter(this, this);
    }

    @Override
    protected void initData() {
        // getExtras returns null when the intent carries no extras, and the next line then throws
        // NullPointerException; the launcher must always supply a bundle.
        Bundle bundle = getIntent().getExtras();
        provinceId = bundle.getLong("provinceId");
        province = bundle.getString("province");
    }

    @Override
    protected void initUI() {
        initToolBar("选择配送区域",true);
        initStateLayout();
        setRecyclerAddressCity();
    }

    private void setRecyclerAddressCity() {
        recyclerAddressCity.setLayoutManager(new LinearLayoutManager(this));
        addressCityAdapter = new ShippingCityAdapter(this);
        // The adapter gets the province before any city data is added.
        addressCityAdapter.setAddressEntity(province,provinceId);
        recyclerAddressCity.setAdapter(addressCityAdapter);
        addFooter();
    }

    private void addFooter() {
        // The footer view never changes, so onBindView has nothing to update.
        addressCityAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return new NoMoreLayout(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    @Override
    protected void getFirstData() {
        // provinceId is sent as read; it is 0 if the launcher left it out.
        mvpPresenter.getCityAreaDataReq(provinceId);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void getProvincesSuccess(List<ProvinceEntity> data) {

    }

    @Override
    public void getCityListSuccess(List<CityEntity> data) {
        // Clearing first makes each response replace the list instead of appending to it.
        addressCityAdapter.clear();
        addressCityAdapter.addAll(data);
    }

    @Override
    public void getAreasSuccess(List<AreaEntity> data) {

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
        // Uses the recycler's built-in empty view.
        recyclerAddressCity.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }
}
