/*
 * Wraps a single map from String keys to lists of PackageProductItem. The map is null until set,
 * and the setter keeps the caller's map reference rather than copying it.
 */
package com.ralsatro.searchs.entity.combine;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PackageProductData implements Serializable {
    private Map<String, List<PackageProductItem>> mapLists;

    public Map<String, List<PackageProductItem>> getMapLists() {
        return mapLists;
    }

    public void setMapLists(Map<String, List<PackageProductItem>> mapLists) {
        this.mapLists = mapLists;
    }
}
