/*
 * Models one forum block: identity and naming fields, a checked flag, two advertisement lists, tag
 * items, and optional content lists of goods, brands, recommended products and recommended
 * designs. The integer codes for content type, sort type and brand-picture display are stored
 * without interpretation. Only the implicit default constructor exists, so every field starts at
 * 0, false or null and is filled through setters. The setters keep list references exactly as
 * passed.
 */
package com.ralsatro.searchs.entity.home;

import com.ralsatro.searchs.entity.advertise.AdvertisingItem;
import com.ralsatro.searchs.entity.center.DesignsInfo;
import com.ralsatro.searchs.entity.good.GoodItem;

import java.io.Serializable;
import java.util.List;

public class HomeForumItem implements Serializable {

    /**
     * A negative serialVersionUID is valid because any long is allowed. Keeping it fixed lets
     * previously serialized forms still load after compatible field changes.
     */
    private static final long serialVersionUID = -1731570405461503522L;

    /**
     * Defaults to false; it is read through isChecked and changed only by setChecked.
     */
    private boolean isChecked;
    private long forumId;
    private String forumName;
    /**
     * Set independently of forumName; nothing in this class keeps the two values in sync.
     */
    private String forumNameCheck;
    private String url;
    /**
     * 分会场轮播
     */
    private List<AdvertisingItem> advertisingInForums;
    /**
     * 快速导航标签
     */
    private List<ForumItemData> layoutTagInForums;

    /**
     * Plain int with no validation; an unset value reads as 0, as does sortType below.
     */
    private int contentType;
    private int sortType;
    private long categoryTagId;
    private List<GoodItem> products;
    private List<HomeBrandData> brands;
    private List<RecommendProductsData> recommendProducts;
    /**
     * Held as an int rather than a boolean, so any number can be stored; this class does not
     * interpret it.
     */
    private int isShowBrandMainPic;
    private String forumPic;
    private String forumAdvertisingPic1;
    /**
     * An independent list of the same item type as advertisingInForums; setting one leaves the
     * other untouched.
     */
    private List<AdvertisingItem> appAdvertising1;

    private List<DesignsInfo> recommendDesigns;


    public String getForumNameCheck() {
        return forumNameCheck;
    }

    public void setForumNameCheck(String forumNameCheck) {
        this.forumNameCheck = forumNameCheck;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public void setCategoryTagId(long categoryTagId) {
        this.categoryTagId = categoryTagId;
    }

    public List<GoodItem> getProducts() {
        return products;
    }

    public void setProducts(List<GoodItem> products) {
        this.products = products;
    }

    public List<HomeBrandData> getBrands() {
        return brands;
    }

    public void setBrands(List<HomeBrandData> brands) {
        this.brands = brands;
    }

    public List<RecommendProductsData> getRecommendProducts() {
        return recommendProducts;
    }

    public void setRecommendProducts(List<RecommendProductsData> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }

    public int getIsShowBrandMainPic() {
        return isShowBrandMainPic;
    }

    public void setIsShowBrandMainPic(int isShowBrandMainPic) {
        this.isShowBrandMainPic = isShowBrandMainPic;
    }

    public String getForumPic() {
        return forumPic;
    }

    public void setForumPic(String forumPic) {
        this.forumPic = forumPic;
    }

    public String getForumAdvertisingPic1() {
        return forumAdvertisingPic1;
    }

    public void setForumAdvertisingPic1(String forumAdvertisingPic1) {
        this.forumAdvertisingPic1 = forumAdvertisingPic1;
    }

    public List<AdvertisingItem> getAppAdvertising1() {
        return appAdvertising1;
    }

    public void setAppAdvertising1(List<AdvertisingItem> appAdvertising1) {
        this.appAdvertising1 = appAdvertising1;
    }

    public List<DesignsInfo> getRecommendDesigns() {
        return recommendDesigns;
    }

    public void setRecommendDesigns(List<DesignsInfo> recommendDesigns) {
        this.recommendDesigns = recommendDesigns;
    }
}
