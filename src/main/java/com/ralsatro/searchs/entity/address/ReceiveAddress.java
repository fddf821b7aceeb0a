/*
 * Read-only Serializable address record in which each place is stored as both a name and an id.
 * The name and the id are independent fields, and nothing here checks that they match.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;

/**
 * 一条收货地址：收货人、电话、省市区（名称和 id）、详细地址
 */
public class ReceiveAddress implements Serializable {

    /**
     * A primitive long, so an address that was never filled has id 0.
     */
    private long receiveAddressId;
    private String receiverName;
    private String mobilePhone;
    private String province;
    private long provinceId;
    private String city;
    private long cityId;
    private String area;
    private long areaId;
    private String address;

    public long getReceiveAddressId() {
        return receiveAddressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getMobilePhone() {
        return mobilePhone;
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
