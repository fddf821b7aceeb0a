/*
 * Shows the areas of the city carried by the incoming address entity, fetched through the
 * presenter and listed in a recycler with a "no more" footer. onCreate reads the entity from the
 * intent, builds the toolbar and list from it, shows the loading layout, then asks the presenter
 * for the city's areas. The presenter reports back through the view callbacks: getAreasSuccess
 * fills the list, and the layout callbacks switch between loading, content and error states. The
 * province and city callbacks do nothing here.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AreaEntity;
import com.ralsatro.searchs.entity.address.CityEntity;
import com.ralsatro.searchs.entity.address.ProvinceEntity;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.presenter.personal.ProvinceCityPresenter;
import com.ralsatro.searchs.ui.adapter.personal.AddressAreaAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.NoMoreLayout;
import com.ralsatro.searchs.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class AddressAreaActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView{

    @BindView(R.id.recycler_address_area)
    EasyRecyclerView recyclerAddressArea;

    private AddressEntity addressEntity;
    private AddressAreaAdapter addressAreaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_area);
        ButterKnife.bind(this);
        // initData must run before initUI, because initUI reads addressEntity for the toolbar
        // title and the adapter; in the other order addressEntity is still null.
        initData();
        initUI();
        // The loading layout stays up until the presenter calls showLayoutContent or
        // showLayoutError.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected ProvinceCityPresenter createPresenter() {
        return new ProvinceCityPresenter(this,this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // This expects the intent to carry a serializable "addressEntity" extra; if the intent has
        // no extras, bundle is null and this line throws.
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
    }

    @Override
    protected void initUI() {
        initToolBar(addressEntity.getCity(),true);
        initStateLayout();
        setRecyclerAddressArea();
    }

    /**
     * 设置地址选择
     * */
    private void setRecyclerAddressArea(){
        recyclerAddressArea.setLayoutManager(new LinearLayoutManager(this));
        addressAreaAdapter = new AddressAreaAdapter(this);
        // The adapter is given the same entity object the activity holds, not a copy.
        addressAreaAdapter.setAddressEntity(addressEntity);
        recyclerAddressArea.setAdapter(addressAreaAdapter);
        addFooter();
    }

    /**
     * The footer is added once, right after the adapter is attached.
     */
    private void addFooter(){
        addressAreaAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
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
        // The request is keyed by the entity's city id, and its result comes back through
        // getAreasSuccess.
        mvpPresenter.getAreaDataReq(addressEntity.getCityId());
    }


    @Override
    public void getProvincesSuccess(List<ProvinceEntity> provinces) {

    }

    @Override
    public void getCityListSuccess(List<CityEntity> cities) {
    }

    @Override
    public void getAreasSuccess(List<AreaEntity> areas) {
        // Clearing first means a repeated response replaces the list instead of appending a second
        // copy of the areas.
        addressAreaAdapter.clear();
        addressAreaAdapter.addAll(areas);
    }

    @Override
    public void hideLoad() {
        // This only dismisses the progress dialog; the loading layout is hidden by
        // showLayoutContent or showLayoutError.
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
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int failType) {
        commFailResult(failType);
    }
}
