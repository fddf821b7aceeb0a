/*
 * Serializable wrapper holding one VoucherBatchInfo reference behind a getter and setter; the
 * reference stays null until set.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

public class VoucherInfo implements Serializable {

    public VoucherBatchInfo voucherBatch;//卡券批次

    public VoucherBatchInfo getVoucherBatch() {
        return voucherBatch;
    }

    public void setVoucherBatch(VoucherBatchInfo voucherBatch) {
        this.voucherBatch = voucherBatch;
    }
}
