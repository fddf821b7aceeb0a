/*
 * Wraps a single page-data object for serialization, exposing it through one getter and setter
 * that pass the reference through unchanged; it is null until set.
 */
package com.ralsatro.searchs.entity.newHome2;

import java.io.Serializable;

public class RechargeRecordData implements Serializable {
    private YakoolCoinOrderRechargeData yakoolCoinOrderDataPage;

    public YakoolCoinOrderRechargeData getYakoolCoinOrderDataPage() {
        return yakoolCoinOrderDataPage;
    }

    public void setYakoolCoinOrderDataPage(YakoolCoinOrderRechargeData yakoolCoinOrderDataPage) {
        this.yakoolCoinOrderDataPage = yakoolCoinOrderDataPage;
    }
}
