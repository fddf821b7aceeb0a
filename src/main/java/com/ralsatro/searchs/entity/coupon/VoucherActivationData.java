/*
 * Pairs one CouponData voucher with a list of ActiveMemberInfo entries, each held by reference and
 * null until set.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class VoucherActivationData implements Serializable {
    private CouponData voucher;
    /**
     * The list is stored and returned as the same object, so every caller that holds it shares it.
     */
    private List<ActiveMemberInfo> activeMembers;

    public CouponData getVoucher() {
        return voucher;
    }

    public void setVoucher(CouponData voucher) {
        this.voucher = voucher;
    }

    public List<ActiveMemberInfo> getActiveMembers() {
        return activeMembers;
    }

    public void setActiveMembers(List<ActiveMemberInfo> activeMembers) {
        this.activeMembers = activeMembers;
    }
}
