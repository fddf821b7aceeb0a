/*
 * Carries an int code and an Object payload set once in the constructor, so receivers must cast
 * getObj.
 */
package com.ralsatro.searchs.event;

/**
 * 发票信息事件，obj 为 InvoiceForm
 */
public class InvoiceEvent {

    private int what;
    private Object obj;

    public InvoiceEvent(int what, Object obj) {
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
