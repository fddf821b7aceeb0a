/*
 * Wraps a list of ProvinceData; the setter stores the caller's list reference itself, so later
 * changes to that list show through the getter.
 */
package com.ralsatro.searchs.entity.center;

import com.ralsatro.searchs.entity.warehouse.ProvinceData;

import java.io.Serializable;
import java.util.List;

public class ProvinceListData implements Serializable {
    List<ProvinceData> provinceDesign;

    public List<ProvinceData> getProvinceDesign() {
        return provinceDesign;
    }

    public void setProvinceDesign(List<ProvinceData> provinceDesign) {
        this.provinceDesign = provinceDesign;
    }
}
