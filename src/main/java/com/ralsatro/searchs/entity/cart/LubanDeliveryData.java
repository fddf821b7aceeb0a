/*
 * Holds a delivery option: a first title, a delivery total stored in hundredths, and a second
 * title.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

public class LubanDeliveryData implements Serializable {

    private String firstTitle; // 送至
    private double lubanDeliveryTotalPrice;//送至价格
    private String secondTitle;//楼层

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    /**
     * Double division by 100 keeps the fraction, so a stored 800.0 returns 8.0 and 1550.0 returns
     * 15.5, while the setter takes the raw hundredths.
     */
    public double getLubanDeliveryTotalPrice() {
        return lubanDeliveryTotalPrice/100;
    }

    public void setLubanDeliveryTotalPrice(double lubanDeliveryTotalPrice) {
        this.lubanDeliveryTotalPrice = lubanDeliveryTotalPrice;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }
}
