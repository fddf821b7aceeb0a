/*
 * Has the same shape as HomeDesignForum: an id, name, link, advertisement list and tag items are
 * set through one constructor. A product list also exists, but it stays null until
 * setProductInForumList is called. Every list is kept by reference, so the caller and the object
 * share each list.
 */
package com.ralsatro.searchs.entity.home;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;

import java.io.Serializable;
import java.util.List;

public class HomeSpaceForum implements Serializable {

    private static final long serialVersionUID = 6840399980995949630L;


    private long forumId;
    private String forumName;

    private String url;


    /**
     * As the sole constructor, it leaves no no-argument way to create an instance. It does not
     * take the product list, which must be set afterwards.
     */
    public HomeSpaceForum(long forumId, String forumName, String url, List<AdvertisingItem> advertisingInForums,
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


    private List<AdvertisingItem> advertisingInForums;

    private List<ForumItemData> layoutTagInForums;

    /**
     * The constructor does not set this field, so readers must expect null until
     * setProductInForumList runs.
     */
    private List<ProductInForum> productInForumList;

    public List<ProductInForum> getProductInForumList() {
        return productInForumList;
    }

    public void setProductInForumList(List<ProductInForum> productInForumList) {
        this.productInForumList = productInForumList;
    }
}
