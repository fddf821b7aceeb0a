/*
 * Holds the install section: a title plus a first and a second option object, each its own class,
 * where the first option carries the install fee total in hundredths.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

public class LubanInstallData implements Serializable {
    private String firstTitle;//安装

    /**
     * Null until set, since no default option object is created here.
     */
    private SecondOptionData secondOption;

    private FirstOptionData firstOption;

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public SecondOptionData getSecondOption() {
        return secondOption;
    }

    public void setSecondOption(SecondOptionData secondOption) {
        this.secondOption = secondOption;
    }

    public FirstOptionData getFirstOption() {
        return firstOption;
    }

    public void setFirstOption(FirstOptionData firstOption) {
        this.firstOption = firstOption;
    }
}
