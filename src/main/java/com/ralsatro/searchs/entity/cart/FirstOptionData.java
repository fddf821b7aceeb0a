/*
 * Holds an install fee total stored in hundredths, plus a second title string.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

public class FirstOptionData implements Serializable {

    private double lubanInstallTotalPrice;//安装费总价
    private String secondTitle;//安装

    /**
     * Divides a double, so the fraction is kept: a stored 12345.0 returns 123.45.
     */
    public double getLubanInstallTotalPrice() {
        return lubanInstallTotalPrice/100;
    }

    public void setLubanInstallTotalPrice(double lubanInstallTotalPrice) {
        this.lubanInstallTotalPrice = lubanInstallTotalPrice;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }
}
