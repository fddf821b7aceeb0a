/*
 * Read-only two title lines and a total fee; the fee is a double, so it carries binary
 * floating-point rounding.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

/**
 * 德邦配送
 */
public class DepponData implements Serializable {

    private String firstTitle;
    private String secondTitle;
    private double totalFee;

    public String getFirstTitle() {
        return firstTitle;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public double getTotalFee() {
        return totalFee;
    }
}
