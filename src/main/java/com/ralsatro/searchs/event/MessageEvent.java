/*
 * Carries an int code and an untyped payload, both set once in the constructor and read back
 * through getters.
 */
package com.ralsatro.searchs.event;

/**
 * 个人信息/消息事件
 */
public class MessageEvent {

    private int what;
    private Object obj;

    public MessageEvent(int what, Object obj) {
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
