/*
 * One filter choice built through its constructor from a name, id, type and value. Only the id,
 * the value and the select flag can be read, and select is the only field that changes afterwards.
 */
package com.ralsatro.searchs.entity.filter;

import java.io.Serializable;

/**
 * 筛选项
 */
public class FilterItem implements Serializable {

    private String name;
    private long id;
    private int type;
    private String value;
    /**
     * The constructor does not set this, so each new item starts unselected.
     */
    private boolean select;

    public FilterItem(String name, long id, int type, String value) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
