/*
 * Pairs an int code with an untyped payload; neither changes after construction.
 */
package com.ralsatro.searchs.event;

/**
 * 美图事件
 */
public class MitoEvent {

    private int what;
    private Object obj;

    public MitoEvent(int what, Object obj) {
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
