/*
 * Read-only pair of a picture path and a product id, where the id defaults to 0.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

public class PicInfo implements Serializable {

    private String picPath;
    private long productId;

    public String getPicPath() {
        return picPath;
    }

    public long getProductId() {
        return productId;
    }
}
