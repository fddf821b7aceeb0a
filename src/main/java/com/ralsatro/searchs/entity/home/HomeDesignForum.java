/*
 * Holds one forum's id, name, link, advertisement list, tag items and product list. The only
 * constructor takes all of these except the product list, which stays null until
 * setProductInForumList is called. Every list is kept by reference, so a list passed in is shared
 * with the caller rather than copied.
 */
package com.ralsatro.searchs.entity.home;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

public class HomeDesignForum implements Serializable {

    private static final long serialVersionUID = 3707069296300021294L;

    private long forumId;
    private String forumName;
    private String url;

    /**
     * As the sole constructor, it removes the implicit no-argument one, so every instance must be
     * built with these five values. Null lists are accepted and stored as given.
     */
    public HomeDesignForum(long forumId, String forumName, String url, List<AdvertisingItem> advertisingInForums,
                           List<ForumItemData> layoutTagInForums) {
        super();
        this.forumId = forumId;
        this.forumName = forumName;
        this.url = url;
        this.advertisingInForums = advertisingInForums;
        this.layoutTagInForums = layoutTagInForums;
    }

    public long getForumId() {
        return forumId;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<AdvertisingItem> getAdvertisingInForums() {
        return advertisingInForums;
    }

    public void setAdvertisingInForums(List<AdvertisingItem> advertisingInForums) {
        this.advertisingInForums = advertisingInForums;
    }

    public List<ForumItemData> getLayoutTagInForums() {
        return layoutTagInForums;
    }

    public void setLayoutTagInForums(List<ForumItemData> layoutTagInForums) {
        this.layoutTagInForums = layoutTagInForums;
    }

    /**
     * The constructor above assigns this field; its later position in the class does not affect
     * that.
     */
    private List<AdvertisingItem> advertisingInForums;
    private List<ForumItemData> layoutTagInForums;

    private List<ProductInForum> productInForumList;

    public List<ProductInForum> getProductInForumList() {
        return productInForumList;
    }

    public void setProductInForumList(List<ProductInForum> productInForumList) {
        this.productInForumList = productInForumList;
    }

}
