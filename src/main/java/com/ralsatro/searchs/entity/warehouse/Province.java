/*
 * Pairs a province name with a boxed Long id, both fixed at construction in name-then-id order;
 * the id can be null, so check it before unboxing.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;

/**
 * 楼盘筛选用的省：名称和 id
 */
public class Province implements Serializable {

    private String province;
    private Long provinceId;

    public Province(String province, Long provinceId) {
        this.province = province;
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province;
    }

    public Long getProvinceId() {
        return provinceId;
    }
}
