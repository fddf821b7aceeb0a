/*
 * Top level of the address tree: a province id and name with its CityInfo list, with getters only.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * 省（含下属城市）
 */
public class ProvinceInfo implements Serializable {

    private long provinceId;
    private String province;
    private List<CityInfo> cities;

    public long getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }

    public List<CityInfo> getCities() {
        return cities;
    }

    /**
     * Returns only the province name, so the object can be shown directly wherever items are
     * rendered with toString.
     */
    @Override
    public String toString() {
        return province;
    }

}
