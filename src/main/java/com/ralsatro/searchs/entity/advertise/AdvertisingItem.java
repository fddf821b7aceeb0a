/*
 * Serializable bean for one advertisement entry, holding its ids, names, link addresses, images, a
 * data type code and a forum link. It has no logic: every member is a field with a plain getter
 * and setter.
 */
package com.ralsatro.searchs.entity.advertise;

import java.io.Serializable;

/**
 * Description: 广告详细实体类
 */
public class AdvertisingItem implements Serializable {

    private String advertisingItemURL;
    private long advertisingId;
    private String advertisingItemPic;
    /**
     * A second picture address kept apart from advertisingItemPic. Nothing in this class relates
     * the two or falls back from one to the other.
     */
    private String advertisingItemPic1;
    private long advertisingItemId;
    private String advertisingItemName;
    private String advertisingImage;
    /**
     * Starts false, so an item counts as not from a forum until setFromForum(true) is called.
     */
    private boolean isFromForum = false;
    private String advertisingName;
    /**
     * A link address stored independently of advertisingItemURL. Neither getter consults the other
     * field.
     */
    private String url;
    /**
     * Reads 0 until set, since a primitive long field defaults to zero.
     */
    private long forumId;
    /**
     * Type code stored as given. The class defines no meaning or range for it.
     */
    private int advertisingDataType;

    public int getAdvertisingDataType() {
        return advertisingDataType;
    }

    public void setAdvertisingDataType(int advertisingDataType) {
        this.advertisingDataType = advertisingDataType;
    }

    public void setAdvertisingItemURL(String advertisingItemURL) {
        this.advertisingItemURL = advertisingItemURL;
    }

    public void setAdvertisingId(long advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setAdvertisingItemPic(String advertisingItemPic) {
        this.advertisingItemPic = advertisingItemPic;
    }

    public void setAdvertisingItemId(long advertisingItemId) {
        this.advertisingItemId = advertisingItemId;
    }

    public void setAdvertisingItemName(String advertisingItemName) {
        this.advertisingItemName = advertisingItemName;
    }

    public String getAdvertisingItemURL() {
        return advertisingItemURL;
    }

    public long getAdvertisingId() {
        return advertisingId;
    }

    public String getAdvertisingItemPic() {
        return advertisingItemPic;
    }

    public long getAdvertisingItemId() {
        return advertisingItemId;
    }

    public String getAdvertisingItemName() {
        return advertisingItemName;
    }

    public String getAdvertisingImage() {
        return advertisingImage;
    }

    public void setAdvertisingImage(String advertisingImage) {
        this.advertisingImage = advertisingImage;
    }

    public boolean isFromForum() {
        return isFromForum;
    }

    /**
     * The setter drops the "is" prefix, so bean-style mappers see this property as fromForum.
     */
    public void setFromForum(boolean fromForum) {
        isFromForum = fromForum;
    }

    public String getAdvertisingName() {
        return advertisingName;
    }

    public void setAdvertisingName(String advertisingName) {
        this.advertisingName = advertisingName;
    }

    public long getForumId() {
        return forumId;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdvertisingItemPic1() {
        return advertisingItemPic1;
    }

    public void setAdvertisingItemPic1(String advertisingItemPic1) {
        this.advertisingItemPic1 = advertisingItemPic1;
    }
}
