/*
 * Describes one collected item through mutable fields with accessor pairs. Most accessors pass
 * values through, but getBudgetAverage and getProductPrice divide the stored long by 100 using
 * integer division. Each setter and its getter therefore work in different scales, and a value
 * read and set again is divided by 100 a second time. The selection flag starts false and changes
 * only through setSelect.
 */
package com.ralsatro.searchs.entity.collection;

import java.io.Serializable;

public class CollectionBean implements Serializable {

    private boolean isSelect = false;
    private long productMinutiaId;
    private String productName;
    private String productPic;
    private long productPrice;
    private int softAndHard;
    private int type;
    /**
     * A double, unlike the String constructionArea in DesignsInfo, so moving a value between the
     * two needs parsing or formatting.
     */
    private double constructionArea;
    private int freeShipping;

    /**
     * Declared above its field; Java allows members in any order, so productNum behaves like any
     * other field and starts at 0.
     */
    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    private int productNum;
    private int collectType;
    private long collectionId;
    private long targetObjectId;
    private long createTimestamp;
    private long budgetAverage;

    private String apartmentLayout;

    private long category1Id;


    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(long targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter shadows the field, so this.isSelect is what writes the field; without it the
     * assignment would only change the parameter.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }


    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    /**
     * Integer division drops the remainder: a stored 12345 returns 123, and any stored value from
     * -99 to 99 returns 0.
     */
    public long getBudgetAverage() {
        return budgetAverage / 100;
    }

    public void setBudgetAverage(long budgetAverage) {
        this.budgetAverage = budgetAverage;
    }

    public long getProductMinutiaId() {
        return productMinutiaId;
    }

    public void setProductMinutiaId(long productMinutiaId) {
        this.productMinutiaId = productMinutiaId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    /**
     * Same division as getBudgetAverage: setProductPrice(1999) followed by getProductPrice() gives
     * 19, not 19.99, because the result stays a long.
     */
    public long getProductPrice() {
        return productPrice / 100;
    }

    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    public int getSoftAndHard() {
        return softAndHard;
    }

    public void setSoftAndHard(int softAndHard) {
        this.softAndHard = softAndHard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(double constructionArea) {
        this.constructionArea = constructionArea;
    }

    public int getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(int freeShipping) {
        this.freeShipping = freeShipping;
    }

    public long getCategory1Id() {
        return category1Id;
    }

    public void setCategory1Id(long category1Id) {
        this.category1Id = category1Id;
    }
}
