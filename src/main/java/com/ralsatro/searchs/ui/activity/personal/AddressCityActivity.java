/*
 * Lists the cities of the province named in an AddressEntity received under the "addressEntity"
 * extra. An int "type" extra is read alongside it and forwarded to the list adapter. onCreate
 * inflates the layout, binds views, parses the extras and sets up the UI in that order. It then
 * shows the loading layout and starts the presenter's city request for the entity's province id.
 * Replies arrive through the ProvinceCityView callbacks; only the city list and the state
 * callbacks act here.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AreaEntity;
import com.ralsatro.searchs.entity.address.CityEntity;
import com.ralsatro.searchs.entity.address.ProvinceEntity;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.presenter.personal.ProvinceCityPresenter;
import com.ralsatro.searchs.ui.adapter.personal.AddressCityAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.NoMoreLayout;
import com.ralsatro.searchs.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class AddressCityActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {

    EasyRecyclerView recyclerAddressCity;

    private AddressCityAdapter addressCityAdapter;

    private AddressEntity addressEntity;
    /**
     * Read from the extras with a default of 0 when absent; this class only passes it on to
     * AddressCityAdapter.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_city);
        // Must follow setContentView, since binding searches the inflated window content.
        ButterKnife.bind(this);
        // Runs before initUI, which needs addressEntity and type for the title and the adapter.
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
        Bundle bundle = this.getIntent().getExtras();
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
        type = bundle.getInt("type",0);
    }

    @Override
    protected void initUI() {
        // The toolbar title is the province name carried by the entity.
        initToolBar(addressEntity.getProvince(), true);
        initStateLayout();
        setRecyclerAddressCity();

    }

    private void setRecyclerAddressCity() {
        recyclerAddressCity.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the type and the entity before it is attached, ahead of any data
        // arriving.
        addressCityAdapter = new AddressCityAdapter(this,type);
        addressCityAdapter.setAddressEntity(addressEntity);
        recyclerAddressCity.setAdapter(addressCityAdapter);
        // The no-more footer stays after the city rows because the adapter keeps footers below its
        // items.
        addFooter();
    }

    private void addFooter() {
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
        // Uses the province id from the intent's entity; if it is not set there, the request has
        // no province to query.
        mvpPresenter.getCityDataReq(addressEntity.getProvinceId());
    }

    @Override
    public void getCityListSuccess(List<CityEntity> listCity) {
        // Replaces rather than appends, so after each reply the list holds exactly that reply's
        // cities.
        addressCityAdapter.clear();
        addressCityAdapter.addAll(listCity);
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
        // Shows the recycler's built-in empty view instead of the base class state layout.
        recyclerAddressCity.showEmpty();

    }

    @Override
    public void showLayoutError( int code) {
        // Error codes are handed to the base class's shared failure handling.
        commFailResult(code);

    }

    /**
     * Province and area replies are ignored on the city screen.
     */
    @Override
    public void getProvincesSuccess(List<ProvinceEntity> listProvince) {

    }

    @Override
    public void getAreasSuccess(List<AreaEntity> listArea) {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();

    }

    @Override
    public void showLoad() {

    }
}
