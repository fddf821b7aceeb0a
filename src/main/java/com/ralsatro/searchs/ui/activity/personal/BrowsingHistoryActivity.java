/*
 * Shows the user's browsing history in a pull-to-refresh list and lets them clear it from the
 * toolbar menu. The activity only drives the screen. It asks BrowsingHistoryPresenter for data,
 * and the presenter calls back through the BrowsingHistoryView methods to fill the adapter, switch
 * between the loading, content, empty and error layouts, stop the refresh spinner, or report that
 * clearing succeeded. After a successful clear, the list reloads through the same refresh path a
 * pull gesture uses.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.ralsatro.bdsdk.utils.DoubleClickUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.BrowsingHistoryData;
import com.ralsatro.searchs.presenter.personal.BrowsingHistoryPresenter;
import com.ralsatro.searchs.ui.adapter.personal.BrowsingHistoryListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.BrowsingHistoryView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * desc：浏览记录
 */

public class BrowsingHistoryActivity extends PullAndMoreActivity<BrowsingHistoryPresenter> implements BrowsingHistoryView{
    /**
     * Holds the rows shown in recyclerBrowsing. It is created in setRecyclerAddress, so it stays
     * null until initUI has run.
     */
    private BrowsingHistoryListAdapter historyListAdapter;
    private EasyRecyclerView recyclerBrowsing;

    @Override
    protected BrowsingHistoryPresenter createPresenter() {
        return new BrowsingHistoryPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsinghistory);
        initUI();
        // The loading layout goes up before the first request, so the screen is not blank while
        // the presenter's callback is pending.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("浏览记录",true);
        recyclerBrowsing= (EasyRecyclerView) findViewById(R.id.recycler_browsing);
        initStateLayout();
        setRecyclerAddress();
    }

    private void setRecyclerAddress() {
        setSwipeToRefresh(recyclerBrowsing);
        // Makes this activity the pull listener, so a pull gesture ends up in onRefresh.
        recyclerBrowsing.setRefreshListener(this);
        recyclerBrowsing.setLayoutManager(new LinearLayoutManager(this));
        historyListAdapter =new BrowsingHistoryListAdapter(this);
        recyclerBrowsing.setAdapter(historyListAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A fast repeat tap is ignored and reported as not handled.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return false;
        }
        if (item.getItemId()==R.id.nav_clean){
            DialogUtils.showActionDialog(this, "提醒", "您确定要清空浏览历史吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The progress dialog stays up until the presenter calls hideLoad.
                    showProgressDialog("清空中...");
                    mvpPresenter.cleanHistoryData();
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The first load passes 1 and a refresh passes 2; the presenter decides what each request
        // type does.
        mvpPresenter.getBrowsingHistoryDataReq(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getBrowsingHistoryDataReq(2);
    }

    @Override
    public void getDataSuccess(List<BrowsingHistoryData> browsingHistoryDatas) {
        // Clearing before adding replaces the list, so a refresh shows the new result instead of
        // appending a copy. An empty result leaves the adapter empty.
        historyListAdapter.clear();
        historyListAdapter.addAll(browsingHistoryDatas);
    }

    @Override
    public void deleteSuccess() {
        // The spinner is turned on here because this refresh was not started by a pull;
        // stopRefresh turns it off again.
        recyclerBrowsing.setRefreshing(true);
        onRefresh();

        IntentUtils.notifyPersonalUpdate();
    }

    @Override
    public void stopRefresh() {
        recyclerBrowsing.setRefreshing(false);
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
        recyclerBrowsing.showEmpty();
    }

    @Override
    public void showLayoutError(int error) {
        commFailResult(error);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void showLoad() {

    }
}
