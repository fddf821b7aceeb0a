/*
 * Wraps a list of CityDesignInfo entries. The list is stored and returned by reference, and the
 * field has package access.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

public class CityListData implements Serializable {

    List<CityDesignInfo> cityDesign;

    public List<CityDesignInfo> getCityDesign() {
        return cityDesign;
    }

    public void setCityDesign(List<CityDesignInfo> cityDesign) {
        this.cityDesign = cityDesign;
    }
}
