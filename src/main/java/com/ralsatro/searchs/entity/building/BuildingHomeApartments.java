/*
 * Holds a city name and a community name. The one-argument constructor sets only the community
 * name and leaves the city name null, and only the community name can be changed later.
 */
package com.ralsatro.searchs.entity.building;

import java.io.Serializable;

/**
 * 楼盘
 */
public class BuildingHomeApartments implements Serializable {

    private String modelHomeCityName;
    private String modelHomeCommunityName;

    public BuildingHomeApartments() {
    }

    public BuildingHomeApartments(String modelHomeCommunityName) {
        this.modelHomeCommunityName = modelHomeCommunityName;
    }

    public String getModelHomeCityName() {
        return modelHomeCityName;
    }

    public String getModelHomeCommunityName() {
        return modelHomeCommunityName;
    }

    public void setModelHomeCommunityName(String modelHomeCommunityName) {
        this.modelHomeCommunityName = modelHomeCommunityName;
    }
}
