/*
 * Carries one payment id, 0 until set; the field is public, so it can be written without
 * setPaymentId.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class MergePaymentInfo implements Serializable {

    public long paymentId;

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }
}
