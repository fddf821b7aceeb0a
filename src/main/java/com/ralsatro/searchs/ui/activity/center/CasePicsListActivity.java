/*
 * Shows a two-column, pull-to-refresh grid of the pictures for one design, keyed by the id in the
 * launching intent. The presenter is asked for page 1 on first load and page 2 on refresh, and
 * getDataSucceed clears the adapter for either page before adding the results, so a refresh
 * replaces the list. The presenter then drives the refresh spinner, the load-more footer and the
 * empty, error and loading states through the view callbacks.
 */
package com.ralsatro.searchs.ui.activity.center;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.center.PicsData;
import com.ralsatro.searchs.presenter.center.CasePicsPresenter;
import com.ralsatro.searchs.ui.adapter.center.CasePicsListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CasePicsView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 方案图列表
 */

public class CasePicsListActivity extends PullAndMoreActivity<CasePicsPresenter> implements CasePicsView {
    private EasyRecyclerView recycler_case;
    private CasePicsListAdapter casePicsListAdapter;
    private long modelHomeApartmentDesignId;

    @Override
    protected CasePicsPresenter createPresenter() {
        return new CasePicsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_case);
        initData();
        initUI();
        // The loading layout is shown before the first request so the screen is not blank while it
        // runs.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The design id is read before initUI and the first request, which needs it.
        modelHomeApartmentDesignId = getIntent().getExtras().getLong("modelHomeApartmentDesignId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        recycler_case = (EasyRecyclerView) findViewById(R.id.recycler_case);
        initToolBar("方案图", true);
        initStateLayout();
        setRecyclerCase();
    }

    private void setRecyclerCase() {
        // The base class and this activity are both wired to the recycler, so a pull gesture ends
        // in onRefresh below.
        setSwipeToRefresh(recycler_case);
        recycler_case.setRefreshListener(this);
        recycler_case.setLayoutManager(new GridLayoutManager(this, 2));
        casePicsListAdapter = new CasePicsListAdapter(this);
        recycler_case.setAdapter(casePicsListAdapter);
    }


    @Override
    public void getDataSucceed(int page, List<PicsData> _datas) {
        // Pages 1 (first load) and 2 (refresh) both clear the adapter first; results for any other
        // page number are appended to the current list.
        if (page == 1 || page == 2) {
            casePicsListAdapter.clear();
        }
        casePicsListAdapter.addAll(_datas);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getSchemePictureForSearchsJSON(1, modelHomeApartmentDesignId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh asks for page 2, which getDataSucceed treats as replacing the list.
        mvpPresenter.getSchemePictureForSearchsJSON(2, modelHomeApartmentDesignId);
    }

    @Override
    public void onLoadMore() {
        // Only the base class's load-more handling runs here; no extra request is made from this
        // class.
        super.onLoadMore();
    }

    @Override
    public void stopRefresh() {
        // Called by the presenter to hide the pull-to-refresh spinner once a request ends.
        recycler_case.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more when there is nothing left, while pauseMore below halts it after
        // a failed load.
        casePicsListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        casePicsListAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than the base class's empty layout.
        recycler_case.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }
}
