/*
 * Holds one layout tag entry: a tag name and a second tag-name string, two picture paths, a sort
 * number, two integer type codes and two label ids kept as strings. All nine fields are private,
 * each with a plain getter and setter and no checks.
 */
package com.ralsatro.searchs.entity.newHome;

import java.io.Serializable;

public class SubstationData implements Serializable {

    private String tagName;                       //分类标签名
    private String layoutTagPic; //图片地址
    /**
     * Only stored here. The class does not implement Comparable, so sorting entries by this value
     * needs an explicit comparator.
     */
    private int sortNo;
    private String tagNameCheck;
    private int urlType;
    private int substationType;
    /**
     * Held as a String, unlike the long labelId in CollectionsPageInfo, so a numeric comparison
     * needs the value parsed first.
     */
    private String labelId;
    private String newLabelId;
    /**
     * A second picture path next to layoutTagPic, with no rule here for which one is used.
     */
    private String layoutTagPic1;


    public String getLayoutTagPic() {
        return layoutTagPic;
    }

    public void setLayoutTagPic(String layoutTagPic) {
        this.layoutTagPic = layoutTagPic;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagNameCheck() {
        return tagNameCheck;
    }

    public void setTagNameCheck(String tagNameCheck) {
        this.tagNameCheck = tagNameCheck;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public int getSubstationType() {
        return substationType;
    }

    public void setSubstationType(int substationType) {
        this.substationType = substationType;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getNewLabelId() {
        return newLabelId;
    }

    public void setNewLabelId(String newLabelId) {
        this.newLabelId = newLabelId;
    }

    public String getLayoutTagPic1() {
        return layoutTagPic1;
    }

    public void setLayoutTagPic1(String layoutTagPic1) {
        this.layoutTagPic1 = layoutTagPic1;
    }
}
