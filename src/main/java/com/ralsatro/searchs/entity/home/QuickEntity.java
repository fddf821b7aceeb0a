/*
 * Pairs a title with an int background resource, plus an optional position index, for one forum
 * quick entry. The two-argument constructor leaves quickIndex at 0, so code that needs the index
 * must use the three-argument constructor or setQuickIndex. No serialVersionUID is declared, so
 * Java derives one from the class shape.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;

/**
 * 论坛的快照名称以及背景图
 */


public class QuickEntity implements Serializable {
    private int quickIndex;
    private String title;
    private int backgroundRes;

    public QuickEntity() {
    }

    public QuickEntity(String title, int backgroundRes) {
        this.title = title;
        this.backgroundRes = backgroundRes;
    }

    public QuickEntity(int quickIndex, String title, int backgroundRes) {
        this.quickIndex = quickIndex;
        this.title = title;
        this.backgroundRes = backgroundRes;
    }

    public int getQuickIndex() {
        return quickIndex;
    }

    public void setQuickIndex(int quickIndex) {
        this.quickIndex = quickIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
