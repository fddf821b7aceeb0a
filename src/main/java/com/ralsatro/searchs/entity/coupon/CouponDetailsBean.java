/*
 * Pairs one CouponData voucher with a list of CouponRecordBean entries. Both are null until set
 * and are kept by reference.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponDetailsBean implements Serializable {
    private CouponData voucher;
    /**
     * Each record's amounts are read through CouponRecordBean getters, which apply their own
     * division by 100.
     */
    private List<CouponRecordBean> orderVoucherUsedRecords;

    public CouponData getVoucher() {
        return voucher;
    }

    public void setVoucher(CouponData voucher) {
        this.voucher = voucher;
    }

    public List<CouponRecordBean> getOrderVoucherUsedRecords() {
        return orderVoucherUsedRecords;
    }

    public void setOrderVoucherUsedRecords(List<CouponRecordBean> orderVoucherUsedRecords) {
        this.orderVoucherUsedRecords = orderVoucherUsedRecords;
    }
}
