/*
 * Shows system messages in a plain RecyclerView with pull-to-refresh and a no-news placeholder.
 * onViewCreated wires the views and calls getData, which asks the presenter for message data with
 * type 1. onResume and pull gestures call onRefresh, which shows the spinner and asks with type 2.
 * getDataSuccess stops the spinner, clears the adapter and then either fills the list or swaps it
 * for the placeholder.
 */
package com.ralsatro.searchs.ui.fragment.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.CurrentChatInfo;
import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.presenter.personal.NewsListPresenter;
import com.ralsatro.searchs.ui.adapter.personal.NewsListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.view.NewsListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息列表
 */
public class SystemNewsFragment extends BaseLoadFragment<NewsListPresenter> implements NewsListView {

    private RecyclerView recycler_system;
    private SwipeRefreshLayout srl;
    private LinearLayout ll_chat_no_news;
    private NewsListAdapter newsListAdapter;

    public static SystemNewsFragment getInstance(int num) {
        SystemNewsFragment frag = new SystemNewsFragment();
        Bundle args = new Bundle();
        // Keeps num in the arguments Bundle so a fragment the system recreates still has it.
        args.putInt("num", num);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_system, container, false);
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(getContext(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first so srl is found before its listener is set; its getData call sends a
        // request without showing the spinner.
        initData(view);
        setSwipeRefreshLayout();
    }

    private void initData(View view) {
        recycler_system = (RecyclerView) view.findViewById(R.id.recycler_system);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        ll_chat_no_news = (LinearLayout) view.findViewById(R.id.ll_chat_no_news);
        setRecyclerNews();
        showContent();
        getData();
    }


    @Override
    protected void getData() {
        super.getData();
        // Type 1 is the first load; onRefresh sends type 2.
        mvpPresenter.getQueryGroupMessageData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first show, the type-1 request from onViewCreated is followed by this type-2 refresh,
        // so two requests go out.
        onRefresh();
    }

    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    private void setRecyclerNews() {
        recycler_system.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsListAdapter = new NewsListAdapter(getActivity());
        recycler_system.setAdapter(newsListAdapter);

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        srl.setRefreshing(true);
        mvpPresenter.getQueryGroupMessageData(2);
    }

    /**
     * 成功返回系统消息
     *
     * @param infos
     */
    @Override
    public void getDataSuccess(List<NewsListInfo> infos) {
        srl.setRefreshing(false);
        // Each response replaces the whole list; infos must be non-null because size is called on
        // it.
        newsListAdapter.clear();
        // An empty list hides the RecyclerView and shows ll_chat_no_news; a non-empty one does the
        // reverse.
        if (infos.size() > 0) {
            recycler_system.setVisibility(View.VISIBLE);
            ll_chat_no_news.setVisibility(View.GONE);
            newsListAdapter.addAll(infos);
        } else {
            recycler_system.setVisibility(View.GONE);
            ll_chat_no_news.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any progress dialog still open when the fragment leaves the foreground.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        // Lets the presenter stop the spinner outside getDataSuccess.
        srl.setRefreshing(false);
    }

    @Override
    public void showLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getCurrentChatListSuccess(List<CurrentChatInfo> currentChatInfos) {

    }

    @Override
    public void getMessageDataSuccess(int type, List<NewsListInfo> newsListInfos) {

    }
}
