/*
 * Pairs an int code with an untyped payload; there are no setters, so both stay as constructed.
 */
package com.ralsatro.searchs.event;

/**
 * 列表滚动事件
 */
public class ScrollEvent {

    private int what;
    private Object obj;

    public ScrollEvent(int what, Object obj) {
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
