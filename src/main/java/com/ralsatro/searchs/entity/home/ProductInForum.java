/*
 * Holds one recommended product package for the forum home page, filled through its setters and
 * read through its getters. The two price fields are stored exactly as given but read back divided
 * by 100 with integer division, so scaling happens on read and never on write. A fixed
 * serialVersionUID is declared, so the serialized stream identifier stays the same when fields are
 * edited.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;

/**
 * 论坛首页 推荐产品实体类
 */
public class ProductInForum implements Serializable {
    private static final long serialVersionUID = -86196818592299429L;
    private String apartmentLayout; //户型图片路径
    private int ceil;   //天花板高度
    private int constructionArea; //建筑面积
    private String designerName;  //设计人名字
    private long layoutTagId; //布局标签Id
    private long layoutTagProductId;    //布局标签产品id
    private String picAddress; //产品地址
    private long targetId;  // 包的Id
    private String targetName;  //包的名字
    private String vrPicAddress;    //vr图片地址
    /**
     * Kept in the unit it was set in; only getPrice scales it.
     */
    private long price;// 整包价格
    private int totalCount; // 子件总个数
    /**
     * Kept in the unit it was set in; only getMemberShipPrice scales it.
     */
    private long memberShipPrice;       // 折后价格

    /**
     * Returns the stored discounted price divided by 100 using long division, which drops the
     * remainder toward zero: a stored 12345 reads as 123, and a stored -150 reads as -1. The field
     * itself is not changed.
     */
    public long getMemberShipPrice() {
        return memberShipPrice / 100;
    }

    /**
     * Stores the value as given with no scaling, so setMemberShipPrice(getMemberShipPrice())
     * shrinks the stored value a hundredfold on each round trip.
     */
    public void setMemberShipPrice(long memberShipPrice) {
        this.memberShipPrice = memberShipPrice;
    }

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public void setApartmentLayout(String apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    public int getCeil() {
        return ceil;
    }

    public void setCeil(int ceil) {
        this.ceil = ceil;
    }

    public int getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(int constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public long getLayoutTagId() {
        return layoutTagId;
    }

    public void setLayoutTagId(long layoutTagId) {
        this.layoutTagId = layoutTagId;
    }

    public long getLayoutTagProductId() {
        return layoutTagProductId;
    }

    public void setLayoutTagProductId(long layoutTagProductId) {
        this.layoutTagProductId = layoutTagProductId;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getVrPicAddress() {
        return vrPicAddress;
    }

    public void setVrPicAddress(String vrPicAddress) {
        this.vrPicAddress = vrPicAddress;
    }

    /**
     * Same rule as the discounted price: a stored 9999 reads as 99, because the remainder of the
     * long division is dropped.
     */
    public long getPrice() {
        return price / 100;
    }

    /**
     * Stores the raw value; the division by 100 happens only in getPrice.
     */
    public void setPrice(long price) {
        this.price = price;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
