/*
 * Response body for the chat requests. currentChat holds the single conversation read by
 * ChatDetailsPresenter, and currentChats holds the page of conversations read by
 * ChatListPresenter. Either may be null.
 */
package com.ralsatro.searchs.chat;

import java.io.Serializable;
import java.util.List;

/**
 * 当前会话列表
 */

@SuppressWarnings("serial")
public class CurrentChatData implements Serializable {
    /**
     * 会员聊天历史记录
     */
    public CurrentChatInfo currentChat;
    /**
     * 会员聊天历史列表
     */
    public List<CurrentChatInfo> currentChats;

    public CurrentChatInfo getCurrentChat() {
        return currentChat;
    }

    public void setCurrentChat(CurrentChatInfo currentChat) {
        this.currentChat = currentChat;
    }

    public List<CurrentChatInfo> getCurrentChats() {
        return currentChats;
    }

    public void setCurrentChats(List<CurrentChatInfo> currentChats) {
        this.currentChats = currentChats;
    }
}
