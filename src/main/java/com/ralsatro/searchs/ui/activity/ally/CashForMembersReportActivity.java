/*
 * Shows a paged record list that the user can pull to refresh and scroll to extend. The first
 * load, a refresh and a load-more all call one presenter method, passing mode 1, 2 or 3 in turn.
 * getDataSuccess replaces the rows for modes 1 and 2 and appends them otherwise. stopRefresh,
 * loadNoMore and loadMoreFail end the spinner or set the footer's state.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.presenter.ally.CashForMembersReportPresenter;
import com.ralsatro.searchs.ui.adapter.ally.CashForMembersReportListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CashForMembersReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * Des:给会员发现金券记录
 */

public class CashForMembersReportActivity extends PullAndMoreActivity<CashForMembersReportPresenter> implements CashForMembersReportView {

    /**
     * Supplies the swipe refresh as well as the empty view shown by showLayoutEmpty.
     */
    private EasyRecyclerView recycler_voucher_send;
    private CashForMembersReportListAdapter cashForMembersReportListAdapter;

    @Override
    protected CashForMembersReportPresenter createPresenter() {
        return  new CashForMembersReportPresenter(this, this);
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
        initToolBar("给会员发现金券记录", true);
        recycler_voucher_send=(EasyRecyclerView)findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }
    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        // Registering this activity as listener routes each pull on the list to onRefresh.
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        cashForMembersReportListAdapter = new CashForMembersReportListAdapter(this);
        initRecyclerArrayAdapter(cashForMembersReportListAdapter);
        recycler_voucher_send.setAdapter(cashForMembersReportListAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByActivatorId2JSON(1);
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByActivatorId2JSON(2);

    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByActivatorId2JSON(3);
    }
    @Override
    public void getDataSuccess(int isRefresh, List<VipCardRecordInfo> mmList) {
        // Example: 8 rows on screen and a refresh bringing 3 leaves 3, while a load-more bringing
        // 3 makes 11.
        if (isRefresh == 1 || isRefresh == 2) {
            cashForMembersReportListAdapter.clear();
        }
        cashForMembersReportListAdapter.addAll(mmList);
    }


    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Once the server has no more pages, stopMore closes the footer so that loading stops.
        cashForMembersReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // After a failed page, pauseMore shows a footer from which loading can be resumed.
        cashForMembersReportListAdapter.pauseMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
         // Uses the list's own empty view rather than a layout from the base class.
         recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();

    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);

    }

    /**
     * No progress dialog is shown here, although hideLoad dismisses one.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();

    }
}
