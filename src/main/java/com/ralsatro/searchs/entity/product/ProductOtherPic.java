/*
 * Carries one extra product picture as a path plus its numeric id, with getters and setters that
 * store and return the values unchanged.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

public class ProductOtherPic implements Serializable {

    private String picPath;
    private long productOtherPicId;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public long getProductOtherPicId() {
        return productOtherPicId;
    }

    public void setProductOtherPicId(long productOtherPicId) {
        this.productOtherPicId = productOtherPicId;
    }
}
