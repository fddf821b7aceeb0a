/*
 * Wraps one ReturnDetail, held as returnManagement, together with its list of ReturnImage
 * pictures, forming a detail response. Both are stored and returned by reference.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

public class ReturnDetailData implements Serializable{
    private ReturnDetail returnManagement;
    private List<ReturnImage> productBigPics;

    public ReturnDetail getReturnManagement() {
        return returnManagement;
    }

    public void setReturnManagement(ReturnDetail returnManagement) {
        this.returnManagement = returnManagement;
    }

    public List<ReturnImage> getProductBigPics() {
        return productBigPics;
    }

    public void setProductBigPics(List<ReturnImage> productBigPics) {
        this.productBigPics = productBigPics;
    }
}
