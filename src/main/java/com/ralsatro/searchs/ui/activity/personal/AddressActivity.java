/*
 * Lists receiving addresses in a pull-to-refresh recycler, fed by AddressPresenter. The extras
 * fromType, isSubmitOrder, switchAddr and voucherId shape the address request and the adapter.
 * AddressEvent messages on EventBus trigger set-default (0), delete (1) or refresh (2). Presenter
 * replies arrive through the AddressView methods: getDataSuccess replaces the list, and the layout
 * and refresh methods switch state. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.CopyAddressData;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.event.AddressEvent;
import com.ralsatro.searchs.presenter.personal.AddressPresenter;
import com.ralsatro.searchs.ui.adapter.personal.AddressListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.AddressView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址
 */

public class AddressActivity extends PullAndMoreActivity<AddressPresenter> implements
        AddressView {


    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.recycler_address)
    EasyRecyclerView recyclerAddress;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;

    private AddressListAdapter addressAdapter;

    private int isSubmitOrder;

    private int switchAddr = 0;
    private int fromType;
    private long voucherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must follow setContentView because it looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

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
        Bundle bundle = getIntent().getExtras();
        // Missing int and long extras read as 0.
        fromType = bundle.getInt("fromType");
        isSubmitOrder = bundle.getInt("isSubmitOrder");
        switchAddr = bundle.getInt("switchAddr");
        voucherId = bundle.getLong("voucherId");
    }

    @Override
    protected void initUI() {
        initToolBar("收货地址管理", true);
        initStateLayout();
        setRecyclerAddress();
    }

    /**
     * 设置 Adapter
     */
    private void setRecyclerAddress() {
        setSwipeToRefresh(recyclerAddress);
        recyclerAddress.setRefreshListener(this);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressListAdapter(this, switchAddr);
        recyclerAddress.setAdapter(addressAdapter);
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        // Opens the address change screen with no existing address, passing fromType and
        // switchAddr on.
        IntentUtils.redirectAddressChange(this, null, fromType, switchAddr);
    }


    /**
     * 收货地址 EventBus：0 设为默认，1 删除，2 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        int position = event.getWhat();
        switch (position) {
            case 0:
                // The event payload is cast to String; any other type fails with a
                // ClassCastException.
                String setDefaultAddressId = (String) event.getObj();
                showProgressDialog("设置默认中...");
                // The progress dialog stays up until the presenter calls hideLoad.
                mvpPresenter.setDefaultAddressReq(setDefaultAddressId);
                break;
            case 1:
                String receiveAddressId = (String) event.getObj();
                KLog.e("receiveAddressId---" + receiveAddressId);
                showProgressDialog("删除中...");
                mvpPresenter.deleteAddressReq(receiveAddressId);
                break;
            case 2:
                // The spinner is turned on here because this refresh is not started by a pull
                // gesture. stopRefresh turns it off.
                recyclerAddress.setRefreshing(true);
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getFirstData() {
        // The first argument is 1 here and 2 in onRefresh; otherwise both send the same request.
        mvpPresenter.getAddressDataReq(1, isSubmitOrder, voucherId);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getAddressDataReq(2, isSubmitOrder, voucherId);
    }


    @Override
    public void getDataSuccess(List<AddressEntity> data) {
        // Clearing before adding replaces the whole list rather than appending to it.
        addressAdapter.clear();
        addressAdapter.addAll(data);
    }

    @Override
    public void getAddressAllSuccess(AddressAllData bean) {}

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData data) {}

    @Override
    public void showLoad() {}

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
        recyclerAddress.showEmpty();
    }

    @Override
    public void showLayoutError(int whereFrom) {
        commFailResult(whereFrom);
    }

    @Override
    public void stopRefresh() {
        recyclerAddress.setRefreshing(false);
    }

    @Override
    public void loadMoreFail()
    {

    }

    @Override
    public void loadNoMore()
    {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further AddressEvent delivery to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
