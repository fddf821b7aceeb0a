/*
 * Lists the user's collection labels in a two-column grid with pull-to-refresh, plus a button that
 * opens MitoAddActivity to create a new one. Requests go to the presenter with type 1 for the
 * first load and 2 for a refresh, and both replace the adapter's contents. Because onResume
 * refreshes, a label created on the add screen shows up when the user comes back here. No paging
 * is requested, since onLoadMore only defers to the base class.
 */
package com.ralsatro.searchs.ui.activity.mito;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.ActivityUtil;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.presenter.mito.MitoCollectionManagementPresenter;
import com.ralsatro.searchs.ui.adapter.mito.MitoCollectionMangementAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.CollectionMangermentView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class MitoCollectionManagementActivity extends PullAndMoreActivity<MitoCollectionManagementPresenter> implements CollectionMangermentView, View.OnClickListener {

    private EasyRecyclerView recycler_management_mito;
    private MitoCollectionMangementAdapter mangementAdapter;
    private TextView tv_add;

    @Override
    protected MitoCollectionManagementPresenter createPresenter() {
        return new MitoCollectionManagementPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mito_collection_management);
        initData();
        initUI();
        // Shows the loading layout before any data is requested.
        showLoadLayout();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initUI() {
        super.initUI();
        recycler_management_mito = (EasyRecyclerView) findViewById(R.id.recycler_management_mito);
        tv_add = (TextView) findViewById(R.id.tv_add);
        initToolBar("收藏管理", true);
        tv_add.setOnClickListener(this);
        initStateLayout();
        setRecyclerCase();
    }

    private void setRecyclerCase() {
        recycler_management_mito.setLayoutManager(new GridLayoutManager(this, 2));
        setSwipeToRefresh(recycler_management_mito);
        recycler_management_mito.setRefreshListener(this);
        mangementAdapter = new MitoCollectionMangementAdapter(this);
        recycler_management_mito.setAdapter(mangementAdapter);
    }

    @Override
    public void getWapListLabelsSucceed(int type, List<CollectionLabelsInfo> collectionLabelsInfos) {
        // Types 1 and 2 replace the list; any other type would append to it.
        if (type == 1 || type == 2) {
            mangementAdapter.clear();
        }
        mangementAdapter.addAll(collectionLabelsInfos);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getWapListLabelsJSON(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, which is how a newly added label appears.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getWapListLabelsJSON(2);
    }

    @Override
    public void onLoadMore() {
        // There is no presenter call here, so reaching the end of the list never fetches more
        // labels.
        super.onLoadMore();
    }

    @Override
    public void stopRefresh() {
        recycler_management_mito.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        mangementAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        mangementAdapter.pauseMore();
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
        // The empty state uses the recycler's own empty view.
        recycler_management_mito.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // No extras are passed; MitoAddActivity reads none.
                ActivityUtil.startActivity(MitoCollectionManagementActivity.this, MitoAddActivity.class, null);
                break;
        }
    }
}
