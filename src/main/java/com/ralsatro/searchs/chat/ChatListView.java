/*
 * Success callbacks that ChatListPresenter calls; viewType echoes the request's pageType, and
 * refresh and load-more states come from PullAndMoreView.
 */
package com.ralsatro.searchs.chat;

import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface ChatListView extends PullAndMoreView {
    /**
     * 获取Token成功
     */
    void getChatTokenDataSuccess(ChatTokenData result);

    /**
     * 获取列表成功
     */
    void getCurrentChatListSuccess(int viewType, List<CurrentChatInfo> result);
}
