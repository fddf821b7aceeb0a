/*
 * Recharge records list with pull-to-refresh and load-more. On creation it builds the list, shows
 * the loading layout and calls getFirstData. First load, refresh and load-more each call the
 * presenter, with operation codes 1, 2 and 3 respectively. getDataSuccess clears the adapter for
 * codes 1 and 2 and appends for every code, so load-more pages accumulate. The presenter's
 * callbacks end refreshing, stop or pause load-more, and switch between layouts.
 */
package com.ralsatro.searchs.ui.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.newHome2.RechargeRecordInfo;
import com.ralsatro.searchs.presenter.recharge.PhoneRechargeReportPresenter;
import com.ralsatro.searchs.ui.adapter.recharge.PhoneRechargeReportListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.PhoneRechargeReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 充值明细
 */
public class PhoneRechargeReportActivity extends PullAndMoreActivity<PhoneRechargeReportPresenter> implements PhoneRechargeReportView {
    private PhoneRechargeReportListAdapter phoneRechargeReportListAdapter;
    private EasyRecyclerView recycler_voucher_send;

    @Override
    protected PhoneRechargeReportPresenter createPresenter() {
        return new PhoneRechargeReportPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        // initUI must come first, because getFirstData's results land in the adapter that
        // setRecyclerSend creates.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("充值明细",true);
        recycler_voucher_send = (EasyRecyclerView) this.findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        phoneRechargeReportListAdapter = new PhoneRechargeReportListAdapter(this);
        // The adapter is passed to initRecyclerArrayAdapter before it is attached to the list.
        initRecyclerArrayAdapter(phoneRechargeReportListAdapter);
        recycler_voucher_send.setAdapter(phoneRechargeReportListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(1,1000);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(2,1000);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(3,1000);
    }

    @Override
    public void getDataSuccess(int oper, List<RechargeRecordInfo> list) {
        // For example, a refresh (code 2) returning 10 rows leaves exactly those 10 rows, while a
        // load-more (code 3) adds them after the rows already shown.
        if (oper == 1 || oper == 2) {
            phoneRechargeReportListAdapter.clear();
        }
        phoneRechargeReportListAdapter.addAll(list);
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
        // The empty state is shown by the list view itself rather than by the base layout.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorMode) {
        commFailResult(errorMode);
    }

    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more once there are no more pages, while loadMoreFail below only
        // pauses it after a failure.
        phoneRechargeReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        phoneRechargeReportListAdapter.pauseMore();
    }
}
