/*
 * Mutable heading text plus a list of CityMapInfo; the setter keeps the caller's list reference
 * rather than copying it.
 */
package com.ralsatro.searchs.entity.member;

import java.io.Serializable;
import java.util.List;

public class CityItem implements Serializable {

    private String text;
    private List<CityMapInfo> cityList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<CityMapInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityMapInfo> cityList) {
        this.cityList = cityList;
    }
}
