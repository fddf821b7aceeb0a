/*
 * Holds a series as a changeable record with a getter and setter for every field. The series id is
 * a String while supplierId is a primitive long, so an unset series id is null but an unset
 * supplier reads as 0.
 */
package com.ralsatro.searchs.entity.shop;

import java.io.Serializable;

/**
 * 产品系列
 */
public class ProductSeriesListInfo implements Serializable {

    private String productSeriesId;
    private String productSeriesName;
    private long supplierId;

    public String getProductSeriesId() {
        return productSeriesId;
    }

    public void setProductSeriesId(String productSeriesId) {
        this.productSeriesId = productSeriesId;
    }

    public String getProductSeriesName() {
        return productSeriesName;
    }

    public void setProductSeriesName(String productSeriesName) {
        this.productSeriesName = productSeriesName;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }
}
