/*
 * Shows the paged list of vouchers issued under one voucher batch, whose id arrives as a long
 * intent extra. onCreate reads the id, wires the swipe-refresh list to its adapter, shows the
 * loading layout and asks the presenter for the first page. The presenter answers through the view
 * callbacks below. Each request carries a type code: 1 for the first load, 2 for pull-to-refresh
 * and 3 for load-more. getDataSuccess receives the same code and uses it to choose between
 * replacing and appending rows.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.SendIssueVoucherInfo;
import com.ralsatro.searchs.presenter.coupon.SendIssueVoucherDetailsPresenter;
import com.ralsatro.searchs.ui.adapter.coupon.SendIssueVoucherDetailsListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.SendIssueVoucherDetailsView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 发券记录-----》详情
 */

public class SendIssueVoucherDetailsActivity extends PullAndMoreActivity<SendIssueVoucherDetailsPresenter> implements SendIssueVoucherDetailsView {


    /**
     * 列表----发券明细
     */
    private EasyRecyclerView recycler_voucher_send;
    private SendIssueVoucherDetailsListAdapter detailsListAdapter;

    /**
     * 优惠券批次ID
     */
    private long voucherBatchId;


    @Override
    protected SendIssueVoucherDetailsPresenter createPresenter() {
        return new SendIssueVoucherDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        // initData has to run before getFirstData, because the request uses voucherBatchId;
        // Bundle.getLong yields 0 when the key is absent.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        voucherBatchId=getIntent().getExtras().getLong("voucherBatchId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("发券明细", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();

        //列表数据初始化
        setRecyclerSend();
    }

    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        // The activity itself receives pull-to-refresh events, which lead to onRefresh below.
        recycler_voucher_send.setRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_voucher_send.setLayoutManager(layoutManager);

        detailsListAdapter = new SendIssueVoucherDetailsListAdapter(this);
        initRecyclerArrayAdapter(detailsListAdapter);
        recycler_voucher_send.setAdapter(detailsListAdapter);

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        //列表请求
        mvpPresenter.getListVoucherData(1,voucherBatchId+"");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //列表请求
        mvpPresenter.getListVoucherData(2,voucherBatchId+"");
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        //列表请求
        mvpPresenter.getListVoucherData(3,voucherBatchId+"");
    }


    @Override
    public void getDataSuccess(int type, List<SendIssueVoucherInfo> list) {
        // Types 1 and 2 start a fresh list, so old rows are cleared first; type 3 keeps them and
        // appends the next page after them.
        if (type == 1 || type == 2) {
            detailsListAdapter.clear();
        }
        detailsListAdapter.addAll(list);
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
        // The empty state is shown by the list view itself rather than by the base class's empty
        // layout.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh spinner once a type 2 request has finished.
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Called when no further pages exist, so the adapter stops asking for more; a failed page
        // goes to pauseMore below instead.
        detailsListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        detailsListAdapter.pauseMore();
    }
}
