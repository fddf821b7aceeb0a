/*
 * Shows statistics voucher batches in a two-column grid that can be pulled to refresh. On every
 * resume and on each pull-to-refresh it asks IssueStaticsVouchersPresenter for page 1. Results
 * come back through the IssueStaticsVouchersView methods below, which replace the grid contents,
 * stop the refresh spinner, end or pause load-more, or switch between the loading, content, empty
 * and error layouts.
 */
package com.ralsatro.searchs.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.coupon.VoucherBatchInfo;
import com.ralsatro.searchs.presenter.coupon.IssueStaticsVouchersPresenter;
import com.ralsatro.searchs.ui.adapter.coupon.IssueStaticsVoucherAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.IssueStaticsVouchersView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 发抵用券(统计)
 */
public class IssueStaticsVouchersActivity  extends PullAndMoreActivity<IssueStaticsVouchersPresenter> implements IssueStaticsVouchersView {

    private EasyRecyclerView recyclerVoucher;
    private IssueStaticsVoucherAdapter issueVoucherAdapter;

    @Override
    protected IssueStaticsVouchersPresenter createPresenter() {
        return new IssueStaticsVouchersPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_issue_static_voucher);
        initUI();
        // initStateLayout runs inside initUI, so the loading layout can only be shown after
        // initUI.
        showLoadLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is fetched on each resume rather than in onCreate, so returning to this screen
        // reloads page 1.
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("发抵用券",true);
        recyclerVoucher=(EasyRecyclerView)findViewById(R.id.recycler_issue_voucher);
        initStateLayout();
        setRecycler();
    }

    private void setRecycler()
    {
        setSwipeToRefresh(recyclerVoucher);
        recyclerVoucher.setRefreshListener(this);
        // Two columns; the adapter is created once here and reused for every reload.
        recyclerVoucher.setLayoutManager(new GridLayoutManager(this,2));
        issueVoucherAdapter=new IssueStaticsVoucherAdapter(this);
        recyclerVoucher.setAdapter(issueVoucherAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // This is always page 1 with a null second argument, the same request onRefresh sends, so
        // a refresh restarts the list instead of moving to the next page.
        mvpPresenter.getListStaticsVoucherBatchs(1,null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListStaticsVoucherBatchs(1,null);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    @Override
    public void getListStaticsVoucherBatchsSuccess(List<VoucherBatchInfo> mData) {
        recyclerVoucher.setRefreshing(false);
        // Clearing before addAll makes each result replace the grid rather than append to it; an
        // empty result leaves the grid empty.
        issueVoucherAdapter.clear();
        issueVoucherAdapter.addAll(mData);
    }

    @Override
    public void stopRefresh() {
        recyclerVoucher.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more for good, while pauseMore in loadMoreFail only halts it after a
        // failed page.
        issueVoucherAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        issueVoucherAdapter.pauseMore();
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
        // The empty state is the recycler's own empty view, not the base class's empty layout.
        recyclerVoucher.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

}
