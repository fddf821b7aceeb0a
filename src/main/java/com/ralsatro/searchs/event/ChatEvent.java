/*
 * Carries an int code and a typed chat message, both set once in the constructor, so receivers
 * read getObj without casting.
 */
package com.ralsatro.searchs.event;

import com.ralsatro.searchs.chat.MessageData;

/**
 * 聊天消息事件，obj 为服务器推送的聊天消息
 */
public class ChatEvent {

    private int what;
    private MessageData.ResponseChatInfo obj;

    public ChatEvent(int what, MessageData.ResponseChatInfo obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public MessageData.ResponseChatInfo getObj() {
        return obj;
    }
}
