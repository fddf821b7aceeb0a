/*
 * Shows a creator's useful expressions in a pull-to-refresh list with an "n/15" count in the
 * title. The list is fetched from the presenter on every onResume and on each swipe refresh.
 * getUsefulExpressionsSuccess then replaces the adapter contents and the title. The add button
 * opens the add screen, and returning from it triggers onResume, which reloads the list. Deletion
 * goes through a confirm dialog, then the presenter, then deleteUsefulExpressionSuccessed, which
 * reloads through onRefresh.
 */
package com.ralsatro.searchs.ui.activity.useful;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.useful.UsefulExpressionInfo;
import com.ralsatro.searchs.presenter.useful.ManageUsefulExpressionPresenter;
import com.ralsatro.searchs.ui.adapter.useful.MangeUsefulExpressionsListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.IntentUtils;
import com.ralsatro.searchs.view.ManageUsefulExpressionView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ManageUsefulExpressionActivity extends PullAndMoreActivity<ManageUsefulExpressionPresenter> implements ManageUsefulExpressionView, View.OnClickListener {

    private MangeUsefulExpressionsListAdapter mangeUsefulListAdapter;
    private EasyRecyclerView recycler_manger_useful;
    private Button btn_add_useful;
    /**
     * Taken from the extras with a default of 0, and forwarded to the add screen.
     */
    private long creatorId;

    @Override
    protected ManageUsefulExpressionPresenter createPresenter() {
        return new ManageUsefulExpressionPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usefulexpression_manger);
        initData();
        initUI();
        // Shows the loading state before the list exists. The first fetch is not made here but in
        // onResume, which runs after onCreate.
        showLoadLayout();
        // The adapter is created here, before onResume's fetch, so getUsefulExpressionsSuccess
        // always finds it set.
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        creatorId = bundle.getLong("creatorId", 0);
        Log.d("常用语", "---管理常用语-creatorId--->" + creatorId);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initStateLayout();
        recycler_manger_useful = (EasyRecyclerView) findViewById(R.id.recycler_manger_useful);
        btn_add_useful = (Button) findViewById(R.id.btn_add_useful);
        btn_add_useful.setOnClickListener(this);
    }

    private void initRecycler() {
        setSwipeToRefresh(recycler_manger_useful);
        recycler_manger_useful.setRefreshListener(this);
        recycler_manger_useful.setLayoutManager(new LinearLayoutManager(this));
        mangeUsefulListAdapter = new MangeUsefulExpressionsListAdapter(this, this);
        recycler_manger_useful.setAdapter(mangeUsefulListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_useful:
                // The add screen is opened for this creator. Because onResume reloads on return, a
                // newly added entry appears without a manual refresh.
                IntentUtils.redirectToAddUsefulExpression(this, creatorId, null);
                break;
        }
    }

    /**
     * Deletes only when the dialog's confirm listener fires. expressionId is final so the
     * anonymous listener can capture it.
     */
    public void setOnLongDelete(final long expressionId){
        DialogUtils.showActionDialog(this, "提示", "您确定要删除这个常用语吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mvpPresenter.delUsefulExpressionById(expressionId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the list is refetched each
        // time it comes back into view.
        mvpPresenter.getListUsefulExpressions();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // super.onRefresh runs first, so the base class's refresh handling happens before the new
        // fetch.
        mvpPresenter.getListUsefulExpressions();
    }

    @Override
    public void getUsefulExpressionsSuccess(List<UsefulExpressionInfo> data) {
        // The title pairs the current count with a fixed 15; for example, 3 items give
        // "管理常用语3/15". clear before addAll makes each load replace the list rather than append to
        // it.
        initToolBar("管理常用语"+data.size()+"/15", true);
        mangeUsefulListAdapter.clear();
        mangeUsefulListAdapter.addAll(data);
    }

    @Override
    public void deleteUsefulExpressionSuccessed() {
        // Reloads the whole list rather than removing one row locally, so the title count is
        // recomputed too.
        onRefresh();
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
        // Sets the title to 0/15 here because an empty result updates the title through this path.
        // Otherwise the previous count would stay in the title.
        initToolBar("管理常用语0/15", true);
        recycler_manger_useful.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {
        // Stops the swipe spinner started by a pull-to-refresh.
        recycler_manger_useful.setRefreshing(false);
    }
}
