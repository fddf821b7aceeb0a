/*
 * Holds one store's details as a Serializable value object: name, detail picture path, merchant
 * member id, an open/closed flag, tags in two forms, three business-hours strings and a product
 * list. Every member has a plain getter and setter with no validation, copying or derived values,
 * so whatever a caller or deserializer stores is returned unchanged. Seven of the nine fields are
 * public and can also be assigned directly, bypassing the setters.
 */
package com.ralsatro.searchs.entity.newHome2;

import com.ralsatro.searchs.entity.good.GoodItem;

import java.io.Serializable;
import java.util.List;

public class CompanyInfo implements Serializable{
    public String companyName; //公司名称
    public String companyPicPath; //公司详情图片
    public long memberId;   //商户的memberId
    /**
     * The existing comment gives 0 for open and 1 for closed, but nothing in this class enforces
     * that range, so any other int is stored and returned as is.
     */
    public int isCloseStore;//0：营业1：停业
    /**
     * Kept alongside tagNames with separate accessors; setting one does not update the other, so
     * callers must keep the two consistent themselves.
     */
    public String tags;
    /**
     * Package-private, unlike most neighbouring fields, so code outside this package reaches it
     * only through getTagNames and setTagNames; it is null until set.
     */
    List<String> tagNames;
    public String businessHours1;
    public String businessHours2;
    public String businessHours3;
    /**
     * Also package-private; the getter returns the stored list reference itself, so changes made
     * to that list show up in this object.
     */
    List<GoodItem> products;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPicPath() {
        return companyPicPath;
    }

    public void setCompanyPicPath(String companyPicPath) {
        this.companyPicPath = companyPicPath;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getIsCloseStore() {
        return isCloseStore;
    }

    public void setIsCloseStore(int isCloseStore) {
        this.isCloseStore = isCloseStore;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    public String getBusinessHours1() {
        return businessHours1;
    }

    public void setBusinessHours1(String businessHours1) {
        this.businessHours1 = businessHours1;
    }

    public String getBusinessHours2() {
        return businessHours2;
    }

    public void setBusinessHours2(String businessHours2) {
        this.businessHours2 = businessHours2;
    }

    public String getBusinessHours3() {
        return businessHours3;
    }

    public void setBusinessHours3(String businessHours3) {
        this.businessHours3 = businessHours3;
    }

    public List<GoodItem> getProducts() {
        return products;
    }

    public void setProducts(List<GoodItem> products) {
        this.products = products;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
