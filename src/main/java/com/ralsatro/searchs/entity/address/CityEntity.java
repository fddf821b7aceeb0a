/*
 * Mutable Serializable city record holding the parent province's name and id, the city's name and
 * id, and an area name. Unlike CityInfo, it has setters and an explicit no-argument constructor.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;

/**
 * 市：所属省、市名和 id、选中的区
 */
public class CityEntity implements Serializable {

    private String province;
    /**
     * The ids are primitive long, so an unset id reads 0 rather than null.
     */
    private long provinceId;
    private String city;
    private long cityId;
    /**
     * Only the area's name is stored here, with no matching area id.
     */
    private String area;

    public CityEntity() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
