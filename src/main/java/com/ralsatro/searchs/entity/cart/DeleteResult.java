/*
 * Carries a single int field, needRefresh, which reads 0 until its setter is called.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

public class DeleteResult implements Serializable {

    private int needRefresh;

    public int getNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(int needRefresh) {
        this.needRefresh = needRefresh;
    }
}
