/*
 * Describes one row whose values are chosen at construction; no setters exist.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 个人中心的一行：id、图标、左侧标题、右侧文字、是否显示
 */
public class PersonalItem implements Serializable {

    private int id;
    private int resId;
    private String title;
    private String rightTitle;
    /**
     * Set only by the constructors; a row with visible false still keeps all its other values.
     */
    private boolean visible;

    public PersonalItem(int id, int resId, String title, String rightTitle, boolean visible) {
        this.id = id;
        this.resId = resId;
        this.title = title;
        this.rightTitle = rightTitle;
        this.visible = visible;
    }

    /**
     * Short form for rows without an icon or right-side text: resId stays 0 and rightTitle null,
     * so code that renders rows must handle both.
     */
    public PersonalItem(int id, String title, boolean visible) {
        this.id = id;
        this.title = title;
        this.visible = visible;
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

    public String getRightTitle() {
        return rightTitle;
    }

    public boolean isVisible() {
        return visible;
    }
}
