/*
 * Describes one design entry. It holds a budget and a soft budget stored in hundredths and
 * returned in whole units, an int area, a layout label, the design and apartment ids, the design
 * name and three picture addresses. Only the two budget getters change their value on the way out;
 * every other accessor passes its field through untouched.
 */
package com.ralsatro.searchs.entity.building;

import java.io.Serializable;

public class BuildingDesign implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize after fields are added;
     * changing it makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3889947714425869806L;

    /**
     * 预算总价 | 100
     * */
    private  long  budgetSoft;

    /**
     * Divides by 100 with long integer division, so the fraction is dropped: a stored 123456
     * returns 1234, and a stored 99 returns 0.
     */
    public long getBudgetSoft() {
        return budgetSoft/100;
    }

    /**
     * Stores the raw hundredths value, so passing a getter result back in stores a value 100 times
     * smaller than the original.
     */
    public void setBudgetSoft(long budgetSoft) {
        this.budgetSoft = budgetSoft;
    }


    /**
     * 预算总价 | 100
     * */
    private  long  budget;

    /**
     * Uses the same conversion as the soft budget: a stored 250000 returns 2500, and negative
     * values round toward zero, so -150 returns -1.
     */
    public long getBudget() {
        return budget/100;
    }

    public void setBudget(long budget) {
        this.budget = budget;
    }

    /**
     * 面积
     * */
    private int constructionArea;

    public int getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(int constructionArea) {
        this.constructionArea = constructionArea;
    }

    /**
     * 户型
     * */
    private String apartmentLayout;

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    private long modelHomeApartmentDesignId;

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }


    private String modelHomeApartmentDesignName;

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    private long modelHomeApartmentId;

    public long getModelHomeApartmentId() {
        return modelHomeApartmentId;
    }

    public void setModelHomeApartmentId(long modelHomeApartmentId) {
        this.modelHomeApartmentId = modelHomeApartmentId;
    }

    private String modelHomeDesignVrPicAddress;

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

    public void setModelHomeDesignVrPicAddress(String modelHomeDesignVrPicAddress) {
        this.modelHomeDesignVrPicAddress = modelHomeDesignVrPicAddress;
    }

    private String modelHomeApartmentPicAddress;

    public String getModelHomeApartmentPicAddress() {
        return modelHomeApartmentPicAddress;
    }

    public void setModelHomeApartmentPicAddress(String modelHomeApartmentPicAddress) {
        this.modelHomeApartmentPicAddress = modelHomeApartmentPicAddress;
    }

    private String designerPic;

    public String getDesignerPic() {
        return designerPic;
    }

    public void setDesignerPic(String designerPic) {
        this.designerPic = designerPic;
    }
}
