/*
 * Bundles one search result: the product data, filter property items, the keyword, brand ids, a
 * category id and a keyword flag, each reached through a plain getter and setter.
 */
package com.ralsatro.searchs.entity.good;

import com.ralsatro.searchs.entity.filter.PropItem;

import java.io.Serializable;
import java.util.List;

public class SingleData implements Serializable {

    public int getKeywordFlag() {
        return keywordFlag;
    }

    public void setKeywordFlag(int keywordFlag) {
        this.keywordFlag = keywordFlag;
    }

    public List<PropItem> getPropItems() {
        return propItems;
    }

    public void setPropItems(List<PropItem> propItems) {
        this.propItems = propItems;
    }

    public ProductData getProducts() {
        return products;
    }

    public void setProducts(ProductData products) {
        this.products = products;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    private int keywordFlag;
    private ProductData products;
    /**
     * Both start as empty strings rather than null, so reads before any set don't return null; a
     * setter can still store null.
     */
    private String keyword = "";
    private String brandIds = "";
    private long cid;

    /**
     * Starts null, as products does, until a setter runs; the setter keeps the list reference it
     * is given.
     */
    private List<PropItem> propItems;


}
