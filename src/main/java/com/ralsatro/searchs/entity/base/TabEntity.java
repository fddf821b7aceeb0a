/*
 * Implements the FlycoTabLayout CustomTabEntity contract, returning a title and two icon ints set
 * once in the constructor; the tab layout reads them to draw each tab in its selected and
 * unselected state.
 */
package com.ralsatro.searchs.entity.base;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签栏的一项：标题、选中图标、未选中图标
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    /**
     * There are no setters, so a tab's title and icons are fixed after construction.
     */
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
