/*
 * Lists offline experience stores in a pull-to-refresh EasyRecyclerView. The first load sends the
 * presenter mode 1 and a refresh sends mode 2. getDataSuccess clears the adapter for those modes
 * before adding the rows. The presenter drives the spinner, footer and state layouts through the
 * view callbacks.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.WarehousesInfo;
import com.ralsatro.searchs.presenter.personal.OfflineShopListPresenter;
import com.ralsatro.searchs.ui.adapter.personal.OfflineShopAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.OfflineShopListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class OfflineShopListActivity extends PullAndMoreActivity<OfflineShopListPresenter> implements OfflineShopListView {

    private EasyRecyclerView recycler_voucher_send;
    private OfflineShopAdapter offlineShopAdapter;


    @Override
    protected OfflineShopListPresenter createPresenter() {
        return new OfflineShopListPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        initUI();
        // The loading layout is shown before the first request; the presenter later switches to
        // content, empty or error through the callbacks.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("线下体验店",true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        offlineShopAdapter = new OfflineShopAdapter(this);
        recycler_voucher_send.setAdapter(offlineShopAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Mode 1 marks the first load, so its result replaces the list.
        mvpPresenter.showExperienceStoreJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Mode 2 marks a refresh; its result also replaces the list.
        mvpPresenter.showExperienceStoreJSON(2);
    }

    @Override
    public void onLoadMore() {
        // Requests nothing, so the list holds only what modes 1 and 2 return.
        super.onLoadMore();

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
    public void showLayoutError(int errCode) {
        commFailResult(errCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getDataSuccess(int type, List<WarehousesInfo> list) {
        // 1：首次加载，2：刷新
        if (type == 1 ||type == 2){
            offlineShopAdapter.clear();
        }
        // Any mode other than 1 or 2 appends without clearing.
        offlineShopAdapter.addAll(list) ;
    }

    @Override
    public void stopRefresh() {
        // Hides the pull-to-refresh spinner once the presenter's request finishes.
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Tells the adapter there are no more pages, so it stops asking.
        offlineShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        offlineShopAdapter.pauseMore();
    }
}
