/*
 * Mutable holder for two receiver slots, each with its own id and name plus a current id and name.
 * Every field has a getter and setter and starts null.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 发起聊天的对象：两组接收方（id、名称）及各自当前客服（id、名称）
 */
public class ChatData implements Serializable {

    /**
     * The ids are boxed Longs, so an unset id is null and must be checked before unboxing to long.
     */
    private Long receiverId;
    private String receiverName;
    private Long receiverCurrentId;
    private String receiverCurrentName;
    /**
     * The second slot mirrors the first field for field. Nothing here requires it to be filled
     * when the first one is, and nothing keeps the two slots from holding the same values.
     */
    private Long receiverId2;
    private String receiverName2;
    private Long receiverCurrentId2;
    private String receiverCurrentName2;

    /**
     * This explicit no-argument constructor is the only one, so instances start empty and are
     * filled through the setters.
     */
    public ChatData() {
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public Long getReceiverCurrentId() {
        return receiverCurrentId;
    }

    public void setReceiverCurrentId(Long receiverCurrentId) {
        this.receiverCurrentId = receiverCurrentId;
    }

    public String getReceiverCurrentName() {
        return receiverCurrentName;
    }

    public void setReceiverCurrentName(String receiverCurrentName) {
        this.receiverCurrentName = receiverCurrentName;
    }

    public Long getReceiverId2() {
        return receiverId2;
    }

    public void setReceiverId2(Long receiverId2) {
        this.receiverId2 = receiverId2;
    }

    public String getReceiverName2() {
        return receiverName2;
    }

    public void setReceiverName2(String receiverName2) {
        this.receiverName2 = receiverName2;
    }

    public Long getReceiverCurrentId2() {
        return receiverCurrentId2;
    }

    public void setReceiverCurrentId2(Long receiverCurrentId2) {
        this.receiverCurrentId2 = receiverCurrentId2;
    }

    public String getReceiverCurrentName2() {
        return receiverCurrentName2;
    }

    public void setReceiverCurrentName2(String receiverCurrentName2) {
        this.receiverCurrentName2 = receiverCurrentName2;
    }
}
