/*
 * Holds one message as read-only values; the numeric fields are primitives, so absent ones read as
 * 0.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 消息：类型、标题、描述、内容、时间，unread 为 1 时有未读，unreadNum 为未读数
 */
public class NewsListInfo implements Serializable {

    private long messageId;
    private int messageType;
    private String title;
    private String description;
    private String messageContent;
    /**
     * Kept as a raw long; turning it into a date is left to callers.
     */
    private long createdTimestamp;
    private String yingshiAlarmPic;
    /**
     * unread and unreadNum are separate fields with no check tying them together, so a caller may
     * see unread 0 while unreadNum is above 0.
     */
    private int unread;
    private int unreadNum;

    public long getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getYingshiAlarmPic() {
        return yingshiAlarmPic;
    }

    public int getUnread() {
        return unread;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
