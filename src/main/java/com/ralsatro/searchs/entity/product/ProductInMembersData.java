/*
 * Holds one dealer's contact data as read-only strings. The address comes both split into
 * province, city, area and detail and whole as allAddress; nothing here keeps the two forms in
 * step, so a caller should use one form consistently.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 经销该商品的门店：公司、账号、电话、省市区和地址
 */
public class ProductInMembersData implements Serializable {

    private String companyName;
    private String account;
    private String telephone;
    private String province;
    private String city;
    private String area;
    private String addressDetail;
    private String allAddress;

    public String getCompanyName() {
        return companyName;
    }

    public String getAccount() {
        return account;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAllAddress() {
        return allAddress;
    }
}
