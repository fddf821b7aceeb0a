/*
 * Holds an int code and an Object payload, fixed at construction and exposed only through its two
 * getters.
 */
package com.ralsatro.searchs.event;

/**
 * 会员拓展城市选择事件
 */
public class MembershipCityEvent {

    private int what;
    private Object obj;

    public MembershipCityEvent(int what, Object obj) {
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
