/*
 * Wraps the list of provinces; getProvinceDesign returns null when it is unset.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘筛选的省列表
 */
public class BuildingProvinceData implements Serializable {

    private List<Province> provinceDesign;

    public List<Province> getProvinceDesign() {
        return provinceDesign;
    }
}
