/*
 * Wraps a list of AreaDesignInfo entries. The field has package access, so same-package code can
 * read or replace it without the accessors.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

public class AreaListData implements Serializable {

    List<AreaDesignInfo> areaDesign;

    public List<AreaDesignInfo> getAreaDesign() {
        return areaDesign;
    }

    public void setAreaDesign(List<AreaDesignInfo> areaDesign) {
        this.areaDesign = areaDesign;
    }
}
