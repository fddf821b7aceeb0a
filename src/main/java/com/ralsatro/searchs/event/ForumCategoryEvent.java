/*
 * Pairs an int code with an untyped payload; there are no setters, so both stay as constructed.
 */
package com.ralsatro.searchs.event;

/**
 * 论坛三级分类事件
 */
public class ForumCategoryEvent {

    private int what;
    private Object obj;

    public ForumCategoryEvent(int what, Object obj) {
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
