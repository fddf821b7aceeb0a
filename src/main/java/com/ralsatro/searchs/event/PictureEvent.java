/*
 * Pairs an int code with an untyped payload; there are no setters, so both stay as constructed.
 */
package com.ralsatro.searchs.event;

/**
 * 图片选择/上传事件，obj 为图片列表
 */
public class PictureEvent {

    private int what;
    private Object obj;

    public PictureEvent(int what, Object obj) {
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
