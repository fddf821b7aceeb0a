/*
 * Pairs a boxed Long id with a city name, both fixed at construction; the argument order is id
 * first, then name, unlike City.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;

/**
 * 门店筛选用的市：id 和名称
 */
public class CityData implements Serializable {

    private Long cityId;
    private String city;

    public CityData(Long cityId, String city) {
        this.cityId = cityId;
        this.city = city;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }
}
