/*
 * Shows the pictures filed under one collection label in a two-column staggered grid with
 * pull-to-refresh and paging. The label comes from the "labelsInfo" extra, and its id goes into
 * every presenter request together with a type: 1 for the first load, 2 for a refresh and 3 for
 * the next page. getDataSuccess clears the adapter for types 1 and 2 and otherwise appends.
 * stopRefresh, loadNoMore and loadMoreFail let the presenter end the refresh spinner and control
 * the paging footer.
 */
package com.ralsatro.searchs.ui.activity.mito;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.mito.CollectionLabelsInfo;
import com.ralsatro.searchs.entity.mito.CollectionsPageInfo;
import com.ralsatro.searchs.presenter.mito.MitoCollectionListPresenter;
import com.ralsatro.searchs.ui.adapter.mito.MitoCollectionListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.MitoCollectionView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class MitoCollectionListActivity extends PullAndMoreActivity<MitoCollectionListPresenter> implements MitoCollectionView {

    private EasyRecyclerView recycler_details_news;
    private MitoCollectionListAdapter mitoCollectionListAdapter;
    private CollectionLabelsInfo labelsInfo;
    private long labelId;
    private String labelName;

    @Override
    protected MitoCollectionListPresenter createPresenter() {
        return new MitoCollectionListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details_news);
        // initData must run before initUI, since the toolbar title is the label name it reads.
        initData();
        initUI();
        showLoadLayout();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The extras and the "labelsInfo" entry are required; both are dereferenced without a
        // check.
        labelsInfo = (CollectionLabelsInfo) bundle.getSerializable("labelsInfo");
        labelId = labelsInfo.getLabelId();
        labelName = labelsInfo.getLabelName();

    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(labelName, true);
        recycler_details_news = (EasyRecyclerView) findViewById(R.id.recycler_details_news);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        int itemPosition = 0;
        // When a layout manager is already attached, its first visible position is kept so the
        // rebuilt list returns to it. On a fresh view there is none, and the scroll goes to 0.
        if (recycler_details_news.getRecyclerView().getLayoutManager() != null) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recycler_details_news.getRecyclerView().getLayoutManager());
            itemPosition = layoutManager.findFirstVisibleItemPosition();
        }
        setSwipeToRefresh(recycler_details_news);
        recycler_details_news.setRefreshListener(this);
        StaggeredGridLayoutManager staggeredGridLayoutManager= new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, the grid does not shift items to close gaps between the two
        // columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_details_news.setLayoutManager(staggeredGridLayoutManager);
        mitoCollectionListAdapter = new MitoCollectionListAdapter(this);
        initRecyclerArrayAdapter(mitoCollectionListAdapter);
        recycler_details_news.setAdapter(mitoCollectionListAdapter);
        recycler_details_news.scrollToPosition(itemPosition);
    }

    @Override
    public void getDataSuccess(int type, List<CollectionsPageInfo> content) {
        // A first load or a refresh replaces the list. Any other type, such as 3 for load-more,
        // appends the page.
        if (type == 1 || type == 2) {
            mitoCollectionListAdapter.clear();
        }
        mitoCollectionListAdapter.addAll(content);

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getQueryMessageJson(1, labelId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the label's pictures every time the screen returns to the front, including the
        // first time after onCreate.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getQueryMessageJson(2, labelId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getQueryMessageJson(3, labelId);
    }

    @Override
    public void stopRefresh() {
        recycler_details_news.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Tells the adapter there are no more pages, so paging stops.
        mitoCollectionListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses paging after a failed page instead of ending it.
        mitoCollectionListAdapter.pauseMore();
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
        recycler_details_news.showEmpty();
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


}
