/*
 * Groups the data for one building screen: four FilterItem lists for budget, area, style and
 * layout, a list of BuildingHomeApartments, and a single BuildingHomeDesigns value. Every field
 * starts null and is filled only through its setter, and no getter builds a default in its place.
 */
package com.ralsatro.searchs.entity.building;

import com.ralsatro.searchs.entity.filter.FilterItem;

import java.io.Serializable;
import java.util.List;

public class BuildingData implements Serializable {

    /**
     * 预算
     */
    private List<FilterItem> listBudget;

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * object's filter data.
     */
    public List<FilterItem> getListBudget() {
        return listBudget;
    }

    public void setListBudget(List<FilterItem> listBudget) {
        this.listBudget = listBudget;
    }

    /**
     * 优秀设计
     */
    private List<BuildingHomeApartments> modelHomeApartments;

    public List<BuildingHomeApartments> getModelHomeApartments() {
        return modelHomeApartments;
    }

    public void setModelHomeApartments(List<BuildingHomeApartments> modelHomeApartments) {
        this.modelHomeApartments = modelHomeApartments;
    }

    /**
     * 面积
     * */
    private List<FilterItem> listConstructionArea;

    public List<FilterItem> getListConstructionArea() {
        return listConstructionArea;
    }

    public void setListConstructionArea(List<FilterItem> listConstructionArea) {
        this.listConstructionArea = listConstructionArea;
    }

    /**
     * 风格
     * */
    private List<FilterItem> listRenovationStyle;

    /**
     * Like the other filter getters, this passes the field through unchanged and may return null
     * if the setter was never called.
     */
    public List<FilterItem> getListRenovationStyle() {
        return listRenovationStyle;
    }

    public void setListRenovationStyle(List<FilterItem> listRenovationStyle) {
        this.listRenovationStyle = listRenovationStyle;
    }

    /**
     * 户型
     * */
    private List<FilterItem> listApartmentLayout;

    public List<FilterItem> getListApartmentLayout() {
        return listApartmentLayout;
    }

    public void setListApartmentLayout(List<FilterItem> listApartmentLayout) {
        this.listApartmentLayout = listApartmentLayout;
    }

    /**
     * 精选设计
     * */
    private BuildingHomeDesigns modelHomeDesigns;

    /**
     * This is the only member that holds one object instead of a list, so a caller iterates over
     * what it contains rather than over this value.
     */
    public BuildingHomeDesigns getModelHomeDesigns() {
        return modelHomeDesigns;
    }

    public void setModelHomeDesigns(BuildingHomeDesigns modelHomeDesigns) {
        this.modelHomeDesigns = modelHomeDesigns;
    }
}
