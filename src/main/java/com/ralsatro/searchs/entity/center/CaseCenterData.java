/*
 * Groups the parts of one case center result: community, construction area and layout lists, one
 * HomeDesignsData object and a list of selection options. Accessors store and return references
 * unchanged, and each field is null until set.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

public class CaseCenterData implements Serializable {

    /**
     * All five fields have package access, so code in this package can bypass the getters and
     * setters.
     */
    List<HomeCommunitysData> modelHomeCommunitys;

    List<ConstructionAreaData> listConstructionArea;

    List<ApartmentLayoutData> listApartmentLayout;

    /**
     * The only single-object field here; the rest are lists.
     */
    HomeDesignsData modelHomeDesigns;

    List<AllSelectInfo> allSelects;

    public List<HomeCommunitysData> getModelHomeCommunitys() {
        return modelHomeCommunitys;
    }

    public void setModelHomeCommunitys(List<HomeCommunitysData> modelHomeCommunitys) {
        this.modelHomeCommunitys = modelHomeCommunitys;
    }

    public List<ConstructionAreaData> getListConstructionArea() {
        return listConstructionArea;
    }

    public void setListConstructionArea(List<ConstructionAreaData> listConstructionArea) {
        this.listConstructionArea = listConstructionArea;
    }

    public List<ApartmentLayoutData> getListApartmentLayout() {
        return listApartmentLayout;
    }

    public void setListApartmentLayout(List<ApartmentLayoutData> listApartmentLayout) {
        this.listApartmentLayout = listApartmentLayout;
    }

    public HomeDesignsData getModelHomeDesigns() {
        return modelHomeDesigns;
    }

    public void setModelHomeDesigns(HomeDesignsData modelHomeDesigns) {
        this.modelHomeDesigns = modelHomeDesigns;
    }

    public List<AllSelectInfo> getAllSelects() {
        return allSelects;
    }

    public void setAllSelects(List<AllSelectInfo> allSelects) {
        this.allSelects = allSelects;
    }

}
