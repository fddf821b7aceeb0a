/*
 * Serializable carrier for one pay-up timestamp, a public long that reads 0 until set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class PurchaseOrderInfo implements Serializable {
    
    public long payupTimestamp;

    public long getPayupTimestamp() {
        return payupTimestamp;
    }

    public void setPayupTimestamp(long payupTimestamp) {
        this.payupTimestamp = payupTimestamp;
    }
    
    

}
