/*
 * Declares the single handler type for a parsed ResponseChatInfo message.
 */
package com.ralsatro.searchs.chat.util;

import com.ralsatro.searchs.chat.MessageData;

/**
 * websocket收取完消息后的回调，方便在其他地方使用
 */

public interface MCallback {
    public void onCallBack(MessageData.ResponseChatInfo msg);
}
