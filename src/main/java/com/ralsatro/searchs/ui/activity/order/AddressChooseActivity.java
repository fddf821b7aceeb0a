/*
 * Shows the user's delivery addresses so one can be picked. Tapping an address posts it as an
 * AddressEvent with code 4 and closes the screen. The presenter loads the list, with mode 1 for
 * the first load and mode 2 for a refresh, and hands it to getDataSuccess. The screen registers
 * with EventBus in onCreate and unregisters in onDestroy. While registered, an AddressEvent with
 * code 2 reloads the list. The manage button opens the address manager and passes on the three
 * values read from the intent.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.CopyAddressData;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.event.AddressEvent;
import com.ralsatro.searchs.presenter.personal.AddressPresenter;
import com.ralsatro.searchs.ui.adapter.personal.AddressChooseAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.AddressView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressChooseActivity extends PullAndMoreActivity<AddressPresenter> implements AddressView {


    EasyRecyclerView recyclerAddressChoose;
    Button btnManageAddress;
    /**
     * isSubmitOrder, switchAddr and voucherId come from the intent extras in initData. They are
     * only passed on to the presenter and to the address manager, never read here.
     */
    private int isSubmitOrder;
    private int switchAddr = 0;
    private AddressChooseAdapter addressChooseAdapter;
    private long voucherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        // EventBus throws if an object is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding has to happen before initUI, because setRecyclerAddressChoose uses
        // recyclerAddressChoose, which the binding assigns.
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
        super.initData();
        // The starting intent must carry an extras bundle. Any key that is missing reads as 0.
        Bundle bundle = getIntent().getExtras();
        isSubmitOrder = bundle.getInt("isSubmitOrder");
        switchAddr = bundle.getInt("switchAddr");
        voucherId = bundle.getLong("voucherId");
    }

    @Override
    protected void initUI() {
        initToolBar("选择收货地址", true);
        initStateLayout();
        setRecyclerAddressChoose();
    }

    // 地址列表
    private void setRecyclerAddressChoose() {
        setSwipeToRefresh(recyclerAddressChoose);
        recyclerAddressChoose.setRefreshListener(this);
        recyclerAddressChoose.setLayoutManager(new LinearLayoutManager(this));
        addressChooseAdapter = new AddressChooseAdapter(this);
        addressChooseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AddressEntity addressEntity = addressChooseAdapter.getItem(position);
                // Code 4 carries the chosen entity. This activity is also subscribed, but onEvent
                // ignores code 4.
                EventBus.getDefault().post(new AddressEvent(4, addressEntity));
                AddressChooseActivity.this.onBackPressed();
            }
        });
        recyclerAddressChoose.setAdapter(addressChooseAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent addressEvent) {
        // Only code 2 triggers a reload. Every other code, including the 4 this screen posts, is
        // ignored.
        if (addressEvent.getWhat() == 2) {
            // Turns the spinner on by hand, since calling onRefresh directly does not start the
            // swipe animation.
            recyclerAddressChoose.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Called by the bound click listener on btnManageAddress.
     */
    public void onViewClicked() {
        IntentUtils.redirectAddressManager(this, 1, isSubmitOrder, switchAddr, voucherId);
    }

    @Override
    protected void getFirstData() {
        // Mode 1 is used for the first load, and onRefresh sends mode 2.
        mvpPresenter.getAddressDataReq(1, isSubmitOrder, voucherId);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getAddressDataReq(2, isSubmitOrder, voucherId);
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {

    }

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData copyAddressData) {

    }

    @Override
    public void getDataSuccess(List<AddressEntity> list) {
        // Replaces the list instead of appending, so a refresh never duplicates rows.
        addressChooseAdapter.clear();
        addressChooseAdapter.addAll(list);
    }

    @Override
    public void loadMoreFail() {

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
        recyclerAddressChoose.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        recyclerAddressChoose.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
