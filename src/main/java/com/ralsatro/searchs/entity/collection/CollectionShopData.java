/*
 * Holds a public field of its own type, so instances can nest one inside another; a null data ends
 * the chain.
 */
package com.ralsatro.searchs.entity.collection;

public class CollectionShopData {

    public CollectionShopData data;

    public CollectionShopData getData() {
        return data;
    }

    public void setData(CollectionShopData data) {
        this.data = data;
    }
}
