/*
 * Describes a collected object by id, name, picture, price and type. getProductPrice returns the
 * stored int divided by 100 with integer division, so setProductPrice(250) reads back as 2, and
 * the setter and getter work in different scales.
 */
package com.ralsatro.searchs.entity.collection;

import java.io.Serializable;

public class CollectionObj implements Serializable {

    private long collectionObjectId;
    private String collectionObjectName;
    private String collectionObjectPic;
    /**
     * An int rather than the long used in CollectionBean, so no stored value can exceed
     * 2147483647.
     */
    private int productPrice;
    private int type;

    public long getCollectionObjectId() {
        return collectionObjectId;
    }

    public void setCollectionObjectId(long collectionObjectId) {
        this.collectionObjectId = collectionObjectId;
    }

    public String getCollectionObjectName() {
        return collectionObjectName;
    }

    public void setCollectionObjectName(String collectionObjectName) {
        this.collectionObjectName = collectionObjectName;
    }

    public String getCollectionObjectPic() {
        return collectionObjectPic;
    }

    public void setCollectionObjectPic(String collectionObjectPic) {
        this.collectionObjectPic = collectionObjectPic;
    }

    public int getProductPrice() {
        return productPrice / 100;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
