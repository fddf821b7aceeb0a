/*
 * Holds the figures for one model-home space: product counts, a soft-item price total, a budget, a
 * construction area, an id, a name and picture addresses. Two getters scale on read:
 * totalSoftPrice in long arithmetic and budget in int arithmetic, each divided by 100 with
 * truncation. Their setters store the raw value. Every other accessor passes its value through
 * unchanged.
 */
package com.ralsatro.searchs.entity.space;

import java.io.Serializable;

public class SpaceModelItem implements Serializable{
  private int allSoftProductNum;
  private long totalSoftPrice;

  public int getAllSoftProductNum() {
    return allSoftProductNum;
  }

  public void setAllSoftProductNum(int allSoftProductNum) {
    this.allSoftProductNum = allSoftProductNum;
  }

  public long getTotalSoftPrice() {
    // Truncating /100, so a stored 250099 reads as 2500.
    return totalSoftPrice/100;
  }

  public void setTotalSoftPrice(long totalSoftPrice) {
    this.totalSoftPrice = totalSoftPrice;
  }

  private int allProductNum;

  public int getAllProductNum() {
    return allProductNum;
  }

  public void setAllProductNum(int allProductNum) {
    this.allProductNum = allProductNum;
  }

  /**
   * Stored as a long that reads as 0 until it is set.
   */
  private long modelHomeApartmentSpaceId;

  public long getModelHomeApartmentSpaceId() {
    return modelHomeApartmentSpaceId;
  }

  public void setModelHomeApartmentSpaceId(long modelHomeApartmentSpaceId) {
    this.modelHomeApartmentSpaceId = modelHomeApartmentSpaceId;
  }

  public String getModelHomeApartmentSpaceName() {
    return modelHomeApartmentSpaceName;
  }

  public void setModelHomeApartmentSpaceName(String modelHomeApartmentSpaceName) {
    this.modelHomeApartmentSpaceName = modelHomeApartmentSpaceName;
  }

  private String modelHomeApartmentSpaceName;

  public String getModelHomeApartmentSpacePicAddress() {
    return modelHomeApartmentSpacePicAddress;
  }

  public void setModelHomeApartmentSpacePicAddress(String modelHomeApartmentSpacePicAddress) {
    this.modelHomeApartmentSpacePicAddress = modelHomeApartmentSpacePicAddress;
  }

  private String modelHomeApartmentSpacePicAddress;
  private int budget;

  /**
   * int division, so a stored 150 reads as 1 and any value below 100 reads as 0.
   */
  public int getBudget() {
    return budget/100;
  }

  public void setBudget(int budget) {
    this.budget = budget;
  }

  public float getConstructionArea() {
    return constructionArea;
  }

  public void setConstructionArea(float constructionArea) {
    this.constructionArea = constructionArea;
  }

  /**
   * A float returned exactly as stored, with none of the scaling applied to the price and budget
   * fields.
   */
  private float constructionArea;

  public String getModelHomeDesignVrPicAddress() {
    return modelHomeDesignVrPicAddress;
  }

  public void setModelHomeDesignVrPicAddress(String modelHomeDesignVrPicAddress) {
    this.modelHomeDesignVrPicAddress = modelHomeDesignVrPicAddress;
  }

  private String modelHomeDesignVrPicAddress;



}
