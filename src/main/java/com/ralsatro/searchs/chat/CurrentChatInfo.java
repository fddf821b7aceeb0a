/*
 * Serializable, read-only holder for one conversation. It carries sender and receiver identities,
 * the unread count, the last-modified time, the newest message text and the list of ChatInfo
 * messages.
 */
package com.ralsatro.searchs.chat;

import java.io.Serializable;
import java.util.List;

/**
 * 会话
 * receiverIdType：0 店铺，1 客服
 */
public class CurrentChatInfo implements Serializable {

    private Integer senderType;
    /**
     * The boxed ids may be null, and unboxing a null into a long throws NullPointerException.
     */
    private Long senderId;
    private Long senderCurrentId;
    /**
     * If this field is never filled, it reads as 0, which is the shop value.
     */
    private int receiverIdType;
    private Long receiverId;
    private String receiverName;
    private Long receiverCurrentId;
    private String receiverCurrentName;
    /**
     * noReadNum is a primitive int and reads 0 when never filled.
     */
    private int noReadNum;
    private long lastModifiedTimestamp;
    private String newChatInfo;
    /**
     * getChatInfoes returns the stored list itself, or null if none was filled.
     */
    private List<ChatInfo> chatInfoes;

    public Integer getSenderType() {
        return senderType;
    }

    public Long getSenderId() {
        return senderId;
    }

    public Long getSenderCurrentId() {
        return senderCurrentId;
    }

    public int getReceiverIdType() {
        return receiverIdType;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Long getReceiverCurrentId() {
        return receiverCurrentId;
    }

    public String getReceiverCurrentName() {
        return receiverCurrentName;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public String getNewChatInfo() {
        return newChatInfo;
    }

    public List<ChatInfo> getChatInfoes() {
        return chatInfoes;
    }
}
