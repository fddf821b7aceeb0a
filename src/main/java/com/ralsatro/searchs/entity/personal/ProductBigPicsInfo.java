/*
 * Carries one picture path, read-only and null until it is filled from outside.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 门店大图
 */
public class ProductBigPicsInfo implements Serializable {

    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
