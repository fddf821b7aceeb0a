/*
 * Holds a city name and id that are set by the constructor, plus a third id read through a getter.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;

/**
 * 楼盘筛选用的市：名称、id 和所属小区 id
 */
public class City implements Serializable {

    private String modelHomeCityName;
    private Long modelHomeCityId;
    /**
     * No constructor parameter or setter assigns this, so on a City built through the constructor
     * it stays null unless other code writes the field.
     */
    private Long modelHomeCommunityId;

    public City(String modelHomeCityName, Long modelHomeCityId) {
        this.modelHomeCityName = modelHomeCityName;
        this.modelHomeCityId = modelHomeCityId;
    }

    public String getModelHomeCityName() {
        return modelHomeCityName;
    }

    public Long getModelHomeCityId() {
        return modelHomeCityId;
    }

    public Long getModelHomeCommunityId() {
        return modelHomeCommunityId;
    }
}
