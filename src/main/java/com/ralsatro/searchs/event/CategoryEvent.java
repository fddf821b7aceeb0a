/*
 * Carries an int code and an Object payload set once in the constructor, so receivers must cast
 * getObj.
 */
package com.ralsatro.searchs.event;

/**
 * 分类筛选事件，obj 为 Attribute
 */
public class CategoryEvent {

    private int what;
    private Object obj;

    public CategoryEvent(int what, Object obj) {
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
