/*
 * Wraps the forum adverts that belong to one category tag id in a serializable holder used only
 * through its getters and setters. The setter keeps the caller's list reference, so later changes
 * to that list show through here, and the list is null until set.
 */
package com.ralsatro.searchs.entity.homeforum;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛广告实体类
 */

public class ForumAdvertisingData implements Serializable{
    private List<ForumAdvertising> advertisingInForums; // 广告list
    private long categoryTagId; // 标签Id

    public List<ForumAdvertising> getAdvertisingInForums() {
        return advertisingInForums;
    }

    public void setAdvertisingInForums(List<ForumAdvertising> advertisingInForums) {
        this.advertisingInForums = advertisingInForums;
    }

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public void setCategoryTagId(long categoryTagId) {
        this.categoryTagId = categoryTagId;
    }
}
