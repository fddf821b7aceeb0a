/*
 * Paged list of past friend-and-family red packet sends, with pull-to-refresh and load-more. The
 * same presenter call is made with a request type: 1 for the first load, 2 for refresh and 3 for
 * the next page. getDataSuccess clears the adapter for types 1 and 2 and appends for type 3. The
 * remaining view callbacks stop the refresh spinner, end or pause paging, and switch between load,
 * content, empty and error layouts.
 */
package com.ralsatro.searchs.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.presenter.ally.RedToMembersReportPresenter;
import com.ralsatro.searchs.ui.adapter.ally.RedToMembersReportListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CashForMembersReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class RedToMembersReportActivity extends PullAndMoreActivity<RedToMembersReportPresenter> implements CashForMembersReportView {

    private RedToMembersReportListAdapter redToMembersReportListAdapter;
    @Override
    protected RedToMembersReportPresenter createPresenter() {
        return new RedToMembersReportPresenter(this, this);
    }
    private EasyRecyclerView recycler_voucher_send;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send) ;
        initUI();
        // The loading layout is shown before the first request, so the screen is not blank while
        // it waits.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("给会员发亲友红包记录", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();

    }

    private void setRecyclerSend(){
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);//下拉刷新
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));//设置布局manager
        redToMembersReportListAdapter = new RedToMembersReportListAdapter(this);
        // Registered with the base class before being attached; the base class appears to handle
        // paging on this adapter.
        initRecyclerArrayAdapter(redToMembersReportListAdapter);
        recycler_voucher_send.setAdapter(redToMembersReportListAdapter);//绑定Adapter
    }
    /*各种请求数据*/
    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByActivatorId3JSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByActivatorId3JSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByActivatorId3JSON(3);
    }

    @Override
    public void getDataSuccess(int requestType, List<VipCardRecordInfo> dataList) {
        // Types 1 and 2 replace the list; type 3 adds the next page after the rows already shown.
        if (requestType == 1 || requestType == 2)
            redToMembersReportListAdapter.clear();
        redToMembersReportListAdapter.addAll(dataList);

    }

    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Called when no more pages are left, so load-more stops for this list.
        redToMembersReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // A failed page pauses load-more instead of ending it, so the next page can still be
        // requested.
        redToMembersReportListAdapter.pauseMore();
    }
    /* 各种layout状态显示*/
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
        // The empty state uses EasyRecyclerView's own empty view, not the base class's empty
        // layout.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorId) {
        commFailResult(errorId);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
