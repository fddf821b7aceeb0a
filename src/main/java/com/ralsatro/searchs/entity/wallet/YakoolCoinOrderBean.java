/*
 * Serializable pairing of an order id string with a nested YakoolCoinOrderInfo, both null until
 * set.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

public class YakoolCoinOrderBean implements Serializable {

    /**
     * A String, while YakoolCoinOrderInfo keeps its own long yakoolCoinOrderId; this class neither
     * converts between them nor keeps them in step.
     */
    private String yakoolCoinOrderId;
    private YakoolCoinOrderInfo yakoolCoinOrder;

    public String getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(String yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public YakoolCoinOrderInfo getYakoolCoinOrder() {
        return yakoolCoinOrder;
    }

    public void setYakoolCoinOrder(YakoolCoinOrderInfo yakoolCoinOrder) {
        this.yakoolCoinOrder = yakoolCoinOrder;
    }
}
