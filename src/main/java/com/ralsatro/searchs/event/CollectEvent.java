/*
 * Pairs an int code with an untyped payload; there are no setters, so both stay as constructed.
 */
package com.ralsatro.searchs.event;

/**
 * 收藏列表刷新事件，what 为收藏类型
 */
public class CollectEvent {

    private int what;
    private Object obj;

    public CollectEvent(int what, Object obj) {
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
