/*
 * Presents a paged record list with pull-to-refresh and load-more. A single presenter method
 * serves all three triggers and is told which one by a mode: 1 for the first load, 2 for a
 * refresh, 3 for more. getDataSuccess clears the adapter before adding rows for modes 1 and 2 and
 * simply appends for any other mode. The stopRefresh, loadNoMore and loadMoreFail callbacks update
 * the spinner and the footer.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.presenter.ally.CashVoucherForMembersReportPresenter;
import com.ralsatro.searchs.ui.adapter.ally.CashForMembersReportListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CashForMembersReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * Des:给会员发现金记录
 */

public class CashVoucherForMembersReportActivity extends PullAndMoreActivity<CashVoucherForMembersReportPresenter> implements CashForMembersReportView {

    /**
     * Carries the pull-to-refresh gesture and the empty view that showLayoutEmpty reveals.
     */
    private EasyRecyclerView recycler_voucher_send;
    private CashForMembersReportListAdapter cashForMembersReportListAdapter;

    @Override
    protected CashVoucherForMembersReportPresenter createPresenter() {
        return  new CashVoucherForMembersReportPresenter(this, this);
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
        initToolBar("给会员发现金记录", true);
        recycler_voucher_send=(EasyRecyclerView)findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }
    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        // With this activity as refresh listener, pulling the list calls onRefresh.
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        cashForMembersReportListAdapter = new CashForMembersReportListAdapter(this);
        initRecyclerArrayAdapter(cashForMembersReportListAdapter);
        recycler_voucher_send.setAdapter(cashForMembersReportListAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByActivatorId4JSON(1);
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByActivatorId4JSON(2);

    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByActivatorId4JSON(3);
    }
    @Override
    public void getDataSuccess(int isRefresh, List<VipCardRecordInfo> mmList) {
        // Traced: 12 rows shown, a refresh with 4 results leaves 4 rows, while a load-more with 4
        // results gives 16.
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
        // stopMore closes the load-more footer after the last page, so scrolling fetches nothing
        // more.
        cashForMembersReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore shows a failed-load footer from which another page can be requested.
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
     * Empty on purpose of this screen's flow: nothing is shown, yet hideLoad still dismisses a
     * dialog.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();

    }
}
