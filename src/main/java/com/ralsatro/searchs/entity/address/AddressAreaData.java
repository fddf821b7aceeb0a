/*
 * Serializable wrapper around a list of AreaEntity, with a getter only.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * 某市的区县列表
 */
public class AddressAreaData implements Serializable {

    private List<AreaEntity> areas;

    public List<AreaEntity> getAreas() {
        return areas;
    }
}
