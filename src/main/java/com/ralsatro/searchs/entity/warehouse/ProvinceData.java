/*
 * Pairs an id and a name fixed at construction with one selection flag that can be changed.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;

/**
 * 门店/案例筛选用的省：id、名称、是否选中
 */
public class ProvinceData implements Serializable {

    private Long provinceId;
    private String province;
    /**
     * Starts false because the constructor leaves it unset; the flag belongs to each instance, so
     * selecting one item does not clear the others, and callers must do that.
     */
    private boolean itemSelected;

    public ProvinceData(Long provinceId, String province) {
        this.provinceId = provinceId;
        this.province = province;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
