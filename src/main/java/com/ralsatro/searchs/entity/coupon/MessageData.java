/*
 * Read-only message record with an id and content, an optional event with its name and picture,
 * and two prices kept as text.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

/**
 * 弹窗消息
 */
public class MessageData implements Serializable {

    private long messageId;
    private String messageContent;
    /**
     * Unlike messageId this is a boxed Long, so a missing event reads as null rather than 0.
     */
    private Long eventId;
    private String eventName;
    private String eventPic;
    /**
     * Prices are stored as strings, not numbers, so no arithmetic or formatting happens here.
     */
    private String commercePrice;
    private String postCouponPrice;

    public long getMessageId() {
        return messageId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Long getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventPic() {
        return eventPic;
    }

    public String getCommercePrice() {
        return commercePrice;
    }

    public String getPostCouponPrice() {
        return postCouponPrice;
    }
}
