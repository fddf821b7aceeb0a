/*
 * One filter option with a read-only id and text, where only the selection flag can be changed;
 * the id is a boxed Long and may be null.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

/**
 * 筛选项
 */
public class ItemSelectInfo implements Serializable {

    private Long id;
    private String value;
    private boolean itemSelected;

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
