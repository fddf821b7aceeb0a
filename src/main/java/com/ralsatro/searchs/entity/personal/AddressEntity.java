/*
 * Represents an editable delivery address that stores the name and the id side by side for
 * province, city and area, with a getter and setter for every field. The six-argument constructor
 * fills only the text fields, so the ids and receiveAddressId stay 0 and usual stays 0 until they
 * are set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 收货地址：收货人、电话、省市区（名称和 id）、详细地址，usual 为 1 时是默认地址
 */
public class AddressEntity implements Serializable {

    private long receiveAddressId;
    private String receiverName;
    private String mobilePhone;
    private String province;
    /**
     * Each id is a primitive long, so an unset id reads as 0 rather than null; names and ids are
     * set independently and nothing keeps them in step.
     */
    private long provinceId;
    private String city;
    private long cityId;
    private String area;
    private long areaId;
    private String address;
    /**
     * Both constructors leave this at 0, so a new address is not marked as the default until
     * setUsual is called.
     */
    private int usual;

    public AddressEntity() {
    }

    /**
     * Parameters run address, area, city, province, then name and phone, the reverse of the field
     * order for the location parts; all are Strings, so a swapped argument still compiles.
     */
    public AddressEntity(String address, String area, String city, String province, String receiverName, String mobilePhone) {
        this.address = address;
        this.area = area;
        this.city = city;
        this.province = province;
        this.receiverName = receiverName;
        this.mobilePhone = mobilePhone;
    }

    public long getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(long receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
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

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUsual() {
        return usual;
    }

    public void setUsual(int usual) {
        this.usual = usual;
    }
}
