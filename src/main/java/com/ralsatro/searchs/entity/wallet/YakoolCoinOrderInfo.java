/*
 * Serializable record of one order, with three timestamps, several long ids, a quantity, a source
 * code, a total amount, a description, two names and int codes for failure status, payment mode,
 * status and type. Only getTotalAmount changes its value on the way out, dividing by 100 as a
 * double, while every other accessor passes its field through unchanged. totalAmountString is a
 * separate field that no method derives from totalAmount.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

public class YakoolCoinOrderInfo implements Serializable {

        /**
         * Long and int fields default to 0 and String fields to null when never set, so a 0 read
         * back may simply mean the value was never assigned.
         */
        private long createTimestamp;
        private long effectTimestamp;
        private long failureTimestamp;
        private long operatFivePerUserId;
        private long productId;
        private long quantity;
        /**
         * Held as a long code rather than text, and the class gives no meaning to its values.
         */
        private long source;
        private long targetAccountId;
        /**
         * Stored unscaled as a double; getTotalAmount divides it by 100 on every read.
         */
        private double totalAmount;
        private long yakoolCoinHistoryFk;
        private long yakoolCoinOrderId;
        private String operatFivePerUserName;
        private String orderDescription;
        private String ordererName;
        private long ordererId;

        /**
         * These four int codes default to 0, and the class attaches no meaning to any number, so
         * mapping them to labels is left to callers.
         */
        private int failureStatus;
        private int paymentMode;
        private int status;
        private int type;
        /**
         * Not derived from totalAmount; a caller that changes one must also set the other to keep
         * them consistent.
         */
        private String totalAmountString;

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getEffectTimestamp() {
        return effectTimestamp;
    }

    public void setEffectTimestamp(long effectTimestamp) {
        this.effectTimestamp = effectTimestamp;
    }

    public long getFailureTimestamp() {
        return failureTimestamp;
    }

    public void setFailureTimestamp(long failureTimestamp) {
        this.failureTimestamp = failureTimestamp;
    }

    public long getOperatFivePerUserId() {
        return operatFivePerUserId;
    }

    public void setOperatFivePerUserId(long operatFivePerUserId) {
        this.operatFivePerUserId = operatFivePerUserId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getSource() {
        return source;
    }

    public void setSource(long source) {
        this.source = source;
    }

    public long getTargetAccountId() {
        return targetAccountId;
    }

    public void setTargetAccountId(long targetAccountId) {
        this.targetAccountId = targetAccountId;
    }

    public double getTotalAmount() {
        // For a stored 2599 this returns about 25.99, not exact because it is a double, while the
        // field itself keeps 2599.
        return totalAmount/100d;
    }

    public void setTotalAmount(double totalAmount) {
        // Takes the unscaled value, so passing getTotalAmount's result here would store a
        // hundredth of the original amount.
        this.totalAmount = totalAmount;
    }

    public long getYakoolCoinHistoryFk() {
        return yakoolCoinHistoryFk;
    }

    public void setYakoolCoinHistoryFk(long yakoolCoinHistoryFk) {
        this.yakoolCoinHistoryFk = yakoolCoinHistoryFk;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public String getOperatFivePerUserName() {
        return operatFivePerUserName;
    }

    public void setOperatFivePerUserName(String operatFivePerUserName) {
        this.operatFivePerUserName = operatFivePerUserName;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getOrdererName() {
        return ordererName;
    }

    public void setOrdererName(String ordererName) {
        this.ordererName = ordererName;
    }

    public long getOrdererId() {
        return ordererId;
    }

    public void setOrdererId(long ordererId) {
        this.ordererId = ordererId;
    }

    public int getFailureStatus() {
        return failureStatus;
    }

    public void setFailureStatus(int failureStatus) {
        this.failureStatus = failureStatus;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public void setTotalAmountString(String totalAmountString) {
        this.totalAmountString = totalAmountString;
    }
}
