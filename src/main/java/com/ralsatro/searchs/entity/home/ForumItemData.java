/*
 * Describes one tag entry within a forum: ids, two picture fields, a sort position, display names,
 * links, label strings, two integer codes and a list of related products. Every accessor stores
 * and returns its value unchanged, with no validation. The product list is not copied, so the
 * caller and the bean share the same list.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;
import java.util.List;

public class ForumItemData implements Serializable {

    private static final long serialVersionUID = 8191302725611965748L;


    private long forumId;
    private long layoutTagId;
    private String layoutTagPic;
    private String layoutTagPic1;
    /**
     * Only stored and returned here; this class does not sort anything by it.
     */
    private int sortNo;
    private String tagName;
    private String tagNameCheck;
    private String url;
    private String vrUrl;
    private String labelId;
    private String newLabelId;

    public String getLayoutTagPic1() {
        return layoutTagPic1;
    }

    public void setLayoutTagPic1(String layoutTagPic1) {
        this.layoutTagPic1 = layoutTagPic1;
    }

    public long getForumId() {
        return forumId;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public long getLayoutTagId() {
        return layoutTagId;
    }

    public void setLayoutTagId(long layoutTagId) {
        this.layoutTagId = layoutTagId;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public List<ProductInForum> getLayoutTagProducts() {
        return layoutTagProducts;
    }

    public void setLayoutTagProducts(List<ProductInForum> layoutTagProducts) {
        this.layoutTagProducts = layoutTagProducts;
    }

    /**
     * Declared after its accessors, which Java allows. It stays null until setLayoutTagProducts is
     * called.
     */
    private List<ProductInForum> layoutTagProducts;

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


    /**
     * 论坛htm热点块跳转类型
     */
    private int urlType;

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    /**
     * 1在分会场2不在分会场
     */
    private int substationType;

    public int getSubstationType() {
        return substationType;
    }

    public void setSubstationType(int substationType) {
        this.substationType = substationType;
    }

    public String getTagNameCheck() {
        return tagNameCheck;
    }

    public void setTagNameCheck(String tagNameCheck) {
        this.tagNameCheck = tagNameCheck;
    }
}
