/*
 * Carries one picture path, read-only and null until it is filled from outside.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 评价晒图
 */
public class CommentPic implements Serializable {

    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
