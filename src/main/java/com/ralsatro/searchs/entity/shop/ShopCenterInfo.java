/*
 * Bundles a list of SupplierBrandsInfo, one DealarMemberInfo and a list of ProductSeriesListInfo.
 * Each is stored and returned by reference exactly as given.
 */
package com.ralsatro.searchs.entity.shop;

import java.io.Serializable;
import java.util.List;

public class ShopCenterInfo implements Serializable {

  /**
   * Null until it is set. The class neither creates an empty list nor checks for null, and changes
   * to the returned list are visible through this object.
   */
  private List<SupplierBrandsInfo> supplierBrands;
  private DealarMemberInfo dealarMember;
  private List<ProductSeriesListInfo> productSeriesList;

  public List<SupplierBrandsInfo> getSupplierBrands() {
    return supplierBrands;
  }

  public void setSupplierBrands(List<SupplierBrandsInfo> supplierBrands) {
    this.supplierBrands = supplierBrands;
  }

  public DealarMemberInfo getDealarMember() {
    return dealarMember;
  }

  public void setDealarMember(DealarMemberInfo dealarMember) {
    this.dealarMember = dealarMember;
  }

  public List<ProductSeriesListInfo> getProductSeriesList() {
    return productSeriesList;
  }

  public void setProductSeriesList(List<ProductSeriesListInfo> productSeriesList) {
    this.productSeriesList = productSeriesList;
  }
}
