/*
 * Read-only bundle of two lists, HomeForumItem forums and AdvertisingItem entries; either may be
 * null, so code that iterates them needs a null check.
 */
package com.ralsatro.searchs.entity.home;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */
public class HomeData implements Serializable {

    private List<HomeForumItem> forums;
    private List<AdvertisingItem> advertisingItems;

    public List<HomeForumItem> getForums() {
        return forums;
    }

    public List<AdvertisingItem> getAdvertisingItems() {
        return advertisingItems;
    }
}
