/*
 * Carries the detail for one space: a FilterItem list of carousel pictures, a SpaceModelItem with
 * the space's figures, and a list of PackageProductItem entries. Each is stored and returned by
 * reference.
 */
package com.ralsatro.searchs.entity.space;

import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.filter.FilterItem;

import java.io.Serializable;
import java.util.List;

public class SpaceDetailData implements Serializable{
  private List<FilterItem> carouselPics;//轮播图片
  /**
   * SpaceModelItem's budget and totalSoftPrice getters already divide by 100, so figures read
   * through this object come back scaled.
   */
  private SpaceModelItem modelHomeApartmentSpace;//房型信息
  private List<PackageProductItem> packageProducts;//商品列表

  public List<FilterItem> getCarouselPics() {
    return carouselPics;
  }

  public void setCarouselPics(List<FilterItem> carouselPics) {
    this.carouselPics = carouselPics;
  }

  public SpaceModelItem getModelHomeApartmentSpace() {
    return modelHomeApartmentSpace;
  }

  public void setModelHomeApartmentSpace(SpaceModelItem modelHomeApartmentSpace) {
    this.modelHomeApartmentSpace = modelHomeApartmentSpace;
  }

  public List<PackageProductItem> getPackageProducts() {
    return packageProducts;
  }

  public void setPackageProducts(List<PackageProductItem> packageProducts) {
    this.packageProducts = packageProducts;
  }
}
