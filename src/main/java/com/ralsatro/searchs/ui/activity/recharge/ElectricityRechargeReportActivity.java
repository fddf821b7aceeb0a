/*
 * Lists the user's recharge orders of type 1001 in a pull-to-refresh, load-more list backed by
 * PhoneRechargeReportPresenter. onCreate builds the list, shows the loading layout and sends the
 * first request, and refresh and load-more send the same request with request types 2 and 3.
 * getDataSuccess replaces or extends the adapter depending on the type. The other callbacks end
 * refreshing, stop or pause load-more, and switch the page state.
 */
package com.ralsatro.searchs.ui.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.newHome2.RechargeRecordInfo;
import com.ralsatro.searchs.presenter.recharge.PhoneRechargeReportPresenter;
import com.ralsatro.searchs.ui.adapter.recharge.ElectricityRechargeReportListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.PhoneRechargeReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ElectricityRechargeReportActivity extends PullAndMoreActivity<PhoneRechargeReportPresenter> implements PhoneRechargeReportView {

    private EasyRecyclerView recycler_voucher_send;
    private ElectricityRechargeReportListAdapter electricityRechargeReportListAdapter;

    @Override
    protected PhoneRechargeReportPresenter createPresenter() {
        return new PhoneRechargeReportPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("充值明细", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    private void setRecyclerSend() {
        // Refresh gestures call this activity's onRefresh, which sends request type 2.
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        electricityRechargeReportListAdapter = new ElectricityRechargeReportListAdapter(this);
        initRecyclerArrayAdapter(electricityRechargeReportListAdapter);
        recycler_voucher_send.setAdapter(electricityRechargeReportListAdapter);
    }

    // 请求类型：1 首次加载，2 刷新，3 加载更多
    @Override
    protected void getFirstData() {
        super.getFirstData();
        // All three requests use the type code 1001, the same code the electricity screen sends
        // when it creates an order.
        int rechargeType = 1001 ;
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(1, rechargeType);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        int rechargeType = 1001 ;
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(2, rechargeType);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        int rechargeType = 1001 ;
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(3, rechargeType);
    }

    @Override
    public void getDataSuccess(int type, List<RechargeRecordInfo> rechargeOrderList) {
        // The first load and a refresh replace the list, while load-more (type 3) appends.
        // Example: a refresh returning 10 rows leaves exactly 10, and a load-more of 10 after that
        // leaves 20.
        if ((type == 1) || (type == 2)) {
            electricityRechargeReportListAdapter.clear();
        }
        electricityRechargeReportListAdapter.addAll(rechargeOrderList);

    }

    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more when nothing is left, while loadMoreFail below only pauses it so
        // that it can be tried again.
        electricityRechargeReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        electricityRechargeReportListAdapter.pauseMore();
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
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    /**
     * Nothing happens here; loading shows through the load layout and the refresh indicator
     * instead of a dialog.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
