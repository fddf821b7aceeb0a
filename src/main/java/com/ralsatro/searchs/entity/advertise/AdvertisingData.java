/*
 * Holds a list of AdvertisingItem entries behind a plain getter and setter; the list reference is
 * stored and returned as given, without copying.
 */
package com.ralsatro.searchs.entity.advertise;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播广告
 */
public class AdvertisingData implements Serializable {

    private List<AdvertisingItem> advertisingItems;

    public List<AdvertisingItem> getAdvertisingItems() {
        return advertisingItems;
    }

    public void setAdvertisingItems(List<AdvertisingItem> advertisingItems) {
        this.advertisingItems = advertisingItems;
    }
}
