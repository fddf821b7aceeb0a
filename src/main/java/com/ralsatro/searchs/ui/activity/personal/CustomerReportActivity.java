/*
 * Shows a pull-to-refresh, paged list of report records. onCreate builds the list, shows the
 * loading layout and requests the first page. The first load, refresh and load-more all send the
 * same presenter request with load types 1, 2 and 3, and getDataSuccess clears the adapter only
 * for types 1 and 2, so load-more appends. The presenter switches the layouts and the adapter's
 * more-loading state through the CustomerReportView callbacks.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VoucherReportsInfo;
import com.ralsatro.searchs.presenter.personal.CustomerReportPresenter;
import com.ralsatro.searchs.ui.adapter.personal.CustomerReportListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CustomerReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class CustomerReportActivity extends PullAndMoreActivity<CustomerReportPresenter> implements CustomerReportView {
    private CustomerReportListAdapter customerReportListAdapter;
    private EasyRecyclerView recycler_voucher_send;

    @Override
    protected CustomerReportPresenter createPresenter() {
        return new CustomerReportPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        // The recycler and adapter have to exist before getFirstData starts the request whose
        // results fill them.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("报备明细", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    private void setRecyclerSend() {
        // The refresh listener is this activity, so a pull gesture ends in onRefresh and the type
        // 2 request.
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        customerReportListAdapter = new CustomerReportListAdapter(this);
        initRecyclerArrayAdapter(customerReportListAdapter);
        recycler_voucher_send.setAdapter(customerReportListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListVoucherReportsJSONData(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListVoucherReportsJSONData(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getListVoucherReportsJSONData(3);
    }

    @Override
    public void getDataSuccess(int loadType, List<VoucherReportsInfo> dataList) {
        // A first load (1) or a refresh (2) replaces the rows, while load-more (3) appends; for
        // example, 10 rows followed by a load-more page of 10 gives 20.
        if (loadType == 1 || loadType == 2) {
            customerReportListAdapter.clear();
        }
        customerReportListAdapter.addAll(dataList);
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
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh spinner once a refresh request finishes.
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends more-loading because no further page exists, while pauseMore below halts
        // it after a failed page without ending it.
        customerReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        customerReportListAdapter.pauseMore();
    }
}
