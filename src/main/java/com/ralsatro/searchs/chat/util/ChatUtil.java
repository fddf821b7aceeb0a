/*
 * Builds protobuf RequestChatInfo messages for the chat server and hands them to the shared
 * JWebSocketUtil connection. startSocketClient must run first, because getUri stores the
 * ChatTokenData that the sender-identified builders read, then puts the sender identity into the
 * WebSocket query string. The send methods differ mainly in where the receiver and product fields
 * come from. Where an isFirst flag exists, it switches between a source's plain receiver getters
 * and its ...2 getters. All calls go through one eager singleton, so the token data and callback
 * fields are shared by every caller.
 */
package com.ralsatro.searchs.chat.util;

import android.util.Log;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatInfo;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.chat.CurrentChatInfo;
import com.ralsatro.searchs.chat.MessageData;
import com.ralsatro.searchs.entity.center.CaseCenterDetailsData;
import com.ralsatro.searchs.entity.order.ChatData;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.product.ProductBean;
import com.ralsatro.searchs.entity.product.ProductDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * websocket工具类
 */
public class ChatUtil {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same token data and callback fields.
     */
    static ChatUtil mChatUtil = new ChatUtil();

    public static ChatUtil getInstance() {
        return mChatUtil;
    }

    /**
     * Handed to JWebSocketUtil.initSocketClient at the moment startSocketClient runs; changing it
     * afterwards does not reach a client that is already built.
     */
    MCallback mCallback;
    /**
     * Set only by getUri, so it stays null until startSocketClient has run, and every builder that
     * calls chatTokenData getters throws NullPointerException until then.
     */
    ChatTokenData chatTokenData;

    /**
     * Records the token data as a side effect and returns the full WebSocket address with sender
     * identity, sign and token as query parameters.
     */
    String getUri(ChatTokenData chatTokenData) {

        // Stored before anything else, so later send builders use the same sender identity that
        // this connection was opened with.
        this.chatTokenData = chatTokenData;

        Log.d("聊天","--senderName---->"+this.chatTokenData.getSenderName());
        Log.d("聊天","--senderCurrentName---->"+this.chatTokenData.getSenderCurrentName());

        // Both names start empty so the query still carries every parameter name if encoding
        // fails.
        String senderName = "";
        String senderCurrentName = "";

        try {
            // Only the two names are percent-encoded, so spaces, non-ASCII text and reserved
            // characters in them cannot break the query: "A B&C" becomes "A+B%26C". Type, ids,
            // sign and token are appended unencoded.
            senderName = URLEncoder.encode(this.chatTokenData.getSenderName(), "UTF-8");
            // Encoded separately from senderName: if this call throws, senderName keeps its
            // encoded value and only senderCurrentName stays empty.
            senderCurrentName = URLEncoder.encode(this.chatTokenData.getSenderCurrentName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The exception is only printed, and the connection goes ahead with whichever names
            // stayed empty.
            e.printStackTrace();
        }

        // 地址取 JVM 属性 searchs.ws.url，没有设置时用下面的地址
        String wsUri = System.getProperty("searchs.ws.url", "ws://chat.example:55901/webSocket")
                + "?senderType=" + this.chatTokenData.getSenderType()
                + "&senderId=" + this.chatTokenData.getSenderId()
                + "&senderName=" + senderName
                + "&senderCurrentId=" + this.chatTokenData.getSenderCurrentId()
                + "&senderCurrentName=" + senderCurrentName
                + "&sign=" + this.chatTokenData.getSign()
                + "&token=" + this.chatTokenData.getToken();
        // sign和token不写入日志
        Log.e("JWebSocketClientService", "--WS-->" + wsUri.substring(0, wsUri.indexOf("&sign=")));

        // Parameters come in the fixed order type, id, name, current id, current name, sign,
        // token. The log line above cuts at the first "&sign=", so sign and token must stay after
        // every field that is meant to be logged.
        return wsUri;
    }

    /**
     * Stores the callback and returns this, so a caller can chain
     * getInstance().addMCallback(cb).startSocketClient(data); it must come before
     * startSocketClient to take effect.
     */
    public ChatUtil addMCallback(MCallback mCallback){
        this.mCallback = mCallback;
        return this;
    }

    /**
     * Clears only the callback held by the current JWebSocketClient, while ChatUtil's own field
     * keeps its value, so the next startSocketClient passes the same callback again.
     * JWebSocketUtil dereferences its client here, so a client must exist: after startSocketClient
     * and before close.
     */
    public void reMoveMCallback(){
        JWebSocketUtil.getInstance().reMoveMCallback();
    }

    /**
     * Builds the address, which also stores chatTokenData, then opens a new connection.
     * initSocketClient releases any previous client first, so calling this again replaces the
     * connection instead of adding a second one.
     */
    public void startSocketClient(ChatTokenData chatTokenData){
        JWebSocketUtil.getInstance().url(getUri(chatTokenData)).initSocketClient(mCallback);
    }

    /**
     * When the socket is not open the bytes are not queued: JWebSocketUtil shows a toast and
     * schedules a reconnect, and the message is lost.
     */
    public void sendMsg(byte[] bytes) {
        JWebSocketUtil.getInstance().send(bytes);
    }

    /**
     * Closes the client, cancels the hourly check and drops the client reference. A later send
     * takes the reconnect path, which builds a fresh client from the last stored address.
     */
    public void close() {
        JWebSocketUtil.getInstance().release();
    }

    /**
     * Reconnects the existing client on a background thread only if it is closed, and pushes the
     * next hourly check a full hour ahead. After close the client is null, so nothing reconnects
     * now and the rescheduled check creates a new client an hour later.
     */
    public void reConnec(){
        JWebSocketUtil.getInstance().reconnectWs();
    }

    /**
     * @param msg  内容
     * @param productDetail  商详bean
     */
    public void sendFrom0(String msg,int infoType,int requestType, ProductDetail productDetail,boolean isFirst){

        // productDetail and its product must be non-null, since the product id is copied into
        // either message. Sender fields come from the chatTokenData stored by startSocketClient.
        ProductBean productBean = productDetail.getProduct();

        byte[] bytes;
        // isFirst selects the receiver: true copies getReceiverId, Name, CurrentId and
        // CurrentName, and false copies the ...2 variants. Every other field is the same in both
        // branches.
        if(isFirst){
            // Receiver id type is fixed at 0, and content, info type and request type pass through
            // unchanged. The timestamp is whole seconds: 12345678 ms becomes 12345 after the
            // integer division.
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(productDetail.getReceiverId())
                    .setReceiverName(productDetail.getReceiverName())
                    .setReceiverCurrentId(productDetail.getReceiverCurrentId())
                    .setReceiverCurrentName(productDetail.getReceiverCurrentName())
                    .setInfoType(infoType)
                    .setContent(msg)
                    .setProductId(productBean.getProductId())
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();
        }else{
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(productDetail.getReceiverId2())
                    .setReceiverName(productDetail.getReceiverName2())
                    .setReceiverCurrentId(productDetail.getReceiverCurrentId2())
                    .setReceiverCurrentName(productDetail.getReceiverCurrentName2())
                    .setInfoType(infoType)
                    .setContent(msg)
                    .setProductId(productBean.getProductId())
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();
        }
        sendMsg(bytes);//发送
    }




    /**
     * @param msg  内容
     * @param productDetail  商详bean
     */
    public void sendFromShouQu(String msg,int infoType,int requestType, ProductDetail productDetail,boolean isFirst){

        // Builds exactly the same message as sendFrom0 from the same inputs, including the isFirst
        // receiver choice, so a change to a field mapping in one method is not reflected in the
        // other.
        ProductBean productBean = productDetail.getProduct();

        byte[] bytes;
        if(isFirst){
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(productDetail.getReceiverId())
                    .setReceiverName(productDetail.getReceiverName())
                    .setReceiverCurrentId(productDetail.getReceiverCurrentId())
                    .setReceiverCurrentName(productDetail.getReceiverCurrentName())
                    .setInfoType(infoType)
                    .setContent(msg)
                    .setProductId(productBean.getProductId())
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();
        }else{
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(productDetail.getReceiverId2())
                    .setReceiverName(productDetail.getReceiverName2())
                    .setReceiverCurrentId(productDetail.getReceiverCurrentId2())
                    .setReceiverCurrentName(productDetail.getReceiverCurrentName2())
                    .setInfoType(infoType)
                    .setContent(msg)
                    .setProductId(productBean.getProductId())
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();
        }
        sendMsg(bytes);//发送
    }


    /**
     * @param msg  内容
     * @param chatData  聊天对象信息
     */
    public void sendFromOrderDetail(String msg,int infoType,int requestType,
                                    OrderItemProduct orderItemProduct,ChatData chatData,boolean isFirst){

        // Receivers come from chatData and the product id from orderItemProduct, so both must be
        // non-null. isFirst again picks chatData's plain getters when true and its ...2 getters
        // when false.
        byte[] bytes;
        if(isFirst){
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(chatData.getReceiverId())
                    .setReceiverName(chatData.getReceiverName())
                    .setReceiverCurrentId(chatData.getReceiverCurrentId())
                    .setReceiverCurrentName(chatData.getReceiverCurrentName())
                    .setInfoType(infoType)
                    .setContent(msg)
                    .setProductId(orderItemProduct.getProductId())
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();
        }else{
            // Mirrors the first branch with chatData's ...2 receiver getters; the product id still
            // comes from orderItemProduct.
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(chatData.getReceiverId2())
                    .setReceiverName(chatData.getReceiverName2())
                    .setReceiverCurrentId(chatData.getReceiverCurrentId2())
                    .setReceiverCurrentName(chatData.getReceiverCurrentName2())
                    .setInfoType(infoType)
                    .setContent(msg)
                    .setProductId(orderItemProduct.getProductId())
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();
        }

        sendMsg(bytes);//发送
    }


    /**
     * Uses the same receiver selection from chatData as sendFromOrderDetail, but productId is
     * never set on the builder in either branch.
     */
    public void sendContactUsFromShouQu(String msg,int infoType,int requestType,ChatData chatData,boolean isFirst){
        byte[] bytes;
        if(isFirst){
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(chatData.getReceiverId())
                    .setReceiverName(chatData.getReceiverName())
                    .setReceiverCurrentId(chatData.getReceiverCurrentId())
                    .setReceiverCurrentName(chatData.getReceiverCurrentName())
                    .setInfoType(infoType)
                    .setContent(msg)
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();

        }else{
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(chatData.getReceiverId2())
                    .setReceiverName(chatData.getReceiverName2())
                    .setReceiverCurrentId(chatData.getReceiverCurrentId2())
                    .setReceiverCurrentName(chatData.getReceiverCurrentName2())
                    .setInfoType(infoType)
                    .setContent(msg)
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();
        }
        sendMsg(bytes);//发送
    }







    /**
     * @param msg  发送的文本内容
     * @param currentChatInfo 对方信息
     */
    public void sendFrom1(String msg,int infoType,int requestType, CurrentChatInfo currentChatInfo){
        // Single-branch variant: receivers come straight from currentChatInfo with no isFirst
        // choice, receiver id type is still fixed at 0, and no product id is set.
        sendMsg(MessageData.RequestChatInfo.newBuilder()
                .setRequestType(requestType)
                .setSenderType(chatTokenData.getSenderType())
                .setSenderId(chatTokenData.getSenderId())
                .setSenderName(chatTokenData.getSenderName())
                .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                .setReceiverIdType(0)//没有id类型的话传0
                .setReceiverId(currentChatInfo.getReceiverId())
                .setReceiverName(currentChatInfo.getReceiverName())
                .setReceiverCurrentId(currentChatInfo.getReceiverCurrentId())
                .setReceiverCurrentName(currentChatInfo.getReceiverCurrentName())
                .setInfoType(infoType)
                .setContent(msg)
                .setCustomerInfoId(HomeApp.uuid)
                .setCreatedTimestamp(System.currentTimeMillis()/1000)
                .build()
                .toByteArray());


    }


    /**
     * Unlike the builders above, the receiver id type is copied from data instead of being fixed
     * at 0; no product id is set.
     */
    public void sendFrom3(String msg,int infoType,int requestType, CaseCenterDetailsData data){
        sendMsg(MessageData.RequestChatInfo.newBuilder()
                .setRequestType(requestType)
                .setSenderType(chatTokenData.getSenderType())
                .setSenderId(chatTokenData.getSenderId())
                .setSenderName(chatTokenData.getSenderName())
                .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                .setReceiverIdType(data.getReceiverIdType())
                .setReceiverId(data.getReceiverId())
                .setReceiverName(data.getReceiverName())
                .setReceiverCurrentId(data.getReceiverCurrentId())
                .setReceiverCurrentName(data.getReceiverCurrentName())
                .setInfoType(infoType)
                .setContent(msg)
                .setCustomerInfoId(HomeApp.uuid)
                .setCreatedTimestamp(System.currentTimeMillis()/1000)
                .build()
                .toByteArray());
    }


    /**
     * 按会话id发送请求（请求类型1）
     * @param currentChatInfo 会话信息
     */
    public void sendForService(ChatInfo currentChatInfo){
        // Carries only the request type and chat info id, with no sender, receiver, content or
        // timestamp, so it does not read chatTokenData.
        sendMsg(MessageData.RequestChatInfo.newBuilder()
                .setRequestType(1)
                .setChatInfoId(currentChatInfo.getChatInfoId())
                .build()
                .toByteArray());
    }

    /**
     * 刷新聊天列表
     */
    public void sendForNewList(CurrentChatInfo currentChatInfo){
        // Request type 2 takes the sender identity from currentChatInfo instead of chatTokenData
        // and sets ids and types only, with no names or content. The timestamp is whole seconds,
        // as in the other builders.
        sendMsg(MessageData.RequestChatInfo.newBuilder()
                .setRequestType(2)
                .setSenderType(currentChatInfo.getSenderType())
                .setSenderId(currentChatInfo.getSenderId())
                .setSenderCurrentId(currentChatInfo.getSenderCurrentId())
                .setReceiverId(currentChatInfo.getReceiverId())
                .setReceiverIdType(currentChatInfo.getReceiverIdType())
                .setReceiverCurrentId(currentChatInfo.getReceiverCurrentId())
                .setCreatedTimestamp(System.currentTimeMillis() / 1000)
                .build().toByteArray());
    }

    //--------------------发图片------------------------
    /**
     * 把图片地址发送给客服
     * @param picUrl  图片地址
     */
    public void sendPicToShouQuFrom0(String picUrl, int infoType,int requestType, ProductDetail productDetail){

        Log.d("聊天","---sendPicToShouQuFrom0--1->"+picUrl);

        ProductBean productBean = productDetail.getProduct();

        // The receiver is a fixed id and name written here, not taken from productDetail. The
        // picture URL travels as the content string, and no product id is set.
        byte[] bytes = MessageData.RequestChatInfo.newBuilder()
                .setRequestType(requestType)
                .setSenderType(chatTokenData.getSenderType())
                .setSenderId(chatTokenData.getSenderId())
                .setSenderName(chatTokenData.getSenderName())
                .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                .setReceiverIdType(0)//没有id类型的话传0
                .setReceiverId(25769835427L)
                .setReceiverName("示例客服")
                .setReceiverCurrentId(25769835427L)
                .setReceiverCurrentName("示例客服")
                .setInfoType(infoType)
                .setContent(picUrl)
                .setCustomerInfoId(HomeApp.uuid)
                .setCreatedTimestamp(System.currentTimeMillis()/1000)
                .build()
                .toByteArray();
        sendMsg(bytes);//发送
    }

    /**
     * Picture counterpart of sendContactUsFromShouQu: it uses the same isFirst receiver choice
     * from chatData, puts picUrl in the content, and sets no product id.
     */
    public void sendPicToShouQuFromCenter(String picUrl,int infoType,int requestType,ChatData chatData,boolean isFirst){

        Log.d("聊天","---sendPicToShouQuFromCenter--1->"+picUrl);

        byte[] bytes;
        if(isFirst){
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(chatData.getReceiverId())
                    .setReceiverName(chatData.getReceiverName())
                    .setReceiverCurrentId(chatData.getReceiverCurrentId())
                    .setReceiverCurrentName(chatData.getReceiverCurrentName())
                    .setInfoType(infoType)
                    .setContent(picUrl)
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();

        }else{
            bytes = MessageData.RequestChatInfo.newBuilder()
                    .setRequestType(requestType)
                    .setSenderType(chatTokenData.getSenderType())
                    .setSenderId(chatTokenData.getSenderId())
                    .setSenderName(chatTokenData.getSenderName())
                    .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                    .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                    .setReceiverIdType(0)//没有id类型的话传0
                    .setReceiverId(chatData.getReceiverId2())
                    .setReceiverName(chatData.getReceiverName2())
                    .setReceiverCurrentId(chatData.getReceiverCurrentId2())
                    .setReceiverCurrentName(chatData.getReceiverCurrentName2())
                    .setInfoType(infoType)
                    .setContent(picUrl)
                    .setCustomerInfoId(HomeApp.uuid)
                    .setCreatedTimestamp(System.currentTimeMillis()/1000)
                    .build()
                    .toByteArray();
        }

        sendMsg(bytes);//发送
    }


    /**
     * Builds the same message as sendFrom3, with msg as the content and the receiver id type taken
     * from data.
     */
    public void sendPicToDesignerFromCase(String msg,int infoType,int requestType, CaseCenterDetailsData data){
        sendMsg(MessageData.RequestChatInfo.newBuilder()
                .setRequestType(requestType)
                .setSenderType(chatTokenData.getSenderType())
                .setSenderId(chatTokenData.getSenderId())
                .setSenderName(chatTokenData.getSenderName())
                .setSenderCurrentId(chatTokenData.getSenderCurrentId())
                .setSenderCurrentName(chatTokenData.getSenderCurrentName())
                .setReceiverIdType(data.getReceiverIdType())
                .setReceiverId(data.getReceiverId())
                .setReceiverName(data.getReceiverName())
                .setReceiverCurrentId(data.getReceiverCurrentId())
                .setReceiverCurrentName(data.getReceiverCurrentName())
                .setInfoType(infoType)
                .setContent(msg)
                .setCustomerInfoId(HomeApp.uuid)
                .setCreatedTimestamp(System.currentTimeMillis()/1000)
                .build()
                .toByteArray());
    }

}
