/*
 * Bundles the detail of one design: one BuildingModel, product item lists grouped under string
 * keys in insertion order, and FilterItem lists grouped under string keys for pictures.
 */
package com.ralsatro.searchs.entity.building;

import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.filter.FilterItem;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BuildingDetailData implements Serializable {

    private static final long serialVersionUID = 845182746443407359L;

    private BuildingModel modelHomeApartmentDesign;

    public BuildingModel getModelHomeApartmentDesign() {
        return modelHomeApartmentDesign;
    }

    public void setModelHomeApartmentDesign(BuildingModel modelHomeApartmentDesign) {
        this.modelHomeApartmentDesign = modelHomeApartmentDesign;
    }

    /**
     * Typed as LinkedHashMap so that iteration follows insertion order, which means the grouping
     * keys come back in the order they were added.
     */
    private LinkedHashMap<String, List<PackageProductItem>> mapLists;

    public LinkedHashMap<String, List<PackageProductItem>> getMapLists() {
        return mapLists;
    }

    public void setMapLists(LinkedHashMap<String, List<PackageProductItem>> mapLists) {
        this.mapLists = mapLists;
    }

    /**
     * Declared as a plain Map, so key order depends on whichever Map implementation is passed to
     * the setter.
     */
    private Map<String, List<FilterItem>> picLists;

    public Map<String, List<FilterItem>> getPicLists() {
        return picLists;
    }

    public void setPicLists(Map<String, List<FilterItem>> picLists) {
        this.picLists = picLists;
    }
}
