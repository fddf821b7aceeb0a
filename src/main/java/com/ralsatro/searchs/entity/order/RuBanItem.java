/*
 * Groups a caption with a list of entries; it has a no-arg constructor and setters, so callers can
 * build a group in code.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 鲁班通知分组：标题和通知列表
 */
public class RuBanItem implements Serializable {

    private String text;
    private List<RuBanInfo> rubanlist;

    public RuBanItem() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<RuBanInfo> getRubanlist() {
        return rubanlist;
    }

    /**
     * Keeps the given list reference, so later changes to that list show through this item.
     */
    public void setRubanlist(List<RuBanInfo> rubanlist) {
        this.rubanlist = rubanlist;
    }
}
