/*
 * Serializable pair of a voucher denomination, held as an int, and a payment amount kept as a
 * preformatted string. No arithmetic or conversion is done on either value here.
 */
package com.ralsatro.searchs.entity.ally;

import java.io.Serializable;

public class VoucherRechargeData implements Serializable {
    private int denomination;
    private String payAmountString;

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public String getPayAmountString() {
        return payAmountString;
    }

    public void setPayAmountString(String payAmountString) {
        this.payAmountString = payAmountString;
    }
}
