/*
 * Shows a paged, pull-to-refresh list of activation records. The presenter is asked for data with
 * pull type 1 on first load, 2 on refresh and 3 on load-more. getDataSuccess clears the adapter
 * for types 1 and 2 before appending, so only load-more builds up pages. stopRefresh, loadNoMore
 * and loadMoreFail let the presenter end the refresh spinner and stop or pause the load-more
 * footer.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.VipCardRecordInfo;
import com.ralsatro.searchs.presenter.personal.VipCardReportPresenter;
import com.ralsatro.searchs.ui.adapter.personal.VipActiveReportListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.VipCardReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class VipCardReportActivity extends PullAndMoreActivity<VipCardReportPresenter> implements VipCardReportView {

    private EasyRecyclerView recycler_vip_active;
    private VipActiveReportListAdapter vipAdapter;

    @Override
    protected VipCardReportPresenter createPresenter() {
        return new VipCardReportPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_vip_card_active);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("激活明细", true);
        recycler_vip_active = (EasyRecyclerView) findViewById(R.id.recycler_vip_active);
        initStateLayout();
        setRecyclerSend();
    }

    /**
     * 设置RecycleView
     */
    private void setRecyclerSend() {
        // The adapter gets the base class's paging setup through initRecyclerArrayAdapter before
        // it is attached to the list.
        setSwipeToRefresh(recycler_vip_active);
        recycler_vip_active.setRefreshListener(this);
        recycler_vip_active.setLayoutManager(new LinearLayoutManager(this));
        vipAdapter = new VipActiveReportListAdapter(this);
        initRecyclerArrayAdapter(vipAdapter);
        recycler_vip_active.setAdapter(vipAdapter);
    }

    /**
     * @Description: 获取第一次数据
     */
    @Override
    protected void getFirstData() {
        super.getFirstData();
        //获取激活明细
        mvpPresenter.getListVoucherReportsJSONData(1);
    }


    /**
     * @Description: 刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListVoucherReportsJSONData(2);
    }

    /**
     * @Description: 加载更多
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getListVoucherReportsJSONData(3);
    }
    @Override
    public void getDataSuccess(int pullType, List<VipCardRecordInfo> listDatas) {
        // For example, a refresh (2) returning 10 rows shows exactly 10, and a following load-more
        // (3) returning 10 shows 20.
        if (pullType == 1 || pullType == 2) {
            vipAdapter.clear();
        }
        vipAdapter.addAll(listDatas);

    }
    @Override
    public void stopRefresh() {
        recycler_vip_active.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Called when the presenter reports no more data; a failed load calls pauseMore instead.
        vipAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        vipAdapter.pauseMore();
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
        // The empty state uses the list's own empty view rather than the base class's empty
        // layout.
        recycler_vip_active.showEmpty();
    }

    @Override
    public void showLayoutError(int errorType) {
        commFailResult(errorType);
    }
    /**
     * Left empty, so no progress dialog is shown for this screen's requests.
     */
    @Override
    public void showLoad() {
    }


    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
