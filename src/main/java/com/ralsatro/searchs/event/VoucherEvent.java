/*
 * Carries an int code and a String payload, both set once in the constructor, so getObj needs no
 * cast.
 */
package com.ralsatro.searchs.event;

/**
 * 激活券事件，obj 为激活码
 */
public class VoucherEvent {

    private int what;
    private String obj;

    public VoucherEvent(int what, String obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public String getObj() {
        return obj;
    }
}
