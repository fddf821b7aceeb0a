/*
 * Lists pick-up stores near the device for the user to choose from. onCreate lays out the screen,
 * then asks the presenter for warehouses at the longitude and latitude stored on HomeApp. The
 * presenter reports back through getWareHouseSuccess, which appends the results and only then
 * builds the list adapter. The store name from the launch intent is passed to that adapter.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.WareHouseBean;
import com.ralsatro.searchs.entity.order.WareHousesListBean;
import com.ralsatro.searchs.presenter.order.WareHousePresenter;
import com.ralsatro.searchs.ui.adapter.order.WareHouseAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.WareHouseView;

import java.util.ArrayList;
import java.util.List;

public class SelectWareHouseActivity extends BaseLoadMvpActivity<WareHousePresenter> implements WareHouseView{

    List<WareHouseBean> houseList=new ArrayList<>();
    private WareHouseAdapter adapter;
    private RecyclerView recycler_select;
    /**
     * Taken from the "houseName" extra and left empty when the extra is absent; it is passed to
     * the adapter along with the list.
     */
    private String houseName="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_selectwarehouse);
        initUI();
        // initUI runs first so that recycler_select and houseName are set before the result
        // callback builds the adapter.
        mvpPresenter.searchWarehouseForApp(HomeApp.longitude, HomeApp.latitude);
    }

    @Override
    protected WareHousePresenter createPresenter() {
        return new WareHousePresenter(this,this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("可选自提门店列表",true);
        recycler_select=findViewById(R.id.recycler_select);
        if(getIntent().getStringExtra("houseName")!=null){
            houseName=getIntent().getStringExtra("houseName");
        }
    }
    /**
     * Builds a new adapter over the shared houseList; it is only called once results arrive.
     */
    private void setRecycler() {
        recycler_select.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WareHouseAdapter(this,houseList,houseName);
        recycler_select.setAdapter(adapter);
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int visible) {

    }


    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void getWareHouseSuccess(WareHousesListBean bean) {
        // An empty result leaves the list without an adapter, so nothing is shown; a null
        // warehouse list would throw here.
        if (bean.getWarehouses().size()>0){
            houseList.addAll(bean.getWarehouses());
            setRecycler();
        }
    }


}
