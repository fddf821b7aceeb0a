/*
 * Top of the space detail tree: one public list of SpaceDetailInfo entries, null until set, with
 * no empty-list default.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

public class SpaceDetailsData implements Serializable {
    public List<SpaceDetailInfo> mapLists;

    public List<SpaceDetailInfo> getMapLists() {
        return mapLists;
    }

    public void setMapLists(List<SpaceDetailInfo> mapLists) {
        this.mapLists = mapLists;
    }
}
