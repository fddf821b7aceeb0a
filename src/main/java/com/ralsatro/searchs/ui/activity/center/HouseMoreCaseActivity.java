/*
 * Pages through more designs for the same apartment. Each request to HouseMoreCasePresenter
 * carries a flag (1 first load, 2 refresh, 3 load more), plus modelHomeApartmentId and
 * modelHomeApartmentDesignId. The flag comes back in getCaseListSucceed to choose between
 * replacing and appending. The presenter ends each round by calling stopRefresh, loadNoMore or
 * loadMoreFail, which drive the list's refresh spinner and load-more footer.
 */
package com.ralsatro.searchs.ui.activity.center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.DesignsInfo;
import com.ralsatro.searchs.presenter.center.HouseMoreCasePresenter;
import com.ralsatro.searchs.ui.adapter.center.CaseCenterListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.base.CaseMoreView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 同户型更多方案
 */
public class HouseMoreCaseActivity extends PullAndMoreActivity<HouseMoreCasePresenter> implements CaseMoreView {
    /**
     * Both ids are taken from the extras and go unchanged into each page request.
     */
    private long modelHomeApartmentId;
    private long modelHomeApartmentDesignId;
    private EasyRecyclerView recycler_case;
    private CaseCenterListAdapter caseCenterListAdapter;

    @Override
    protected HouseMoreCasePresenter createPresenter() {
        return new HouseMoreCasePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_case);
        // The ids must be read before getFirstData uses them. initUI must build the adapter before
        // any result can be added to it.
        initData();//收集页面传值
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Precondition: the intent must carry extras, since they are read without a null check.
        modelHomeApartmentDesignId = extras.getLong("modelHomeApartmentDesignId");
        modelHomeApartmentId = extras.getLong("modelHomeApartmentId");

    }

    @Override
    protected void initUI() {
        super.initUI();
        recycler_case = (EasyRecyclerView) findViewById(R.id.recycler_case);

        initToolBar("同户型更多方案", true);
        initStateLayout();
        setRecyclerCase();
    }


    private void setRecyclerCase() {
        // Carries over the first visible position when a layout manager already exists; otherwise
        // the list starts at 0.
        int currentPosition = 0;
        if (recycler_case.getRecyclerView().getLayoutManager() != null) {
            currentPosition =
                    ((LinearLayoutManager) recycler_case.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }

        // Span count 1 with VERTICAL orientation gives a single-column vertical list.
        // GAP_HANDLING_NONE keeps items from being moved to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recycler_case.getRecyclerView().setLayoutManager(staggeredGridLayoutManager);

        // Wires the back-to-top button and scroll handling to the inner RecyclerView.
        initBtnToTop(recycler_case.getRecyclerView());
        setScrollEvent(recycler_case.getRecyclerView(), true);
        caseCenterListAdapter = new CaseCenterListAdapter(HouseMoreCaseActivity.this);
        // The paging base class gets the adapter before it is attached to the list.
        initRecyclerArrayAdapter(caseCenterListAdapter);
        recycler_case.setAdapter(caseCenterListAdapter);
        recycler_case.scrollToPosition(currentPosition);
    }

    @Override
    public void getCaseListSucceed(int flag, List<DesignsInfo> list) {
        // 1: first load, 2: refresh, 3: load more
        switch (flag) {
            // Flags 1 and 2 fall through into clear, and flag 3 skips it. For example, 8 shown
            // items plus a load more of 8 gives 16, while a refresh returning 8 leaves 8.
            case 1:
            case 2:
                caseCenterListAdapter.clear();
            case 3:
                break;
        }

        // Appends after the switch for every flag, so an unrecognised flag also appends.
        caseCenterListAdapter.addAll(list);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getWapSearchAppDesignListJSON3(1, modelHomeApartmentId, modelHomeApartmentDesignId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getWapSearchAppDesignListJSON3(2, modelHomeApartmentId, modelHomeApartmentDesignId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getWapSearchAppDesignListJSON3(3, modelHomeApartmentId, modelHomeApartmentDesignId);
    }

    @Override
    public void stopRefresh() {
        // Stops the refresh spinner after any refresh round.
        recycler_case.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // No further pages exist, so the load-more footer is stopped.
        caseCenterListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // A failed page pauses load-more rather than ending it.
        caseCenterListAdapter.pauseMore();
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
        // Empty results are shown through the list's own empty view.
        recycler_case.showEmpty();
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
        // Only dismisses the dialog; showLoad is a no-op here.
        dismissProgressDialog();
    }
}
