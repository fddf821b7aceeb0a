/*
 * Describes one package by id, name, picture and price. Only getPackagePrice transforms its value:
 * it returns the stored price divided by 100 using long division.
 */
package com.ralsatro.searchs.entity.space;

import java.io.Serializable;

public class Packages implements Serializable {

  private long packageId;
  private String packagePic;
  private long packagePrice;
  private String packageName;

  public long getPackageId() {
    return packageId;
  }

  public void setPackageId(long packageId) {
    this.packageId = packageId;
  }

  public String getPackagePic() {
    return packagePic;
  }

  public void setPackagePic(String packagePic) {
    this.packagePic = packagePic;
  }

  /**
   * Truncates rather than rounds, so a stored 19999 reads as 199. setPackagePrice takes the
   * unscaled amount.
   */
  public long getPackagePrice() {
    return packagePrice/100;
  }

  public void setPackagePrice(long packagePrice) {
    this.packagePrice = packagePrice;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }
}
