/*
 * Shows order data in a list with pull-to-refresh and load-more. onCreate sets the layout, builds
 * the list, shows the loading layout and requests the first page. Each presenter request carries
 * an action code, 1 for the first load, 2 for refresh and 3 for load-more, along with a fixed 17.
 * getDataSuccess clears the adapter for actions 1 and 2 before appending, and only appends for any
 * other action. stopRefresh, loadNoMore and loadMoreFail drive the swipe indicator and the
 * adapter's load-more state.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.presenter.order.LogisticsListPresenter;
import com.ralsatro.searchs.ui.adapter.order.LogisticsOrderDataAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.LogisticsListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class LogisticsListActivity extends PullAndMoreActivity<LogisticsListPresenter> implements LogisticsListView {
    @Override
    protected LogisticsListPresenter createPresenter() {
        return new LogisticsListPresenter(this,this);
    }


    /**
     * Found by findViewById in initUI; null until then.
     */
    private EasyRecyclerView recycler_logistics;
    private LogisticsOrderDataAdapter orderDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_logistics);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的订单", true);
        // Must be looked up before setRecyclerNews, which configures it.
        recycler_logistics= (EasyRecyclerView) findViewById(R.id.recycler_logistics);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_logistics);
        // Pull-down gestures reach onRefresh through this listener.
        recycler_logistics.setRefreshListener(this);
        recycler_logistics.setLayoutManager(new LinearLayoutManager(this));
        orderDataAdapter=new LogisticsOrderDataAdapter(this);
        // Goes through the base class setup before being attached, so onLoadMore can fire from
        // this adapter.
        initRecyclerArrayAdapter(orderDataAdapter);
        recycler_logistics.setAdapter(orderDataAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getOrderDataReq(1, 17);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getOrderDataReq(2, 17);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getOrderDataReq(3, 17);
    }
    @Override
    public void getDataSuccess(int action, List<Object> data) {
        // For example, a refresh (2) that returns 5 rows leaves exactly those 5, while a load-more
        // (3) adds them after the existing rows.
        if (action == 1 || action == 2) {
            orderDataAdapter.clear();
        }
        orderDataAdapter.addAll(data);
    }

    @Override
    public void stopRefresh() {
        recycler_logistics.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Ends load-more because the presenter reported no further pages.
        orderDataAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failed page rather than ending it, unlike loadNoMore.
        orderDataAdapter.pauseMore();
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
        // Uses the list's own empty view instead of the base class's state layout.
        recycler_logistics.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    /**
     * Left empty, so requests from this screen show no progress dialog, while hideLoad still
     * dismisses one if open.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
