/*
 * Describes one selectable product category entry: ids, names and three picture paths. It can only
 * be built through the three-argument constructor. The other fields are filled by setters
 * afterward and stay 0 or null until then.
 */
package com.ralsatro.searchs.entity.category;

import java.io.Serializable;

/**
 * 搜索选择产品分类子栏目
 */
public class Category implements Serializable {

    /** categoryTagName:title_name用于传值 **/
    private String categoryTagName;
    private long categoryTagId;
    /**
     * A text field kept apart from the numeric categoryId. Nothing here parses it or ties the two
     * together.
     */
    private String categoryIds;
    private long categoryId;
    private String categoryName;
    /**
     * picPath, subStationPic and picPath1 are independent paths, and only picPath is set at
     * construction.
     */
    private String picPath;
    private String subStationPic;
    private String picPath1;

    /**
     * As the only constructor, it makes callers supply id, name and picture. categoryTagName
     * starts as an empty string rather than null, while categoryTagId and categoryIds keep their
     * defaults.
     */
    public Category(long categoryId, String categoryName, String picPath) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.picPath = picPath;
        this.categoryTagName="";
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public void setCategoryTagName(String categoryTagName) {
        this.categoryTagName = categoryTagName;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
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

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getSubStationPic() {
        return subStationPic;
    }

    public void setSubStationPic(String subStationPic) {
        this.subStationPic = subStationPic;
    }

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public void setCategoryTagId(long categoryTagId) {
        this.categoryTagId = categoryTagId;
    }

    public String getPicPath1() {
        return picPath1;
    }

    public void setPicPath1(String picPath1) {
        this.picPath1 = picPath1;
    }
}
