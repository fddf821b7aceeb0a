/*
 * Holds one supplier brand's attributes: ids, names in several forms, a logo, ratios, rates,
 * status ints and a warehouseIds string. Each accessor passes its value through unchanged. Unlike
 * the price fields elsewhere in this package, none of the int ratios or rates are scaled on read.
 * The field declarations are split around the englishName accessors, but declaration order has no
 * effect on behaviour.
 */
package com.ralsatro.searchs.entity.shop;

import java.io.Serializable;

public class SupplierBrandsInfo implements Serializable {

  /**
   * Stored raw. getBlocProductRate returns it as is, with no /100 scaling, and limitProductRate is
   * handled the same way.
   */
  private int blocProductRate;
  private long brandId;
  private String brandLogo;
  private String brandName;
  private int companyMember;
  private int editorStatus;

  public String getEnglishName() {
    return englishName;
  }

  public void setEnglishName(String englishName) {
    this.englishName = englishName;
  }

  private String englishName;
  private int isTop;
  private int limitProductRate;
  /**
   * Kept apart from brandName, so setting one never updates the other.
   */
  private String newBrandName;
  /**
   * Typed Object, so any value a producer assigns is kept with its own runtime type. Callers must
   * check or cast the value before using it.
   */
  private Object newEnglishName;
  /**
   * Uses the same Object typing as newEnglishName, unlike the String field newPinYinName beside
   * it.
   */
  private Object newPinYin;
  private String newPinYinName;
  /**
   * A plain int ratio, as is sellRatio. Both read as 0 until they are set and are not scaled.
   */
  private int packageRatio;
  private String pinFullName;
  private int sellRatio;
  private long supplierId;
  /**
   * getType and setType pass this int through without attaching any meaning to its values.
   */
  private int type;
  /**
   * A single String rather than a list. Any separator inside it is left unparsed here.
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

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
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

  public Object getNewEnglishName() {
    return newEnglishName;
  }

  public void setNewEnglishName(Object newEnglishName) {
    this.newEnglishName = newEnglishName;
  }

  public Object getNewPinYin() {
    return newPinYin;
  }

  public void setNewPinYin(Object newPinYin) {
    this.newPinYin = newPinYin;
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
}
