/*
 * Serializable holder for one chat message. It stores sender and receiver ids and names, the text,
 * status and type codes, the creation time, and a product's picture, price, name and id. Some
 * fields have only setters, so customerInfoId, senderId, senderCurrentName and every receiver
 * field can be written but not read back through this class.
 */
package com.ralsatro.searchs.chat;

import java.io.Serializable;

/**
 * 聊天消息
 * isMeSend：1 自己发出，0 收到
 */
public class ChatInfo implements Serializable {

    private long chatInfoId;
    private String customerInfoId;
    /**
     * senderType is a primitive int here, while ChatTokenData and CurrentChatInfo keep it as a
     * boxed Integer.
     */
    private int senderType;
    private long senderId;
    /**
     * Boxed Long, so getSenderCurrentId returns null until a value is set. The setter takes a
     * primitive long, so it cannot set null back.
     */
    private Long senderCurrentId;
    private String senderName;
    private String senderCurrentName;
    private long receiverId;
    private String receiverName;
    private long receiverCurrentId;
    private String receiverCurrentName;
    private String content;
    /**
     * status and infoType are unexplained int codes that default to 0 when never set.
     */
    private int status;
    private int infoType;
    /**
     * Defaults to 0 when never set.
     */
    private long createdTimestamp;
    private String productPic;
    /**
     * The product price is kept as a double, so the amount is held in binary floating point.
     */
    private double productPrice;
    private String productName;
    private long productId;
    /**
     * An instance whose isMeSend was never set reads as a received message, because an int field
     * starts at 0.
     */
    private int isMeSend;

    public long getChatInfoId() {
        return chatInfoId;
    }

    public void setChatInfoId(long chatInfoId) {
        this.chatInfoId = chatInfoId;
    }

    public void setCustomerInfoId(String customerInfoId) {
        this.customerInfoId = customerInfoId;
    }

    public int getSenderType() {
        return senderType;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public Long getSenderCurrentId() {
        return senderCurrentId;
    }

    /**
     * The long argument is autoboxed into the Long field.
     */
    public void setSenderCurrentId(long senderCurrentId) {
        this.senderCurrentId = senderCurrentId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderCurrentName(String senderCurrentName) {
        this.senderCurrentName = senderCurrentName;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverCurrentId(long receiverCurrentId) {
        this.receiverCurrentId = receiverCurrentId;
    }

    public void setReceiverCurrentName(String receiverCurrentName) {
        this.receiverCurrentName = receiverCurrentName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getIsMeSend() {
        return isMeSend;
    }

    public void setIsMeSend(int isMeSend) {
        this.isMeSend = isMeSend;
    }
}
