/*
 * Carries one picture path for a return, read-only and null until it is filled.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 退货图片
 */
public class ReturnImage implements Serializable {

    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
