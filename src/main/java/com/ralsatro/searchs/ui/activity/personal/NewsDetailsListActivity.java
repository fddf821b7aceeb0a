/*
 * Shows one category of messages as a pull-to-refresh list that can load more pages. The message
 * type and the toolbar title come from the intent extras. Every query sends the presenter a mode
 * code: 1 for the first load, 2 for a refresh and 3 for load more. The presenter reports back
 * through getMessageDataSuccess, which clears the adapter for modes 1 and 2 and otherwise appends.
 * It also drives the spinner, load-more footer and state layouts through the view callbacks below.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.CurrentChatInfo;
import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.presenter.personal.NewsListPresenter;
import com.ralsatro.searchs.ui.adapter.personal.NewsDetailsListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.view.NewsListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

//消息详情列表
public class NewsDetailsListActivity extends PullAndMoreActivity<NewsListPresenter> implements NewsListView {

    private int messageType;
    private String messageName;// 显示在标题上的名字
    private NewsDetailsListAdapter newsDetailsListAdapter;
    private EasyRecyclerView recycler_details_news;

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details_news);

        // initData must run before initUI, because initToolBar reads messageName, which initData
        // fills from the extras.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // messageType is sent with every presenter query; messageName becomes the toolbar title.
        messageType = bundle.getInt("messageType");
        messageName = bundle.getString("messageName");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(messageName,true);
        recycler_details_news = (EasyRecyclerView)findViewById(R.id.recycler_details_news);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {

        setSwipeToRefresh(recycler_details_news);
        recycler_details_news.setRefreshListener(this);
        recycler_details_news.setLayoutManager(new LinearLayoutManager(this));
        newsDetailsListAdapter = new NewsDetailsListAdapter(this);
        // The adapter goes through the base class's setup before it is attached to the list.
        initRecyclerArrayAdapter(newsDetailsListAdapter);
        recycler_details_news.setAdapter(newsDetailsListAdapter);

    }

    @Override
    public void getMessageDataSuccess(int type, List<NewsListInfo> list) {
        // 1：首次加载，2：刷新
        if (type == 1 ||type == 2){
            newsDetailsListAdapter.clear();
        }
        // Mode 3 skips the clear, so a new page is appended after the existing rows; 20 rows plus
        // a page of 10 gives 30.
        newsDetailsListAdapter.addAll(list) ;
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Mode 1 marks the first load, so its result replaces the adapter contents.
        mvpPresenter.getQueryMessageJson(1,messageType);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Mode 2 marks a refresh; its result also replaces the list rather than adding to it.
        mvpPresenter.getQueryMessageJson(2,messageType);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Mode 3 asks for the next page, and its result is appended.
        mvpPresenter.getQueryMessageJson(3,messageType);
    }

    @Override
    public void getDataSuccess(List<NewsListInfo> newsListInfos) {

    }

    @Override
    public void stopRefresh() {
        recycler_details_news.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Called when the presenter finds no further pages, so the adapter stops asking for more.
        newsDetailsListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Called on a failed page load; the adapter pauses load-more instead of stopping it.
        newsDetailsListAdapter.pauseMore();
    }

    @Override
    public void getCurrentChatListSuccess(List<CurrentChatInfo> list) {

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
        // The empty state is shown by the list view's own empty view, not by the base state
        // layout.
        recycler_details_news.showEmpty();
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
        dismissProgressDialog();
    }
}
