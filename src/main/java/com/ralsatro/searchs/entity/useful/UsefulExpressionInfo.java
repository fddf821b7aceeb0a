/*
 * Serializable record of one saved text expression with its id, creator id, creation time and an
 * order number, all numbers held as long. Accessors copy values straight in and out. The class
 * does no sorting itself, so any ordering by orderNo is left to callers.
 */
package com.ralsatro.searchs.entity.useful;

import java.io.Serializable;

public class UsefulExpressionInfo implements Serializable {
    private long createdTimestamp;
    private long creatorId;
    private String expression;
    private long expressionId;
    /**
     * Defaults to 0 when never set, so entries that were never given a position all share 0.
     */
    private long orderNo;

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public long getExpressionId() {
        return expressionId;
    }

    public void setExpressionId(long expressionId) {
        this.expressionId = expressionId;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
}
