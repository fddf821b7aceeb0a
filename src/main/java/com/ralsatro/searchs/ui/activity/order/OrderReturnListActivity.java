/*
 * Shows a list of return items with pull-to-refresh, loaded through OrderReturnListPresenter.
 * onCreate builds the UI, shows the load layout and starts the first request. The presenter
 * reports back through the OrderReturnListView callbacks: success fills the adapter, and an error
 * stops the refresh spinner and hands the code to commFailResult. Pulling to refresh sends the
 * same request again.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.order.ReturnBean;
import com.ralsatro.searchs.presenter.order.OrderReturnListPresenter;
import com.ralsatro.searchs.ui.adapter.order.ReturnListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.view.OrderReturnListView;

import java.util.List;

public class OrderReturnListActivity extends BaseLoadMvpActivity<OrderReturnListPresenter> implements OrderReturnListView, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recycler_order_list_return;
    private ReturnListAdapter returnListAdapter;
    private SwipeRefreshLayout srl;

    @Override
    protected OrderReturnListPresenter createPresenter() {
        return new OrderReturnListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initUI, because initUI looks up the RecyclerView and
        // the SwipeRefreshLayout with findViewById.
        setContentView(R.layout.activity_order_list_return);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("退货/售后", true);
        recycler_order_list_return = (RecyclerView) findViewById(R.id.recycler_order_list_return);
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        // Runs after srl has been found, because it configures that instance and registers this
        // activity as its refresh listener.
        setSwipeRefreshLayout();
        initStateLayout();
        initRecycler();
    }

    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.wapOrdersReturningListJSON();
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the initial request. The spinner is stopped only in the success and
        // error callbacks.
        mvpPresenter.wapOrdersReturningListJSON();
    }

    private void initRecycler() {
        recycler_order_list_return.setLayoutManager(new LinearLayoutManager(this));
        returnListAdapter = new ReturnListAdapter(this);
        recycler_order_list_return.setAdapter(returnListAdapter);
    }

    /**
     * Left empty: the loading state comes from showLoadLayout in onCreate and from the progress
     * dialog in showLoad.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errCode) {
        // Stops the spinner first, so a failed pull-to-refresh doesn't leave it spinning before
        // the shared failure handling runs.
        srl.setRefreshing(false);
        commFailResult(errCode);
    }

    @Override
    public void getWapOrdersReturningListSucceed(List<ReturnBean> returnBeans) {
        srl.setRefreshing(false);
        // The list is replaced only when the result is non-empty. An empty result keeps the items
        // already shown, and the empty layout depends on the presenter calling showLayoutEmpty.
        if (returnBeans.size() > 0) {
            returnListAdapter.clear();
            returnListAdapter.addAll(returnBeans);
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
