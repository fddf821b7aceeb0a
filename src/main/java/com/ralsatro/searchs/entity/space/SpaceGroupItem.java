/*
 * Describes one package group item: a main price and count, a product total, a combination name, a
 * brand, and package id, name, pictures and price. It mixes primitive long and int fields with
 * boxed Long fields. The two price getters divide the stored value by 100, while their setters
 * store the raw value.
 */
package com.ralsatro.searchs.entity.space;

import java.io.Serializable;

public class SpaceGroupItem implements Serializable {
  private long collocationTypeMainPrice;

  public long getCollocationTypeMainPrice() {
    // Long division truncates, so a stored 12050 reads as 120.
    return collocationTypeMainPrice/100;
  }

  public void setCollocationTypeMainPrice(long collocationTypeMainPrice) {
    this.collocationTypeMainPrice = collocationTypeMainPrice;
  }

  public int getCollocationTypeMainNum() {
    return collocationTypeMainNum;
  }

  public void setCollocationTypeMainNum(int collocationTypeMainNum) {
    this.collocationTypeMainNum = collocationTypeMainNum;
  }

  private int collocationTypeMainNum;
  private int allProductNum;

  public int getAllProductNum() {
    return allProductNum;
  }

  public void setAllProductNum(int allProductNum) {
    this.allProductNum = allProductNum;
  }

  private String combinationName;

  public String getCombinationName() {
    return combinationName;
  }

  public void setCombinationName(String combinationName) {
    this.combinationName = combinationName;
  }

  private String brandName;

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }


  public Long getPackageId() {
    return packageId;
  }

  public void setPackageId(Long packageId) {
    this.packageId = packageId;
  }


  /**
   * A boxed Long, so an unset id reads back as null rather than 0. The same applies to
   * packagePrice.
   */
  private Long packageId;
  private String packageName;
  private String packageMinutePic;
  private String packagePic;
  private Long packagePrice;

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public String getPackageMinutePic() {
    return packageMinutePic;
  }

  public void setPackageMinutePic(String packageMinutePic) {
    this.packageMinutePic = packageMinutePic;
  }

  public String getPackagePic() {
    return packagePic;
  }

  public void setPackagePic(String packagePic) {
    this.packagePic = packagePic;
  }

  public Long getPackagePrice() {
    // Unboxes packagePrice for the division, so it throws NullPointerException if no price was
    // set. Otherwise the result is boxed again; for example, a stored 30000 gives 300.
    return packagePrice/100;
  }

  public void setPackagePrice(Long packagePrice) {
    this.packagePrice = packagePrice;
  }

}
