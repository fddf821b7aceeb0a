/*
 * Holds a design summary: a name, a construction area, a budget kept in hundredths and returned in
 * whole units, a VR picture address and a boxed design id.
 */
package com.ralsatro.searchs.entity.building;

import java.io.Serializable;

public class BuildingModel implements Serializable {

    /**
     * Keeps serialized instances compatible when fields change; altering this value makes older
     * serialized streams unreadable.
     */
    private static final long serialVersionUID = 2838042927993449276L;

    /**
     * name
     * */
    private String modelHomeApartmentDesignName;

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    /**
     * 建筑面积
     * */
    private int constructionArea;

    public int getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(int constructionArea) {
        this.constructionArea = constructionArea;
    }


    /**
     * 预算
     * */
    private long budget;

    /**
     * Integer division by 100 truncates, so a stored 98765 returns 987 and the remaining 65 is
     * lost.
     */
    public long getBudget() {
        return budget/100;
    }

    public void setBudget(long budget) {
        this.budget = budget;
    }

    /**
     * VR
     * */
    private String modelHomeDesignVrPicAddress;

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

    public void setModelHomeDesignVrPicAddress(String modelHomeDesignVrPicAddress) {
        this.modelHomeDesignVrPicAddress = modelHomeDesignVrPicAddress;
    }

    /**
     * A boxed Long, unlike the primitive ids in the other classes, so it can be null; unboxing a
     * null into a long throws NullPointerException.
     */
    private Long modelHomeApartmentDesignId;

    public Long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(Long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }
}
