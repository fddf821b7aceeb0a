/*
 * Holds one brand entry: brand id, names in several forms, logo, ratio and rate figures, status
 * ints, supplier id, type and a warehouse id string. It is serializable, and every accessor stores
 * or returns its field unchanged. Its fields match the second group of WapListKWBean fields.
 */
package com.ralsatro.searchs.entity.good;

import java.io.Serializable;

public class WapListKdBean implements Serializable {

    /**
     * Rates and ratios are plain ints; nothing here scales them or limits their range.
     */
    private int blocProductRate;
    /**
     * A long id, like supplierId below, unlike the int figures around it.
     */
    private long brandId;
    private String brandLogo;
    private String brandName;
    private int companyMember;
    private int editorStatus;
    /**
     * isTop is an int, not a boolean, so values other than 0 and 1 are stored as given.
     */
    private int isTop;
    private int limitProductRate;
    /**
     * The name variants are separate strings; setting one never fills in another.
     */
    private String newBrandName;
    private String newEnglishName;
    private String newPinYin;
    private String newPinYinName;
    private int packageRatio;
    private String pinFullName;
    private int sellRatio;
    private long supplierId;
    /**
     * type is the only field this class shares by name with WapListKsBean; WapListKWBean declares
     * it once for both.
     */
    private int type;
    /**
     * Kept as a single String; no splitting or parsing happens in this class.
     */
    private String warehouseIds;

    public int getBlocProductRate() {
        return blocProductRate;
    }

    public void setBlocProductRate(int blocProductRate) {
        this.blocProductRate = blocProductRate;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public int getCompanyMember() {
        return companyMember;
    }

    public void setCompanyMember(int companyMember) {
        this.companyMember = companyMember;
    }

    public int getEditorStatus() {
        return editorStatus;
    }

    public void setEditorStatus(int editorStatus) {
        this.editorStatus = editorStatus;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getLimitProductRate() {
        return limitProductRate;
    }

    public void setLimitProductRate(int limitProductRate) {
        this.limitProductRate = limitProductRate;
    }

    public String getNewBrandName() {
        return newBrandName;
    }

    public void setNewBrandName(String newBrandName) {
        this.newBrandName = newBrandName;
    }

    public String getNewPinYinName() {
        return newPinYinName;
    }

    public void setNewPinYinName(String newPinYinName) {
        this.newPinYinName = newPinYinName;
    }

    public int getPackageRatio() {
        return packageRatio;
    }

    public void setPackageRatio(int packageRatio) {
        this.packageRatio = packageRatio;
    }

    public String getPinFullName() {
        return pinFullName;
    }

    public void setPinFullName(String pinFullName) {
        this.pinFullName = pinFullName;
    }

    public int getSellRatio() {
        return sellRatio;
    }

    public void setSellRatio(int sellRatio) {
        this.sellRatio = sellRatio;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWarehouseIds() {
        return warehouseIds;
    }

    public void setWarehouseIds(String warehouseIds) {
        this.warehouseIds = warehouseIds;
    }

    /**
     * Accessors for brandName, newEnglishName and newPinYin sit at the end, out of field order,
     * which changes nothing at runtime.
     */
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getNewEnglishName() {
        return newEnglishName;
    }

    public void setNewEnglishName(String newEnglishName) {
        this.newEnglishName = newEnglishName;
    }

    public String getNewPinYin() {
        return newPinYin;
    }

    public void setNewPinYin(String newPinYin) {
        this.newPinYin = newPinYin;
    }
}
