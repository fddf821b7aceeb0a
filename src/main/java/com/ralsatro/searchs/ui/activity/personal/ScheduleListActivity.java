/*
 * Lists the collection records returned by the presenter's getSupplierChequesShowJSON call in a
 * pull-to-refresh list. onCreate builds the toolbar and the list, shows the loading layout and
 * requests the first data. The presenter replies through the SupplierOrderListView callbacks.
 * getSupplierChequesSuccess replaces the adapter contents with each result, and the other
 * callbacks drive the spinner and the loading, content, empty and error layouts. Unlike the detail
 * list, no id is read from the intent and none is sent with the requests.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.ScheduleDetailInfo;
import com.ralsatro.searchs.entity.personal.ScheduleInfo;
import com.ralsatro.searchs.entity.personal.SupplierInfo;
import com.ralsatro.searchs.presenter.personal.SupplierOrderListPresenter;
import com.ralsatro.searchs.ui.adapter.personal.ScheduleListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.SupplierOrderListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ScheduleListActivity extends PullAndMoreActivity<SupplierOrderListPresenter> implements SupplierOrderListView {

    private EasyRecyclerView recycler_schedule;
    private ScheduleListAdapter scheduleListAdapter;

    @Override
    protected SupplierOrderListPresenter createPresenter() {
        return new SupplierOrderListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_schedule);
        // There is no initData call here because the requests take no id, so only the UI is set up
        // before the first load.
        this.initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("收款", true);
        recycler_schedule = (EasyRecyclerView) findViewById(R.id.recycler_schedule);

        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_schedule);
        recycler_schedule.setRefreshListener(this);
        recycler_schedule.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be created before getFirstData runs, because the success callback
        // writes to it.
        scheduleListAdapter = new ScheduleListAdapter(this);
        recycler_schedule.setAdapter(scheduleListAdapter);
    }

    @Override
    public void getSupplierChequesSuccess(List<ScheduleInfo> data) {
        Log.d("收款", "---scheduleList--->" + data.size());
        // Clearing before adding means a refresh replaces the shown records instead of appending
        // to them.
        scheduleListAdapter.clear();
        scheduleListAdapter.addAll(data);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // 1 is sent for the first load and 2 for a pull refresh; both calls take no other
        // argument.
        mvpPresenter.getSupplierChequesShowJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getSupplierChequesShowJSON(2);
    }

    @Override
    public void stopRefresh() {
        // The presenter calls this when a request ends, to hide the swipe spinner started by the
        // pull.
        recycler_schedule.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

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
        // Empty is shown through the recycler's own empty view, not the base class's state layout
        // used for loading and content.
        recycler_schedule.showEmpty();
    }

    @Override
    public void showLayoutError(int pos) {
        // The error position from the presenter is passed unchanged to the base class's
        // commFailResult.
        commFailResult(pos);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * 送货成功
     */
    @Override
    public void deliverySuccess(int position) {

    }

    @Override
    public void receivingOrderSuccess(int position) {

    }

    @Override
    public void getDataSuccess(int pageNo, List<SupplierInfo> data, int isNeedDepponConsign) {
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> data) {

    }
}
