/*
 * Carries an int code and an untyped payload, both set once in the constructor and read back
 * through getters.
 */
package com.ralsatro.searchs.event;

/**
 * 收货地址事件
 */
public class AddressEvent {

    private int what;
    private Object obj;

    public AddressEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }
}
