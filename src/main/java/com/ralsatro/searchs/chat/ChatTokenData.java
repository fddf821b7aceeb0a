/*
 * Serializable, read-only holder for chat sign-in data: sender type, ids and names, a sign and a
 * token. All fields are boxed types with no setters, so each getter returns null unless the fields
 * were filled by reflection or deserialization.
 */
package com.ralsatro.searchs.chat;

import java.io.Serializable;

/**
 * 聊天登录凭证
 */
public class ChatTokenData implements Serializable {

    private Integer senderType;
    private Long senderId;
    private String senderName;
    private Long senderCurrentId;
    private String senderCurrentName;
    private String sign;
    private String token;

    public Integer getSenderType() {
        return senderType;
    }

    public Long getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public Long getSenderCurrentId() {
        return senderCurrentId;
    }

    public String getSenderCurrentName() {
        return senderCurrentName;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }
}
