/*
 * Carries an int code and an untyped payload plus optional extras; which extras get values depends
 * on the constructor used, and the others stay null.
 */
package com.ralsatro.searchs.event;

/**
 * 购物车事件：obj 为 PurchaseProduct 或 CartMinutia；
 * goodType 为商品类型（1期货，2现货）或列表位置；num/price 用于改价、改数量
 */
public class CartEvent {

    private int what;
    private Object obj;
    private Integer goodType;
    private String num;
    private String price;

    /**
     * Leaves num and price null.
     */
    public CartEvent(int what, Object obj, Integer goodType) {
        this.what = what;
        this.obj = obj;
        this.goodType = goodType;
    }

    /**
     * Leaves goodType null, so getGoodType must be null-checked before unboxing it to int.
     */
    public CartEvent(int what, Object obj, String num, String price) {
        this.what = what;
        this.obj = obj;
        this.num = num;
        this.price = price;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }

    public Integer getGoodType() {
        return goodType;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
