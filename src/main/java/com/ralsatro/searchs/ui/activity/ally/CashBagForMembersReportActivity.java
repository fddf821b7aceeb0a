/*
 * Shows a paged record list with pull-to-refresh and load-more. Each trigger calls the same
 * presenter method with a mode: 1 for the first load, 2 for a pull refresh, 3 for loading more.
 * getDataSuccess clears the adapter for modes 1 and 2 and appends for any other mode. stopRefresh,
 * loadNoMore and loadMoreFail drive the refresh spinner and the load-more footer.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.presenter.ally.CashBagForMembersReportPresenter;
import com.ralsatro.searchs.ui.adapter.ally.CashForMembersReportListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CashForMembersReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * Des:给会员发现金券包记录
 */

public class CashBagForMembersReportActivity extends PullAndMoreActivity<CashBagForMembersReportPresenter> implements CashForMembersReportView {

    /**
     * Provides both the swipe refresh and the empty view used by showLayoutEmpty.
     */
    private EasyRecyclerView recycler_voucher_send;
    private CashForMembersReportListAdapter cashForMembersReportListAdapter;

    @Override
    protected CashBagForMembersReportPresenter createPresenter() {
        return  new CashBagForMembersReportPresenter(this, this);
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
        initToolBar("给会员发现金券包记录", true);
        recycler_voucher_send=(EasyRecyclerView)findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }
    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        // This activity is the refresh listener, so a pull on the list lands in onRefresh.
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        cashForMembersReportListAdapter = new CashForMembersReportListAdapter(this);
        initRecyclerArrayAdapter(cashForMembersReportListAdapter);
        recycler_voucher_send.setAdapter(cashForMembersReportListAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByActivatorId5JSON(1);
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByActivatorId5JSON(2);

    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByActivatorId5JSON(3);
    }
    @Override
    public void getDataSuccess(int isRefresh, List<VipCardRecordInfo> mmList) {
        // For example, with 10 rows shown, a refresh returning 5 leaves 5 rows, while a load-more
        // returning 5 leaves 15.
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
        // stopMore ends the load-more footer so that no further pages are requested once the data
        // runs out.
        cashForMembersReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore leaves the footer in an error state from which loading more can be resumed.
        cashForMembersReportListAdapter.pauseMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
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
     * Left empty, so no progress dialog is raised here, though hideLoad still dismisses one.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();

    }
}
