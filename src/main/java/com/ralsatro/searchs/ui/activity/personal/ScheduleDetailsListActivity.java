/*
 * Shows the detail rows of one transfer, identified by a merchantTransferId long read from the
 * launching intent. onCreate reads that id, builds the toolbar and the pull-to-refresh list, shows
 * the loading layout and asks the presenter for the first data. The presenter answers through the
 * SupplierOrderListView callbacks, which fill the adapter, stop the refresh spinner, switch
 * between loading, content, empty and error layouts, and set the adapter's load-more footer. The
 * same id is sent on every request: the first load, a pull refresh and a load more.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.ScheduleDetailInfo;
import com.ralsatro.searchs.entity.personal.ScheduleInfo;
import com.ralsatro.searchs.entity.personal.SupplierInfo;
import com.ralsatro.searchs.presenter.personal.SupplierOrderListPresenter;
import com.ralsatro.searchs.ui.adapter.personal.ScheduleDetailListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.SupplierOrderListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ScheduleDetailsListActivity extends PullAndMoreActivity<SupplierOrderListPresenter> implements SupplierOrderListView {

    private long merchantTransferId;
    private EasyRecyclerView recycler_schedule_detail;
    private ScheduleDetailListAdapter detailListAdapter;

    @Override
    protected SupplierOrderListPresenter createPresenter() {
        return new SupplierOrderListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_schedule_detail);
        // initData must run before getFirstData so the request carries the id, and initUI must run
        // before it so the adapter exists when a callback arrives.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() is expected to be non-null here; if the key is absent, Bundle.getLong gives
        // 0 and that 0 is sent as the id.
        merchantTransferId = getIntent().getExtras().getLong("merchantTransferId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("明细", true);
        recycler_schedule_detail = (EasyRecyclerView) findViewById(R.id.recycler_schedule_detail);

        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_schedule_detail);
        recycler_schedule_detail.setRefreshListener(this);
        recycler_schedule_detail.setLayoutManager(new LinearLayoutManager(this));
        detailListAdapter = new ScheduleDetailListAdapter(this);
        recycler_schedule_detail.setNestedScrollingEnabled(false);
        recycler_schedule_detail.setAdapter(detailListAdapter);
    }

    @Override
    public void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> data) {
        // Each success clears the adapter and then adds the new rows, so a result that follows a
        // load more replaces the rows already shown instead of appending to them.
        detailListAdapter.clear();
        detailListAdapter.addAll(data);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The first argument differs by caller: 1 for the first load here, 2 on refresh and 3 on
        // load more.
        mvpPresenter.getTransferDetailOrdersJSON(1, merchantTransferId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getTransferDetailOrdersJSON(2, merchantTransferId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getTransferDetailOrdersJSON(3, merchantTransferId);
    }

    @Override
    public void getSupplierChequesSuccess(List<ScheduleInfo> data) {

    }

    @Override
    public void getDataSuccess(int pageNo, List<SupplierInfo> data, int isNeedDepponConsign) {

    }

    @Override
    public void deliverySuccess(int position) {

    }

    @Override
    public void receivingOrderSuccess(int position) {

    }

    @Override
    public void stopRefresh() {
        recycler_schedule_detail.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load more and shows the adapter's no-more footer.
        detailListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore puts the load-more footer into its error state rather than ending it as
        // loadNoMore does.
        detailListAdapter.pauseMore();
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
        // The empty state uses the recycler's own empty view, while the loading and content states
        // go through the base class's state layout set up by initStateLayout.
        recycler_schedule_detail.showEmpty();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutError(int pos) {
        commFailResult(pos);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
