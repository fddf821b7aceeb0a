/*
 * Holds one category tag entry: a tag name, two picture paths, two long tag ids and an integer
 * type. It declares no constructor, so the default one is used and every field starts at zero or
 * null.
 */
package com.ralsatro.searchs.entity.newHome;

import java.io.Serializable;

public class MarketData implements Serializable {

    private String categoryTagName;                       //分类标签名
    private String picPath; //图片地址
    private long categoryTagId;
    /**
     * A separate long from categoryTagId, and this class enforces no link between the two.
     */
    private long fcategoryTagId;
    private int substationType;
    /**
     * A second picture path next to picPath, and the class does not choose between them.
     */
    private String picPath1;



    public String getCategoryTagName() {
        return categoryTagName;
    }

    public void setCategoryTagName(String categoryTagName) {
        this.categoryTagName = categoryTagName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public void setCategoryTagId(long categoryTagId) {
        this.categoryTagId = categoryTagId;
    }

    public long getFcategoryTagId() {
        return fcategoryTagId;
    }

    public void setFcategoryTagId(long fcategoryTagId) {
        this.fcategoryTagId = fcategoryTagId;
    }

    public int getSubstationType() {
        return substationType;
    }

    public void setSubstationType(int substationType) {
        this.substationType = substationType;
    }

    public String getPicPath1() {
        return picPath1;
    }

    public void setPicPath1(String picPath1) {
        this.picPath1 = picPath1;
    }
}
