/*
 * Read-only address made of a name, then province, city and area each given as a text name paired
 * with a long id, plus three more strings, xq0 to xq2.
 */
package com.ralsatro.searchs.entity.coupon;

import java.io.Serializable;

/**
 * 业主地址
 */
public class VoucherAddressInfo implements Serializable {

    private String name;
    private String province;
    /**
     * The ids are primitive longs, so an absent id reads as 0, not null, and cannot be told apart
     * from a real 0.
     */
    private long provinceId;
    private String city;
    private long cityId;
    private String area;
    private long areaId;
    private String xq0;
    private String xq1;
    private String xq2;

    public String getName() {
        return name;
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

    public String getXq0() {
        return xq0;
    }

    public String getXq1() {
        return xq1;
    }

    public String getXq2() {
        return xq2;
    }
}
