/*
 * Pairs an int code with an untyped payload; there are no setters, so both stay as constructed.
 */
package com.ralsatro.searchs.event;

/**
 * 首页事件：切换标签、刷新、城市选择等
 */
public class MainEvent {

    private int what;
    private Object obj;

    public MainEvent(int what, Object obj) {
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
