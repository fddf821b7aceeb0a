/*
 * Serializable wrapper that holds one YakoolCoinOrderData. It is reachable only through its
 * accessors and is null until set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class VipCardRecordData implements Serializable {

    private YakoolCoinOrderData yakoolCoinOrderDataPage;

    public YakoolCoinOrderData getYakoolCoinOrderDataPage() {
        return yakoolCoinOrderDataPage;
    }

    public void setYakoolCoinOrderDataPage(YakoolCoinOrderData yakoolCoinOrderDataPage) {
        this.yakoolCoinOrderDataPage = yakoolCoinOrderDataPage;
    }
}
