/*
 * Serializable city id and name plus its AreaInfo list, with getters only.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * 市（含下属区县）
 */
public class CityInfo implements Serializable {

    private long cityId;
    private String city;
    private List<AreaInfo> areas;

    public long getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public List<AreaInfo> getAreas() {
        return areas;
    }

    /**
     * Returns only the city name, for lists that display items through toString.
     */
    @Override
    public String toString() {
        return city;
    }

}
