/*
 * Lists the user's current chats with pull-to-refresh, load-more and a search box. Each list
 * request needs a chat token: getData, onRefresh and onLoadMore use the saved token when there is
 * one, and otherwise ask the presenter for one with the logged-in member's id and name.
 * getChatTokenDataSuccess saves that token and calls getData to run the list request.
 * getCurrentChatListJSON gets type 1 for the first load, 2 for refresh and search, and 3 for load
 * more, and getCurrentChatListSuccess uses the type to choose between replacing and appending
 * rows. A ChatEvent with what 0 triggers a refresh, and so does every onResume.
 */
package com.ralsatro.searchs.ui.fragment.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatro.bdsdk.utils.HideInputUtils;
import com.ralsatro.searchs.R;
import com.ralsatro.searchs.chat.ChatListPresenter;
import com.ralsatro.searchs.chat.ChatListView;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.chat.CurrentChatInfo;
import com.ralsatro.searchs.entity.personal.Member;
import com.ralsatro.searchs.event.ChatEvent;
import com.ralsatro.searchs.ui.adapter.personal.ChatListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadFragment;
import com.ralsatro.searchs.utils.AppUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天消息列表
 */
public class ChatNewsFragment extends BaseLoadFragment<ChatListPresenter> implements ChatListView {

    private EasyRecyclerView recycler_chat;
    private EditText et_chat_search;
    private ChatListAdapter chatListAdapter;

    /**
     * Cached token: getData and onRefresh read it again from AppUtil, but onLoadMore and search
     * use whatever is held here.
     */
    private ChatTokenData chatTokenData = null;
    private Member member;
    /**
     * Search text sent with every list request, so refresh and load more stay filtered until the
     * box is searched again with other text.
     */
    private String searchContent = "";

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_chat, container, false);
    }

    @Override
    protected ChatListPresenter createPresenter() {
        return new ChatListPresenter(getContext(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires the list and search box only; no request is made here, because onResume refreshes.
        initData(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in onResume if missing; the isRegistered check avoids a second
        // registration, which EventBus rejects. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * EventBus 分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatEvent event) {
        // Only what 0 is handled; any other value passes through the switch with no effect.
        switch (event.getWhat()) {
            case 0:
                //当数据改变时的响应
                onRefresh();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every resume shows content and refreshes, so the list reloads each time the screen comes
        // back.
        showContent();
        onRefresh();
    }

    private void initData(View view) {
        recycler_chat = (EasyRecyclerView) view.findViewById(R.id.recycler_chat);
        et_chat_search = (EditText) view.findViewById(R.id.et_chat_search);

        setRecyclerChat(view);

        et_chat_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false so their
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = et_chat_search.getText().toString().trim();
                    // Without a token the search text is stored but nothing is sent; the next
                    // refresh or load uses it.
                    if (chatTokenData != null) {
                        //传递参数（type ， SenderCurrentId ，Sign ，Token ，SearchContent  ）
                        mvpPresenter.getCurrentChatListJSON(2, chatTokenData.getSenderCurrentId(), chatTokenData.getSign(),
                                chatTokenData.getToken(), searchContent);
                    }
                    //关闭软键盘
                    HideInputUtils.closeKeyBoard(et_chat_search, getContext());
                    et_chat_search.setFocusable(true);
                    et_chat_search.setFocusableInTouchMode(true);
                    et_chat_search.requestFocus();
                    et_chat_search.requestFocusFromTouch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void getData() {
        super.getData();
        // Type 1 marks the first load, which replaces the list.
        chatTokenData = AppUtil.getChatToken();
        if (chatTokenData != null) {
            //传递参数（type ， SenderCurrentId ，Sign ，Token ，SearchContent  ）
            mvpPresenter.getCurrentChatListJSON(1, chatTokenData.getSenderCurrentId(), chatTokenData.getSign(),
                    chatTokenData.getToken(), searchContent);
        } else if (AppUtil.getAccount() != null) {
            // No token yet: request one, and getChatTokenDataSuccess calls getData again to send
            // the list request. With no logged-in account nothing is requested.
            member = AppUtil.getAccount();
            mvpPresenter.getChatTokenJson(member.getMemberId(), member.getCustomerName(), member.getMemberId(), member.getCustomerName());
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reads the token again from AppUtil, so one saved by getChatTokenDataSuccess is picked up
        // here.
        chatTokenData = AppUtil.getChatToken();
        if (chatTokenData != null) {
            //传递参数（type ， SenderCurrentId ，Sign ，Token ，SearchContent  ）
            mvpPresenter.getCurrentChatListJSON(2, chatTokenData.getSenderCurrentId(), chatTokenData.getSign(),
                    chatTokenData.getToken(), searchContent);
        } else if (AppUtil.getAccount() != null) {
            member = AppUtil.getAccount();
            mvpPresenter.getChatTokenJson(member.getMemberId(), member.getCustomerName(), member.getMemberId(), member.getCustomerName());
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Uses the cached field without reading AppUtil again; type 3 tells
        // getCurrentChatListSuccess to append.
        if (chatTokenData != null) {
            mvpPresenter.getCurrentChatListJSON(3, chatTokenData.getSenderCurrentId(), chatTokenData.getSign(),
                    chatTokenData.getToken(), searchContent);
        } else if (AppUtil.getAccount() != null) {
            member = AppUtil.getAccount();
            mvpPresenter.getChatTokenJson(member.getMemberId(), member.getCustomerName(), member.getMemberId(), member.getCustomerName());
        }
    }

    /**
     * 设置聊天列表
     *
     * @param view
     */
    private void setRecyclerChat(View view) {
        // Refresh gestures on recycler_chat call onRefresh on this fragment.
        setSwipeRefreshLayout(recycler_chat);
        recycler_chat.setRefreshListener(this);
        recycler_chat.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recycler_chat.getRecyclerView());
        chatListAdapter = new ChatListAdapter(getActivity());
        initRecyclerArrayAdapter(chatListAdapter);
        recycler_chat.setAdapter(chatListAdapter);
    }

    /**
     * 获取聊天列表--返回成功
     */
    @Override
    public void getCurrentChatListSuccess(int type, List<CurrentChatInfo> currentChatInfos) {
        // Types 1 and 2 replace the list and type 3 appends to it. currentChatInfos must be
        // non-null. An empty result hides the list only when the adapter holds nothing.
        if (type == 1 || type == 2) {
            chatListAdapter.clear();
        }
        if (currentChatInfos.size() > 0) {
            recycler_chat.setVisibility(View.VISIBLE);
            chatListAdapter.addAll(currentChatInfos);
        } else if (chatListAdapter.getCount() == 0) {
            recycler_chat.setVisibility(View.GONE);
        }
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData data) {
        // Saving through AppUtil is what lets getData find the token, because getData reads
        // AppUtil rather than this field.
        this.chatTokenData = data;
        AppUtil.saveChatToken(data);
        getData();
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
        // Uses the EasyRecyclerView empty view instead of the base class empty state.
        recycler_chat.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recycler_chat.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends paging when the server reports no more rows, while pauseMore below marks a
        // failed page load.
        chatListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        chatListAdapter.pauseMore();
    }

    @Override
    public void showLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

}
