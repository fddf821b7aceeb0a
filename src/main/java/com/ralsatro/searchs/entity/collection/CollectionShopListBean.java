/*
 * Wraps one CollectionShopBean in a public field, so the page number and item list are reached
 * through getCollection or the field directly.
 */
package com.ralsatro.searchs.entity.collection;

import java.io.Serializable;

public class CollectionShopListBean implements Serializable {

    public CollectionShopBean collection;

    public CollectionShopBean getCollection() {
        return collection;
    }

    public void setCollection(CollectionShopBean collection) {
        this.collection = collection;
    }

}
