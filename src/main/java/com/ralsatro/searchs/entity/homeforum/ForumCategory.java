/*
 * Describes one forum category and its tag, and can nest further instances of itself through
 * categoryTags, so a list of these forms a tree of categories and tags. Besides plain storage, the
 * one field with a display role is isChecked, which the field comment ties to drawing a selected
 * background. All accessors store and return values without checks, so ids start at 0 and strings
 * and the child list start as null.
 */
package com.ralsatro.searchs.entity.homeforum;

import java.io.Serializable;
import java.util.List;

/**
 * 标签实体类
 */

public class ForumCategory implements Serializable{
    private long categoryId;    //分类id
    private String categoryName;    //分类名
    private String categoryTagCode; //分类标签code
    /**
     * Two tag ids are kept, this one and fcategoryTagId; the class does not relate or sync them,
     * so each must be set from its own source.
     */
    private long categoryTagId; // 分类标签


    /**
     * A single String rather than a list; the class neither splits nor parses it.
     */
    private String categoryIds; // 分类id集合
    private String categoryTagName; //分类标签名

    private long fcategoryTagId;    //分类标签id
    private String picPath; //标签图片路径
    private int serialNum;  //标签编号
    private int source; //标签来源
    private int status; //标签状态
    /**
     * Children of the same type; null until set, so a recursive walk must stop on null as well as
     * on an empty list.
     */
    private List<ForumCategory> categoryTags;   //标签集合
    /**
     * Kept as an int rather than a boolean, and the class gives no meaning to particular values.
     */
    private int isChecked; //用来 判断是 选中背景

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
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

    public List<ForumCategory> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<ForumCategory> categoryTags) {
        this.categoryTags = categoryTags;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }
}
