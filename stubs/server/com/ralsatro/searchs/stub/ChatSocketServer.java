// Stand-in for the chat web socket (Constant.BASE_WS, the address ChatUtil builds), on
// Java-WebSocket's server. A client connects with ws://HOST:PORT/webSocket?senderType..&senderId..
// &senderCurrentId..&sign..&token.. (a session chatTokenJson.action handed out); a wrong sign or token
// is closed at once. Binary frames are protobuf MessageData.RequestChatInfo:
//   requestType 0: a message; stored in the model, echoed to the sender (returnType 1) and pushed to
//                  the receiver's open connections (returnType 0);
//   requestType 1: receipt of chatInfoId; the message becomes read;
//   requestType 2: the member opened a conversation; its messages to the member become read.
package com.ralsatro.searchs.stub;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralsatro.searchs.chat.MessageData;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ChatSocketServer extends WebSocketServer {

    /** The system property the app reads for the socket's address (ChatUtil). */
    public static final String WS_URL_PROPERTY = "searchs.ws.url";

    private final Model model;
    /** Open connections → the member's senderCurrentId. */
    private final Map<WebSocket, Long> members = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public ChatSocketServer(Model model, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.model = model;
        setReuseAddr(true);
    }

    /** Starts listening (0 = a free port) and waits until the port is bound. */
    public static ChatSocketServer open(Model model, int port) {
        ChatSocketServer server = new ChatSocketServer(model, port);
        server.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("chat socket did not start");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** "ws://127.0.0.1:PORT/webSocket", the value for the searchs.ws.url property. */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/webSocket";
    }

    public void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** How many connections of this member are open now. */
    public int openConnections(long senderCurrentId) {
        int n = 0;
        for (Map.Entry<WebSocket, Long> e : members.entrySet()) {
            if (e.getValue() == senderCurrentId && e.getKey().isOpen()) n++;
        }
        return n;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> q = query(handshake.getResourceDescriptor());
        Model.ChatSession session = null;
        synchronized (model) {
            for (Model.ChatSession c : model.chatSessions) {
                if (c.token != null && c.token.equals(q.get("token")) && c.sign != null && c.sign.equals(q.get("sign"))) {
                    session = c;
                }
            }
        }
        if (session == null) {
            conn.close(CloseFrame.POLICY_VALIDATION, "token无效");
            return;
        }
        members.put(conn, session.senderCurrentId);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        members.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // 只收protobuf的二进制帧
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        Long me = members.get(conn);
        if (me == null) {
            return;
        }
        MessageData.RequestChatInfo request;
        try {
            request = MessageData.RequestChatInfo.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            return;
        }
        switch (request.getRequestType()) {
            case 0:
                deliver(send(me, request));
                break;
            case 1:
                synchronized (model) {
                    for (Model.ChatMessage m : model.chatMessages) {
                        if (m.chatInfoId == request.getChatInfoId() && m.receiverCurrentId == me) {
                            m.status = 7;
                        }
                    }
                }
                break;
            case 2:
                synchronized (model) {
                    for (Model.ChatMessage m : model.chatMessages) {
                        if (m.receiverCurrentId == me && m.senderCurrentId == request.getReceiverCurrentId()) {
                            m.status = 7;
                        }
                    }
                }
                break;
        }
    }

    /** Stores a message the member `me` sent; the sender is the connection's member. */
    private Model.ChatMessage send(long me, MessageData.RequestChatInfo r) {
        synchronized (model) {
            Model.ChatMessage m = new Model.ChatMessage();
            m.chatInfoId = model.newId();
            m.customerInfoId = r.getCustomerInfoId();
            m.senderType = r.getSenderType();
            m.senderId = r.getSenderId();
            m.senderName = r.getSenderName();
            m.senderCurrentId = me;
            m.senderCurrentName = r.getSenderCurrentName();
            m.receiverIdType = r.getReceiverIdType();
            m.receiverId = r.getReceiverId();
            m.receiverName = r.getReceiverName();
            m.receiverCurrentId = r.getReceiverCurrentId();
            m.receiverCurrentName = r.getReceiverCurrentName();
            m.content = r.getContent();
            m.infoType = r.getInfoType();
            m.productId = r.getProductId();
            m.status = 6;
            m.createdTimestamp = r.getCreatedTimestamp() > 0 ? r.getCreatedTimestamp() : System.currentTimeMillis() / 1000;
            model.chatMessages.add(m);
            return m;
        }
    }

    /** Echoes a stored message to its sender's connections and pushes it to its receiver's. */
    public void deliver(Model.ChatMessage m) {
        byte[] echo = response(1, m);
        byte[] incoming = response(0, m);
        for (Map.Entry<WebSocket, Long> e : new HashMap<>(members).entrySet()) {
            if (!e.getKey().isOpen()) continue;
            if (e.getValue() == m.senderCurrentId) {
                e.getKey().send(echo);
            } else if (e.getValue() == m.receiverCurrentId) {
                e.getKey().send(incoming);
            }
        }
    }

    private byte[] response(int returnType, Model.ChatMessage m) {
        return MessageData.ResponseChatInfo.newBuilder()
                .setReturnType(returnType)
                .putMValue("data", chatInfoData(m))
                .build()
                .toByteArray();
    }

    MessageData.ChatInfoData chatInfoData(Model.ChatMessage m) {
        MessageData.ChatInfoData.Builder b = MessageData.ChatInfoData.newBuilder()
                .setChatInfoId(m.chatInfoId)
                .setSenderType(m.senderType)
                .setSenderId(m.senderId)
                .setSenderCurrentId(m.senderCurrentId)
                .setReceiverId(m.receiverId)
                .setReceiverCurrentId(m.receiverCurrentId)
                .setStatus(m.status)
                .setInfoType(m.infoType)
                .setCreatedTimestamp(m.createdTimestamp)
                .setProductId(m.productId);
        if (m.customerInfoId != null) b.setCustomerInfoId(m.customerInfoId);
        if (m.senderCurrentName != null) b.setSenderCurrentName(m.senderCurrentName);
        if (m.receiverName != null) b.setReceiverName(m.receiverName);
        if (m.receiverCurrentName != null) b.setReceiverCurrentName(m.receiverCurrentName);
        if (m.content != null) b.setContent(m.content);
        // a product link draws the product's name, price (yuan) and picture
        Model.Product p;
        synchronized (model) {
            p = model.product(m.productId);
        }
        if (p != null) b.setProductName(p.name).setProductPrice(p.price).setProductPic(p.pic);
        return b.build();
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> q = new HashMap<>();
        int at = resource == null ? -1 : resource.indexOf('?');
        if (at < 0) return q;
        for (String pair : resource.substring(at + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // skipped
            }
        }
        return q;
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }
}
