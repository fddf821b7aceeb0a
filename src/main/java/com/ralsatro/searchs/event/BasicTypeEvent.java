/*
 * Carries a String code instead of an int, plus an untyped payload, both set once in the
 * constructor.
 */
package com.ralsatro.searchs.event;

/**
 * 类型选择事件：what 为类型名，obj 为 BasicTypeEntity 或 CouponData
 */
public class BasicTypeEvent {

    private String what;
    private Object obj;

    public BasicTypeEvent(String what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public String getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }
}
