/*
 * Wraps the list of counties; getCountyDesign returns null when it is unset.
 */
package com.ralsatro.searchs.entity.warehouse;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘筛选的区县列表
 */
public class BuildingAreaData implements Serializable {

    private List<Area> countyDesign;

    public List<Area> getCountyDesign() {
        return countyDesign;
    }
}
