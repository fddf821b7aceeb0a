/*
 * Holds one design record as plain mutable state: every field is private and is read or written
 * only through its matching getter and setter. Those accessors pass values through unchanged, with
 * no checks, defaults or conversion. It implements Serializable and all its fields are strings or
 * primitives, so a whole instance can go through Java serialization as is. Nothing is computed
 * here, so whoever fills an instance decides what each value means and must set every field that a
 * later reader relies on.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so a fresh instance has null in each String field
 * and 0 in each numeric field until the matching setter runs.
 */
public class DesignsInfo implements Serializable {

    private String modelHomeCommunityName;
    /**
     * Kept as a String, not a number, and separate from constructionAreaShow; nothing links the
     * two, so setting one leaves the other as it was.
     */
    private String constructionArea;
    private String apartmentLayoutShow;
    private String areaShow;
    private String renovationStyleShow;
    private String typologicShow;
    private String constructionAreaShow;
    private String designerName;
    /**
     * A long with no unit enforced here; 0 means it was never set, since the constructor calls no
     * setter.
     */
    private long createTimestamp;
    /**
     * The id fields here and designerId are longs, so an id that is absent stays 0 rather than
     * null, and readers cannot tell an unset id from a real 0.
     */
    private long modelHomeApartmentDesignId;
    private String designerPic;
    private String modelHomeApartmentDesignName;
    private long designerId;
    /**
     * Height and width are separate ints set independently and both start at 0, so anything
     * dividing one by the other must check for 0 first to avoid an ArithmeticException.
     */
    private int waterfallHeight;
    private int waterfallWidth;
    /**
     * Both address fields are stored verbatim as Strings; no format is checked, so a null or empty
     * value reaches readers unchanged.
     */
    private String modelHomeDesignVrPicAddress;
    private String modelHomeDesignSharePackageAddress;

    public String getModelHomeCommunityName() {
        return modelHomeCommunityName;
    }

    public void setModelHomeCommunityName(String modelHomeCommunityName) {
        this.modelHomeCommunityName = modelHomeCommunityName;
    }

    public String getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(String constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getApartmentLayoutShow() {
        return apartmentLayoutShow;
    }

    public void setApartmentLayoutShow(String apartmentLayoutShow) {
        this.apartmentLayoutShow = apartmentLayoutShow;
    }

    public String getAreaShow() {
        return areaShow;
    }

    public void setAreaShow(String areaShow) {
        this.areaShow = areaShow;
    }

    public String getRenovationStyleShow() {
        return renovationStyleShow;
    }

    public void setRenovationStyleShow(String renovationStyleShow) {
        this.renovationStyleShow = renovationStyleShow;
    }

    public String getTypologicShow() {
        return typologicShow;
    }

    public void setTypologicShow(String typologicShow) {
        this.typologicShow = typologicShow;
    }

    public String getConstructionAreaShow() {
        return constructionAreaShow;
    }

    public void setConstructionAreaShow(String constructionAreaShow) {
        this.constructionAreaShow = constructionAreaShow;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getDesignerPic() {
        return designerPic;
    }

    public void setDesignerPic(String designerPic) {
        this.designerPic = designerPic;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public long getDesignerId() {
        return designerId;
    }

    public void setDesignerId(long designerId) {
        this.designerId = designerId;
    }

    public int getWaterfallHeight() {
        return waterfallHeight;
    }

    public void setWaterfallHeight(int waterfallHeight) {
        this.waterfallHeight = waterfallHeight;
    }

    public int getWaterfallWidth() {
        return waterfallWidth;
    }

    public void setWaterfallWidth(int waterfallWidth) {
        this.waterfallWidth = waterfallWidth;
    }

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

    public void setModelHomeDesignVrPicAddress(String modelHomeDesignVrPicAddress) {
        this.modelHomeDesignVrPicAddress = modelHomeDesignVrPicAddress;
    }

    public String getModelHomeDesignSharePackageAddress() {
        return modelHomeDesignSharePackageAddress;
    }

    public void setModelHomeDesignSharePackageAddress(String modelHomeDesignSharePackageAddress) {
        this.modelHomeDesignSharePackageAddress = modelHomeDesignSharePackageAddress;
    }
}
