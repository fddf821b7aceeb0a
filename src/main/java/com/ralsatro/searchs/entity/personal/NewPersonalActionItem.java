/*
 * Entry whose three values are fixed by its only constructor; there are no setters, so changing an
 * entry means building a new one.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 我的页面的功能入口：id、图标、标题
 */
public class NewPersonalActionItem implements Serializable {

    private int id;
    private int resId;
    private String title;

    public NewPersonalActionItem(int id, int resId, String title) {
        this.id = id;
        this.resId = resId;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
