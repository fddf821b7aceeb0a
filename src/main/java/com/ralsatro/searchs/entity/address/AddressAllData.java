/*
 * Serializable wrapper for the whole address tree: each ProvinceInfo holds its CityInfo list, and
 * each CityInfo holds its AreaInfo list.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * 全部省市区，省下含市、市下含区
 */
public class AddressAllData implements Serializable {

    private List<ProvinceInfo> province;

    public List<ProvinceInfo> getProvince() {
        return province;
    }
}
