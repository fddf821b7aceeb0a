/*
 * Serializable wrapper around a list of CityEntity, read through getCities.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * 某省的城市列表
 */
public class AddressCityData implements Serializable {

    private List<CityEntity> cities;

    public List<CityEntity> getCities() {
        return cities;
    }
}
