/*
 * Pairs a String value with a list of PicsData and a list of SpaceProductInfo, forming one entry
 * of the list held by SpaceDetailsData. Its fields are public, so the getters and setters are one
 * way to reach them but not the only one.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

public class SpaceDetailInfo implements Serializable {

    public String value;
    public List<PicsData> picInside;
    public List<SpaceProductInfo> mapListsInside;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<PicsData> getPicInside() {
        return picInside;
    }

    public void setPicInside(List<PicsData> picInside) {
        this.picInside = picInside;
    }

    public List<SpaceProductInfo> getMapListsInside() {
        return mapListsInside;
    }

    public void setMapListsInside(List<SpaceProductInfo> mapListsInside) {
        this.mapListsInside = mapListsInside;
    }
}
