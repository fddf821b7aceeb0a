/*
 * Groups a SpaceModel with three FilterItem lists for room tags, budgets and renovation styles.
 * All four are held by reference and are null until they are set. SpaceGroupData holds the same
 * three lists but pairs them with a SpaceGroupModel instead.
 */
package com.ralsatro.searchs.entity.space;

import com.ralsatro.searchs.entity.filter.FilterItem;

import java.io.Serializable;
import java.util.List;

public class SpaceData implements Serializable {
    /**
     * The only single object here. The three lists are independent of it and of each other, so
     * they may be set in any order.
     */
    private SpaceModel modelHomeSpaces;

    private List<FilterItem> listRoomTag; //房间标签

    private List<FilterItem> listBudget; //预算

    private List<FilterItem> listRenovationStyle; //装修风格


    public SpaceModel getModelHomeSpaces() {
        return modelHomeSpaces;
    }

    public void setModelHomeSpaces(SpaceModel modelHomeSpaces) {
        this.modelHomeSpaces = modelHomeSpaces;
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
