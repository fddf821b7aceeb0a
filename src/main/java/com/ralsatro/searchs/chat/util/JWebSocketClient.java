/*
 * Receives server frames on a java-websocket client that uses the RFC 6455 draft. Binary frames
 * are parsed as ResponseChatInfo, flag unread news, may play a sound, and are forwarded to the
 * chat screen through IntentUtils. Text frames and open, close and error events are only logged,
 * and reconnection is left to JWebSocketUtil.
 */
package com.ralsatro.searchs.chat.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralsatro.searchs.chat.MessageData;
import com.ralsatro.searchs.utils.AppUtil;
import com.ralsatro.searchs.utils.IntentUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 *websocket
 */

public class JWebSocketClient extends WebSocketClient {

    MCallback mCallback;
    Handler handler = new Handler(Looper.getMainLooper());

    public JWebSocketClient (URI serverUri, MCallback mCallback) {
        super(serverUri, new Draft_6455());
        this.mCallback = mCallback;
    }

    @Override
    public void onOpen (ServerHandshake handshakedata) {
        Log.e("JWebSocketClient", "-----onOpen------>");
    }

    @Override
    public void onMessage (String message) {
        Log.e("JWebSocketClient", "-----onMessage-String--->" + message);
    }

    /**
     * A frame that fails to parse is printed and dropped, so it neither marks unread news nor
     * reaches the chat screen.
     */
    @Override
    public void onMessage(ByteBuffer bytes) {
        super.onMessage(bytes);
        MessageData.ResponseChatInfo msg = null;
        try {
            msg = MessageData.ResponseChatInfo.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        if (msg == null) {
            return;
        }
        Log.e("JWebSocketClient", "-----onMessage-ByteBuffer----->" + msg.toString());
        AppUtil.setHasUnread(true);
        IntentUtils.notifyUnreadNews();
        // Only a return type of 0 plays sound 1, but every parsed message is still marked unread
        // and forwarded.
        if (msg.getReturnType() == 0){
            SoundPlayUtils.play(1);
        }
        IntentUtils.sendMessageToChat(msg);
    }

    @Override
    public void onClose (int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "-----onClose------>");
    }

    @Override
    public void onError (Exception ex) {
        Log.e("JWebSocketClient", "-----onError------>");
    }

    public void reMoveMCallback(){
        mCallback = null;
    }

}
