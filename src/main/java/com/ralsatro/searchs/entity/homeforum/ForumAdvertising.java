/*
 * Read-only wrapper for a list of AdvertisingItem, the same element type that HomeData and
 * AdvertisingData hold.
 */
package com.ralsatro.searchs.entity.homeforum;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

public class ForumAdvertising implements Serializable {

    private List<AdvertisingItem> advertisingItems;

    public List<AdvertisingItem> getAdvertisingItems() {
        return advertisingItems;
    }
}
