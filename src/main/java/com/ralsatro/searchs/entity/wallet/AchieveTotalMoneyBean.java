/*
 * Holds two double amounts read-only; both read 0.0 when unset, and doubles may need rounding
 * before display.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

/**
 * 充值金额及到账总额
 */
public class AchieveTotalMoneyBean implements Serializable {

    private double totalAmount;
    private double amount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getAmount() {
        return amount;
    }
}
