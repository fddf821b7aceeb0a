/*
 * Holds an int code and an Object payload, fixed at construction and exposed only through two
 * getters.
 */
package com.ralsatro.searchs.event;

/**
 * 我的订单刷新事件
 */
public class MyOrderEvent {

    private int what;
    private Object obj;

    public MyOrderEvent(int what, Object obj) {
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
