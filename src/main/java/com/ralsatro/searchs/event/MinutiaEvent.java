/*
 * Carries an int code, a typed MinutiaCombinate, a quantity and a goods type, all four set once in
 * the constructor.
 */
package com.ralsatro.searchs.event;

import com.ralsatro.searchs.entity.product.MinutiaCombinate;

/**
 * 规格选择事件：选中的规格组合、数量和商品类型（1期货，2现货）
 */
public class MinutiaEvent {

    private int what;
    private MinutiaCombinate obj;
    private int num;
    private int goodType;

    /**
     * num and goodType are primitives, so unlike the goodType in CartEvent they can never be null.
     */
    public MinutiaEvent(int what, MinutiaCombinate obj, int num, int goodType) {
        this.what = what;
        this.obj = obj;
        this.num = num;
        this.goodType = goodType;
    }

    public int getWhat() {
        return what;
    }

    public MinutiaCombinate getObj() {
        return obj;
    }

    public int getNum() {
        return num;
    }

    public int getGoodType() {
        return goodType;
    }
}
