/*
 * Shows a paged, pull-to-refresh list of brand vouchers and lets a row cancel one. Each fetch asks
 * the presenter with a mode code: 1 for the first load, 2 for a refresh and 3 for loading more.
 * getDataSuccess takes the same kind of code with the rows. The other view callbacks drive the
 * loading, content, empty and error states and the end of paging. Because onResume refreshes, the
 * list reloads whenever the screen returns to the foreground, and a successful cancel reloads it
 * the same way.
 */
package com.ralsatro.searchs.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherData;
import com.ralsatro.searchs.presenter.brandVoucher.MyBrandVoucherPresenter;
import com.ralsatro.searchs.ui.adapter.brandVoucher.MyBrandVoucherListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.MyBrandVoucherView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 我的品牌抵用券
 */
public class MyBrandVoucherListActivity extends PullAndMoreActivity<MyBrandVoucherPresenter> implements MyBrandVoucherView{


    //我的品牌抵用券列表
    private EasyRecyclerView recycler_details_news;
    /**
     * Created in setRecyclerNews during onCreate. getDataSuccess and the paging callbacks use it,
     * so it must exist before the first presenter result arrives.
     */
    private MyBrandVoucherListAdapter myBrandVoucherListAdapter;

    @Override
    protected MyBrandVoucherPresenter createPresenter() {
        return new MyBrandVoucherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details_news);
        initData();
        initUI();
        // Starts in the loading state; showLayoutContent, showLayoutEmpty or showLayoutError
        // switch it later.
        showLoadLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so each time the screen is shown the list is fetched in
        // refresh mode 2.
        onRefresh();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的品牌抵用券",true);
        //我的品牌抵用券列表
        recycler_details_news = (EasyRecyclerView) findViewById(R.id.recycler_details_news);

        initStateLayout();
        setRecyclerNews();
    }

    /**
     * 我的品牌抵用券列表
     */
    private void setRecyclerNews(){
        setSwipeToRefresh(recycler_details_news);
        recycler_details_news.setRefreshListener(this);
        recycler_details_news.setLayoutManager(new LinearLayoutManager(this));
        myBrandVoucherListAdapter = new MyBrandVoucherListAdapter(this,this);
        // Registers the adapter with the base class before attaching it to the view.
        initRecyclerArrayAdapter(myBrandVoucherListAdapter);
        recycler_details_news.setAdapter(myBrandVoucherListAdapter);
    }

    /**
     * Hands the order id of a row to the presenter; cancelVoucherSuccess then reloads the list.
     */
    public void cancelVoucher(long orderId) {
        mvpPresenter.cancleYakoolCoinOrderJSON(orderId);
    }

    @Override
    public void getDataSuccess(int typeRefresh, List<MyBrandVoucherData> listData) {
        // 1: first load, 2: swipe refresh
        if(typeRefresh == 1 || typeRefresh == 2){
            myBrandVoucherListAdapter.clear();
        }
        // For mode 3 nothing was cleared, so a page of 10 rows after 10 existing ones gives 20.
        // For modes 1 and 2 the new rows replace the list.
        myBrandVoucherListAdapter.addAll(listData);
    }

    @Override
    public void cancelVoucherSuccess() {
        onRefresh();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        //我的拼币
        mvpPresenter.getListYakoolCoinOrdersByOrdererIdJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //我的拼币
        mvpPresenter.getListYakoolCoinOrdersByOrdererIdJSON(2);

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        //我的拼币
        mvpPresenter.getListYakoolCoinOrdersByOrdererIdJSON(3);
    }

    @Override
    public void stopRefresh() {
        recycler_details_news.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Tells the adapter that no further pages exist, so reaching the end stops asking for mode
        // 3.
        myBrandVoucherListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failed page rather than ending it, so it stays open for a
        // retry.
        myBrandVoucherListAdapter.pauseMore();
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
        recycler_details_news.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }
}
