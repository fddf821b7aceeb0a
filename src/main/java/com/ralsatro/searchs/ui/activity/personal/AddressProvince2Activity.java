/*
 * Lists provinces for an AddressEntity that arrives under the "addressEntity" extra and is handed
 * to the list adapter. Startup inflates and binds the layout and reads the entity. It then sets a
 * fixed toolbar title and the list, shows the loading layout and requests all provinces. The
 * province reply replaces the list and the city and area replies are ignored. The state callbacks
 * switch between the loading, content, empty and error views.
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
import com.ralsatro.searchs.ui.adapter.personal.AddressProvinceAdapter2;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.NoMoreLayout;
import com.ralsatro.searchs.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class AddressProvince2Activity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {

    /**
     * Set by ButterKnife.bind through AddressProvince2Activity_ViewBinding; null before that call.
     */
    EasyRecyclerView recyclerAddressProvince;
    private AddressProvinceAdapter2 addressProvinceAdapter2;

    private AddressEntity addressEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_province);
        ButterKnife.bind(this);
        // Extras are read before initUI because the adapter built there is given the entity.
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
        // Unlike the city screens, the entity here only reaches the adapter; the request below
        // does not depend on it.
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
    }

    @Override
    protected void initUI() {
        // A fixed title, since no province has been chosen on this screen.
        initToolBar("选择省份", true);
        initStateLayout();
        setRecyclerAddressProvince();

    }

    private void setRecyclerAddressProvince() {
        recyclerAddressProvince.setLayoutManager(new LinearLayoutManager(this));
        addressProvinceAdapter2 = new AddressProvinceAdapter2(this);
        addressProvinceAdapter2.setAddressEntity(addressEntity);
        recyclerAddressProvince.setAdapter(addressProvinceAdapter2);
        // The footer is added after the adapter is attached and stays below the province rows.
        addFooter();
    }

    private void addFooter() {
        addressProvinceAdapter2.addFooter(new RecyclerArrayAdapter.ItemView() {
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
        // Takes no argument, so the full province list is fetched whatever the entity holds.
        mvpPresenter.getProvinceDataReq();
    }

    @Override
    public void getProvincesSuccess(List<ProvinceEntity> listProvince) {
        // Clearing first means a repeated reply replaces the list rather than doubling it.
        addressProvinceAdapter2.clear();
        addressProvinceAdapter2.addAll(listProvince);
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
        // Empty results use the recycler's own empty view, not the base class layout.
        recyclerAddressProvince.showEmpty();

    }

    @Override
    public void showLayoutError( int code) {
        // Error codes go to the base class's shared failure handling.
        commFailResult(code);

    }


    /**
     * Area and city replies are not used on the province screen.
     */
    @Override
    public void getAreasSuccess(List<AreaEntity> listArea) {

    }

    @Override
    public void getCityListSuccess(List<CityEntity> listCity) {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();

    }

    @Override
    public void showLoad() {

    }
}
