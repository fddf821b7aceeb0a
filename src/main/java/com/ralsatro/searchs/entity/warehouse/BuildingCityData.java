/*
 * Wraps the list of cities; getCityDesign returns null when it is unset.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘筛选的市列表
 */
public class BuildingCityData implements Serializable {

    private List<City> cityDesign;

    public List<City> getCityDesign() {
        return cityDesign;
    }
}
