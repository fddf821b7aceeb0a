/*
 * Pairs a page number with a public list of CollectionShopItemBean entries; currentPageNo is
 * package-private and starts at 0, while data starts null.
 */
package com.ralsatro.searchs.entity.collection;

import java.io.Serializable;
import java.util.List;

public class CollectionShopBean implements Serializable {

    int currentPageNo;
    public List<CollectionShopItemBean> data;

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public List<CollectionShopItemBean> getData() {
        return data;
    }

    public void setData(List<CollectionShopItemBean> data) {
        this.data = data;
    }

}
