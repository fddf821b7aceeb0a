/*
 * Holds one browsing-history record as a flat, serializable set of fields; each caller fills only
 * the fields it needs, so unset numbers stay 0 and unset strings stay null. Four price-like fields
 * are stored as given but read back divided by 100 with integer division: memberShipPrice,
 * productPrice, budget and budgetSoft. Every read of those four therefore truncates.
 * collocationTypeMainPrice and constructionArea are returned unchanged. Because the getters and
 * setters of the four scaled fields are not inverses, copying one bean into another through
 * get/set pairs divides the value by 100 again.
 */
package com.ralsatro.searchs.entity.history;

import java.io.Serializable;

public class HistoryBean implements Serializable {

    /**
     * Fixed serialization identity; changing it makes instances serialized under the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 1842827715551790181L;

    private long visitingTargetObjectId;
    private String visitingTargetObjectName;
    private String productPic;
    private long productPrice;
    /**
     * Starts as false for each new bean and changes only through setSelect.
     */
    private boolean isSelect = false;

    public long getVisitingTargetObjectId() {
        return visitingTargetObjectId;
    }

    public void setVisitingTargetObjectId(long visitingTargetObjectId) {
        this.visitingTargetObjectId = visitingTargetObjectId;
    }

    public String getVisitingTargetObjectName() {
        return visitingTargetObjectName;
    }

    public void setVisitingTargetObjectName(String visitingTargetObjectName) {
        this.visitingTargetObjectName = visitingTargetObjectName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    /**
     * Returns the stored value divided by 100 using long division, which truncates toward zero.
     * For example, 12345 yields 123 and -150 yields -1, so the fractional part is lost on every
     * read.
     */
    public long getProductPrice() {
        return productPrice / 100;
    }

    /**
     * Stores the value unscaled, and a later getProductPrice divides it by 100. Passing in a value
     * that came from getProductPrice therefore shrinks it a hundredfold.
     */
    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * 收藏家会员价
     */
    private long memberShipPrice;
    private String apartmentLayout;
    private long budget;
    private long budgetSoft;
    private double constructionArea;
    private long modelHomeApartmentDesignId;
    private String modelHomeApartmentDesignName;
    private String modelHomeApartmentPicAddress;
    private String modelHomeApartmentSpacePicAddress;
    private String modelHomeDesignVrPicAddress;
    private String pingmianPic;
    private long targetObjectId;
    private String targetObjectName;

    /**
     * 空间ID
     */
    private long modelHomeApartmentSpaceId;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Applies the same truncating division as getProductPrice, so a stored 9999 reads back as 99.
     */
    public long getMemberShipPrice() {
        return memberShipPrice / 100;
    }

    public void setMemberShipPrice(long memberShipPrice) {
        this.memberShipPrice = memberShipPrice;
    }

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    /**
     * Divides by 100 like the other price getters, so 250000 reads as 2500 and 250099 also reads
     * as 2500.
     */
    public long getBudget() {
        return budget / 100;
    }

    public void setBudget(long budget) {
        this.budget = budget;
    }

    /**
     * Applies the same truncating division by 100 as getBudget, here to budgetSoft.
     */
    public long getBudgetSoft() {
        return budgetSoft / 100;
    }

    public void setBudgetSoft(long budgetSoft) {
        this.budgetSoft = budgetSoft;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(double constructionArea) {
        this.constructionArea = constructionArea;
    }

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public String getModelHomeApartmentPicAddress() {
        return modelHomeApartmentPicAddress;
    }

    public void setModelHomeApartmentPicAddress(String modelHomeApartmentPicAddress) {
        this.modelHomeApartmentPicAddress = modelHomeApartmentPicAddress;
    }

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

    public void setModelHomeDesignVrPicAddress(String modelHomeDesignVrPicAddress) {
        this.modelHomeDesignVrPicAddress = modelHomeDesignVrPicAddress;
    }

    public String getPingmianPic() {
        return pingmianPic;
    }

    public void setPingmianPic(String pingmianPic) {
        this.pingmianPic = pingmianPic;
    }

    public long getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(long targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public String getTargetObjectName() {
        return targetObjectName;
    }

    public void setTargetObjectName(String targetObjectName) {
        this.targetObjectName = targetObjectName;
    }

    public String getModelHomeApartmentSpacePicAddress() {
        return modelHomeApartmentSpacePicAddress;
    }

    public void setModelHomeApartmentSpacePicAddress(String modelHomeApartmentSpacePicAddress) {
        this.modelHomeApartmentSpacePicAddress = modelHomeApartmentSpacePicAddress;
    }

    /**
     * 设计师图片
     */
    private String designerPic;

    private String packagePic;

    private String packageMinutePic;
    private long packageId;
    private String packageName;
    private long collocationTypeMainPrice;

    public String getDesignerPic() {
        return designerPic;
    }

    public void setDesignerPic(String designerPic) {
        this.designerPic = designerPic;
    }

    public String getPackagePic() {
        return packagePic;
    }

    public void setPackagePic(String packagePic) {
        this.packagePic = packagePic;
    }

    public String getPackageMinutePic() {
        return packageMinutePic;
    }

    public void setPackageMinutePic(String packageMinutePic) {
        this.packageMinutePic = packageMinutePic;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Unlike the four scaled price fields, this value is returned without dividing by 100, so it
     * reads back exactly as it was set.
     */
    public long getCollocationTypeMainPrice() {
        return collocationTypeMainPrice;
    }

    public void setCollocationTypeMainPrice(long collocationTypeMainPrice) {
        this.collocationTypeMainPrice = collocationTypeMainPrice;
    }

    public long getModelHomeApartmentSpaceId() {
        return modelHomeApartmentSpaceId;
    }

    public void setModelHomeApartmentSpaceId(long modelHomeApartmentSpaceId) {
        this.modelHomeApartmentSpaceId = modelHomeApartmentSpaceId;
    }

    /**
     * Exposes the serialization constant statically. Serialization itself reads the field directly
     * and does not call this method.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
