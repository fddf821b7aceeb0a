/*
 * Read-only Serializable result of address recognition. It holds the contact name and mobile, the
 * province, city and area as both name and id, and the street address. The error flag is kept
 * separately from the data.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;

/**
 * 从粘贴文字里识别出的地址：收货人、电话、省市区和详细地址
 */
public class CopyAddressData implements Serializable {

    /**
     * A primitive boolean, so it reads false when never filled.
     */
    private boolean error;
    private String name;
    private String mobile;
    private String province;
    /**
     * The ids are primitive long and read 0 when never filled.
     */
    private long provinceId;
    private String city;
    private long cityId;
    private String area;
    private long areaId;
    private String address;

    public boolean isError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public String getArea() {
        return area;
    }

    public long getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }
}
