/*
 * Carries a single picture path, read-only and null until it is filled from outside.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 商品大图
 */
public class ProductBigPicInfo implements Serializable {

    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
