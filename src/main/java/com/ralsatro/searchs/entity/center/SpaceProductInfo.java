/*
 * Read-only product record with id, name, picture, code and unit, plus two prices held as doubles.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

/**
 * 空间商品
 */
public class SpaceProductInfo implements Serializable {

    private long productId;
    private String productName;
    private String productPic;
    private String productCode;
    private String unit;
    /**
     * Both prices are doubles, so sums or comparisons of them carry binary floating-point
     * rounding; this class applies no scaling or rounding of its own.
     */
    private double productPrice;
    private double postCouponPrice;

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getUnit() {
        return unit;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getPostCouponPrice() {
        return postCouponPrice;
    }
}
