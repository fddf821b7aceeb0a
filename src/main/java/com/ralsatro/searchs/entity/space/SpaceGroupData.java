/*
 * Groups a SpaceGroupModel with the same three FilterItem lists that SpaceData uses for room tags,
 * budgets and renovation styles. Every field is held by reference and is null until it is set.
 */
package com.ralsatro.searchs.entity.space;

import com.ralsatro.searchs.entity.filter.FilterItem;

import java.io.Serializable;
import java.util.List;

public class SpaceGroupData implements Serializable {
  /**
   * Replaces the SpaceModel slot of SpaceData. The filter lists beside it do not depend on it.
   */
  private SpaceGroupModel packageslists;

  private List<FilterItem> listRoomTag; //房间标签

  private List<FilterItem> listBudget; //预算

  private List<FilterItem> listRenovationStyle; //装修风格


  public SpaceGroupModel getPackageslists() {
    return packageslists;
  }

  public void setPackageslists(SpaceGroupModel packageslists) {
    this.packageslists = packageslists;
  }

  public List<FilterItem> getListRoomTag() {
    return listRoomTag;
  }

  public void setListRoomTag(List<FilterItem> listRoomTag) {
    this.listRoomTag = listRoomTag;
  }

  public List<FilterItem> getListBudget() {
    return listBudget;
  }

  public void setListBudget(List<FilterItem> listBudget) {
    this.listBudget = listBudget;
  }

  public List<FilterItem> getListRenovationStyle() {
    return listRenovationStyle;
  }

  public void setListRenovationStyle(List<FilterItem> listRenovationStyle) {
    this.listRenovationStyle = listRenovationStyle;
  }

}
