/*
 * Aggregates a list of CouponData vouchers, a picVoucherUseInfo String and seven separate
 * MessageData slots, each stored and returned by reference through a getter and setter pair. The
 * message slots are independent fields with no shared logic. Each one is null until its own setter
 * runs, and setting one never touches another.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {
    /**
     * Null until set, and getVouchers hands back the same list object, so changes made through it
     * are seen by every holder of this bean.
     */
    private List<CouponData> vouchers;
    private String picVoucherUseInfo;
    private MessageData message;
    /**
     * The numeric suffixes are part of the field names only, and no code here orders, indexes or
     * iterates over the message slots.
     */
    private MessageData message2;
    private MessageData message3;
    private MessageData message4;
    private MessageData message5;
    private MessageData message30;
    private MessageData message3004;

    public List<CouponData> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<CouponData> vouchers) {
        this.vouchers = vouchers;
    }

    public String getPicVoucherUseInfo() {
        return picVoucherUseInfo;
    }

    public void setPicVoucherUseInfo(String picVoucherUseInfo) {
        this.picVoucherUseInfo = picVoucherUseInfo;
    }

    public MessageData getMessage() {
        return message;
    }

    public void setMessage(MessageData message) {
        this.message = message;
    }

    public MessageData getMessage2() {
        return message2;
    }

    public void setMessage2(MessageData message2) {
        this.message2 = message2;
    }

    public MessageData getMessage3() {
        return message3;
    }

    public void setMessage3(MessageData message3) {
        this.message3 = message3;
    }

    public MessageData getMessage4() {
        return message4;
    }

    public void setMessage4(MessageData message4) {
        this.message4 = message4;
    }

    public MessageData getMessage5() {
        return message5;
    }

    public void setMessage5(MessageData message5) {
        this.message5 = message5;
    }

    public MessageData getMessage30() {
        return message30;
    }

    public void setMessage30(MessageData message30) {
        this.message30 = message30;
    }

    public MessageData getMessage3004() {
        return message3004;
    }

    public void setMessage3004(MessageData message3004) {
        this.message3004 = message3004;
    }
}
