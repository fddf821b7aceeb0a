/*
 * Mutable title text with a count; num is a boxed Integer, so it may be null, and unboxing it
 * without a check would throw.
 */
package com.ralsatro.searchs.entity.building;

import java.io.Serializable;

public class BuildingTitle implements Serializable {

    private String title;
    private Integer num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
