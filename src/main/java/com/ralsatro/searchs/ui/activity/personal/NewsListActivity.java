/*
 * Message centre that shows two lists under one SwipeRefreshLayout: group messages and the current
 * chat conversations. Both are requested together on the first load and on every refresh. The chat
 * list is requested only when a chat token was found in initUI. Each success callback stops the
 * shared spinner, fills or hides its own list and keeps the shared tab title visible while either
 * list shows. Refreshes also run on every onResume and on each ChatEvent whose what is 0. The
 * EventBus registration is made in onResume and removed only in onDestroy.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.chat.CurrentChatInfo;
import com.ralsatro.searchs.entity.personal.NewsListInfo;
import com.ralsatro.searchs.event.ChatEvent;
import com.ralsatro.searchs.presenter.personal.NewsListPresenter;
import com.ralsatro.searchs.ui.adapter.personal.ChatListAdapter;
import com.ralsatro.searchs.ui.adapter.personal.NewsListAdapter;
import com.ralsatro.searchs.ui.base.PullAndMoreActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.view.NewsListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//收到 ChatEvent 时刷新消息列表
public class NewsListActivity extends PullAndMoreActivity<NewsListPresenter> implements NewsListView{
    private RecyclerView recycler_news;
    private RecyclerView recycler_chat;
    private TextView tv_tab_title;
    private ChatListAdapter chatListAdapter;
    private NewsListAdapter newsListAdapter;
    private SwipeRefreshLayout srl;//刷新控件
    /**
     * Read once in initUI; while it is null the chat list is never requested, so only group
     * messages can appear.
     */
    ChatTokenData chatTokenData = null;

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_news);
        initUI();
        // Must run after initUI, which looks up srl.
        setSwipeRefreshLayout(); //刷新
        showLoadLayout();
        getFirstData();
    }

    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("消息",true);
        recycler_news = (RecyclerView) findViewById(R.id.recycler_news);
        recycler_chat = (RecyclerView) findViewById(R.id.recycler_chat);
        recycler_news.setNestedScrollingEnabled(false);
        recycler_chat.setNestedScrollingEnabled(false);
        tv_tab_title = (TextView) findViewById(R.id.tv_tab_title);
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        initStateLayout();
        setRecyclerNews();
        setRecyclerChat();
        chatTokenData = AppUtil.getChatToken();
    }

    private void setRecyclerNews() {
        recycler_news.setLayoutManager(new LinearLayoutManager(this));
        newsListAdapter = new NewsListAdapter(this);
        recycler_news.setAdapter(newsListAdapter);
    }

    private void setRecyclerChat() {
        recycler_chat.setLayoutManager(new LinearLayoutManager(this));
        chatListAdapter = new ChatListAdapter(this);
        recycler_chat.setAdapter(chatListAdapter);
    }

    @Override
    public void getDataSuccess(List<NewsListInfo> newsListInfos) {
        // Stops the spinner when this response arrives, even if the chat list request is still
        // pending.
        srl.setRefreshing(false);
        // tv_tab_title is shared with getCurrentChatListSuccess, so it stays shown while either
        // list is visible.
        if (newsListInfos.size()>0){
            tv_tab_title.setVisibility(View.VISIBLE);
            recycler_news.setVisibility(View.VISIBLE);
            // Each success replaces the whole list; this screen has no paging.
            newsListAdapter.clear();
            newsListAdapter.addAll(newsListInfos) ;
        }else {
            // With no messages, the title follows the chat list: if the chat list is visible the
            // title stays, and if both are empty it is hidden.
            tv_tab_title.setVisibility(recycler_chat.getVisibility()==View.VISIBLE ? View.VISIBLE : View.GONE);
            recycler_news.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCurrentChatListSuccess(List<CurrentChatInfo> list) {
        // This stops the same spinner as getDataSuccess, and tv_tab_title stays shown while either
        // list is visible.
        srl.setRefreshing(false);
        if (list.size()>0){
            tv_tab_title.setVisibility(View.VISIBLE);
            recycler_chat.setVisibility(View.VISIBLE);
            chatListAdapter.clear();
            chatListAdapter.addAll(list);
        }else {
            // Mirrors the news branch: an empty chat list keeps the title only while the news list
            // is visible.
            tv_tab_title.setVisibility(recycler_news.getVisibility()==View.VISIBLE ? View.VISIBLE : View.GONE);
            recycler_chat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Mode 1 is the first load; onRefresh sends mode 2 instead.
        mvpPresenter.getQueryGroupMessageData(1);
        if (chatTokenData!=null){
            mvpPresenter.getCurrentChatListJSON(chatTokenData.getSenderCurrentId(), chatTokenData.getSign(), chatTokenData.getToken(), "");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatEvent chatEvent){
        // Only what == 0 triggers a refresh; any other ChatEvent code is ignored.
        if (chatEvent.getWhat()==0){   //接收到消息
            Log.e("666","=======消息列表=收到了聊天信息==");
            onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen. On first start it follows onCreate's getFirstData,
        // so both requests go out once in mode 1 and again in mode 2.
        onRefresh();
        // onResume runs many times, and EventBus refuses a second registration of the same
        // subscriber, so the check is needed. The registration lasts until onDestroy, so chat
        // events that arrive while the screen is paused still refresh it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Turns the spinner on even when the refresh comes from code (resume or a chat event)
        // rather than a pull.
        srl.setRefreshing(true);
        mvpPresenter.getQueryGroupMessageData(2);
        if (chatTokenData!=null){
            mvpPresenter.getCurrentChatListJSON(chatTokenData.getSenderCurrentId(), chatTokenData.getSign(), chatTokenData.getToken(), "");
        }
    }

    @Override
    public void onLoadMore() {
        // No further pages are requested here.
        super.onLoadMore();
    }

    @Override
    public void getMessageDataSuccess(int type, List<NewsListInfo> list) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    /**
     * Left empty; each list callback hides its own empty list instead.
     */
    @Override
    public void showLayoutEmpty() {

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
