/*
 * Describes a top-level category tag that owns a list of Category children, along with ordering
 * and status ints. Its single constructor sets the tag id, name and children and marks isBrand
 * true. Every other field stays 0 or null until its setter is called.
 */
package com.ralsatro.searchs.entity.category;

import java.io.Serializable;
import java.util.List;

/**
 * 头标题产品分类
 */
public class TitleCategory implements Serializable {

    private long categoryId;
    private String categoryName;
    private String categoryTagCode;
    private long categoryTagId;
    private String categoryTagName;
    private long fcategoryTagId;
    private String picPath;
    /**
     * serialNum, source and status are plain ints with no range checks, and this class neither
     * sorts nor filters by them.
     */
    private int serialNum;
    private int source;
    private int status;
    /**
     * Child entries, held by reference: the list passed to the constructor or setter is the one
     * later returned.
     */
    private List<Category> categoryTags;

    /** 品牌盒子（虚拟标签 非品牌盒子 默认设置false）**/
    private boolean isBrand=false;

    /**
     * The field initializer runs first and sets isBrand to false, then this body sets it to true.
     * Every instance built here therefore starts as a brand entry, and only setBrand(false)
     * changes that. The given list itself is kept, not a copy, and null is kept as null.
     */
    public TitleCategory(long categoryTagId, String categoryTagName, List<Category> categoryTags) {
        this.categoryTagId = categoryTagId;
        this.categoryTagName = categoryTagName;
        this.categoryTags = categoryTags;
        this.isBrand=true;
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

    public String getCategoryTagCode() {
        return categoryTagCode;
    }

    public void setCategoryTagCode(String categoryTagCode) {
        this.categoryTagCode = categoryTagCode;
    }

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public void setCategoryTagId(long categoryTagId) {
        this.categoryTagId = categoryTagId;
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public void setCategoryTagName(String categoryTagName) {
        this.categoryTagName = categoryTagName;
    }

    public long getFcategoryTagId() {
        return fcategoryTagId;
    }

    public void setFcategoryTagId(long fcategoryTagId) {
        this.fcategoryTagId = fcategoryTagId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Category> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<Category> categoryTags) {
        this.categoryTags = categoryTags;
    }

    /**
     * The accessors are named isBrand and setBrand, so bean-style tools see the property as
     * "brand".
     */
    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean isBrand) {
        this.isBrand = isBrand;
    }
}
