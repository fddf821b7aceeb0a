/*
 * Shows the user's delivery addresses in a pull-to-refresh list and opens the province picker to
 * add a new one. onCreate sets the layout, binds views, reads the intent flag, builds the list and
 * shows the loading state before requesting data through AddressPresenter. The presenter answers
 * through the AddressView callbacks, which replace the adapter contents and switch between the
 * loading, content, empty and error states.
 */
package com.ralsatro.searchs.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.CopyAddressData;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.presenter.personal.AddressPresenter;
import com.ralsatro.searchs.ui.adapter.product.ShippingAddressAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.AddressView;
import com.flyco.roundview.RoundTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ShippingAddressActivity extends PullAndMoreActivity<AddressPresenter> implements AddressView {

    /**
     * Package-private so the binding class in the same package can assign it.
     */
    EasyRecyclerView recyclerAddress;
    RoundTextView btnAddAddress;

    //判断是否是下单配送地址
    private int isSubmitOrder;
    private ShippingAddressAdapter addressAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        // Binding must come after setContentView and before initUI, because setRecyclerAddress
        // dereferences recyclerAddress.
        ButterKnife.bind(this);

        // initData runs first so isSubmitOrder is set by the time getFirstData sends it.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this, this);
    }


    @Override
    protected void initData() {
        super.initData();
        // 商品详情页打开时不带参数，取0
        isSubmitOrder = getIntent().getIntExtra("isSubmitOrder", 0);
    }

    @Override
    protected void initUI() {
        initToolBar("配送至",true);
        initStateLayout();
        setRecyclerAddress();
    }

    private void setRecyclerAddress() {
        // Swipe-to-refresh is routed to this activity, so pulling the list calls onRefresh.
        setSwipeToRefresh(recyclerAddress);
        recyclerAddress.setRefreshListener(this);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new ShippingAddressAdapter(this);
        recyclerAddress.setAdapter(addressAdapter);
    }


    /**
     * The binding calls this when btn_add_address is clicked; it takes no View because only that
     * one view is wired to it.
     */
    public void onViewClicked() {
        IntentUtils.redirectToShippingProvince(this);
    }

    @Override
    protected void getFirstData() {
        // The first load passes 1 and a refresh passes 2 as the first argument; the third argument
        // is null in both.
        mvpPresenter.getAddressDataReq(1,isSubmitOrder,null);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getAddressDataReq(2,isSubmitOrder,null);
    }

    @Override
    public void getDataSuccess(List<AddressEntity> data) {
        // Clearing before adding makes each response replace the list, so a refresh never appends
        // duplicates, and an empty response leaves it empty.
        addressAdapter.clear();
        addressAdapter.addAll(data);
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
        // Uses the recycler's own empty view rather than the base class's state layout.
        recyclerAddress.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        // Ends the refresh spinner that a pull started.
        recyclerAddress.setRefreshing(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData data) {

    }

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData data) {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void showLoad() {

    }
}
