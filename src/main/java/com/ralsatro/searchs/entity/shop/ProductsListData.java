/*
 * Describes one product row: brand, two category levels, codes, member strings, rate, picture,
 * flags and prices. Most accessors pass values straight through. The getters for productPrice,
 * voucherDiscountPrice and promotionPrice instead return the stored value divided by 100 using
 * integer division, while their setters store the raw value. Callers therefore set the raw amount
 * and read back a scaled, truncated one. Feeding a getter's result back into its setter shrinks
 * the stored value by another factor of 100.
 */
package com.ralsatro.searchs.entity.shop;

public class ProductsListData {

  private long brandId;
  private String brandName;
  private long category1Id;
  private String category1Name;
  private long categoryId;
  private String categoryName;
  private String producingArea;
  private String productCode;
  private String productContactor;
  private long productId;
  /**
   * Kept as an opaque String together with productInMemberIdStr. Neither value is parsed or split
   * here.
   */
  private String productInMemberAccountStr;
  private String productInMemberIdStr;
  private String productName;
  /**
   * Separate from productName. Neither setter touches the other field.
   */
  private String productNameTmp;
  /**
   * A double that is stored and returned as given, with none of the /100 scaling used for the
   * prices.
   */
  private double productRate;
  private String productPic;
  /**
   * Holds the raw amount passed to setProductPrice. Only the getter applies the scaling.
   */
  private long productPrice;
  /**
   * A plain int that reads as 0 until it is set. No value is checked.
   */
  private int isDisplaySampleNum;


  public int getIsDisplaySampleNum() {
    return isDisplaySampleNum;
  }

  public void setIsDisplaySampleNum(int isDisplaySampleNum) {
    this.isDisplaySampleNum = isDisplaySampleNum;
  }

  public long getBrandId() {
    return brandId;
  }

  public void setBrandId(long brandId) {
    this.brandId = brandId;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public long getCategory1Id() {
    return category1Id;
  }

  public void setCategory1Id(long category1Id) {
    this.category1Id = category1Id;
  }

  public String getCategory1Name() {
    return category1Name;
  }

  public void setCategory1Name(String category1Name) {
    this.category1Name = category1Name;
  }

  public long getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(long categoryId) {
    this.categoryId = categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public String getProducingArea() {
    return producingArea;
  }

  public void setProducingArea(String producingArea) {
    this.producingArea = producingArea;
  }

  public String getProductCode() {
    return productCode;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  public String getProductContactor() {
    return productContactor;
  }

  public void setProductContactor(String productContactor) {
    this.productContactor = productContactor;
  }

  public long getProductId() {
    return productId;
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public String getProductInMemberAccountStr() {
    return productInMemberAccountStr;
  }

  public void setProductInMemberAccountStr(String productInMemberAccountStr) {
    this.productInMemberAccountStr = productInMemberAccountStr;
  }

  public String getProductInMemberIdStr() {
    return productInMemberIdStr;
  }

  public void setProductInMemberIdStr(String productInMemberIdStr) {
    this.productInMemberIdStr = productInMemberIdStr;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getProductNameTmp() {
    return productNameTmp;
  }

  public void setProductNameTmp(String productNameTmp) {
    this.productNameTmp = productNameTmp;
  }

  public String getProductPic() {
    return productPic;
  }

  public void setProductPic(String productPic) {
    this.productPic = productPic;
  }

  /**
   * Integer division by 100 truncates toward zero, so the remainder is dropped rather than
   * rounded. For example, a stored 12345 reads back as 123, and -150 reads back as -1.
   */
  public long getProductPrice() {
    return productPrice/100;
  }

  public void setProductPrice(long productPrice) {
    this.productPrice = productPrice;
  }

  public double getProductRate() {
    return productRate;
  }

  public void setProductRate(double productRate) {
    this.productRate = productRate;
  }

  /**
   * Declared as int, so its raw range is that of int even though the other prices here are long.
   */
  private int voucherDiscountPrice;

  /**
   * Applies the same truncating /100 as getProductPrice, but in int arithmetic. For example, a
   * stored 999 reads as 9.
   */
  public int getVoucherDiscountPrice() {
    return voucherDiscountPrice/100;
  }

  public void setVoucherDiscountPrice(int voucherDiscountPrice) {
    this.voucherDiscountPrice = voucherDiscountPrice;
  }


  /**
   * A plain int that reads as 0 until it is set, like freeShipping and promoteSales below.
   */
  private int isImport;

  public int getIsImport() {
    return isImport;
  }

  public void setIsImport(int isImport) {
    this.isImport = isImport;
  }

  private int freeShipping;

  private int promoteSales;
  private long promotionPrice;

  public int getFreeShipping() {
    return freeShipping;
  }

  public void setFreeShipping(int freeShipping) {
    this.freeShipping = freeShipping;
  }

  public int getPromoteSales() {
    return promoteSales;
  }

  public void setPromoteSales(int promoteSales) {
    this.promoteSales = promoteSales;
  }

  /**
   * Scaled like getProductPrice, so a stored 50000 reads as 500. Pass the raw value to the setter,
   * not this result.
   */
  public long getPromotionPrice() {
    return promotionPrice/100;
  }

  public void setPromotionPrice(long promotionPrice) {
    this.promotionPrice = promotionPrice;
  }
}
