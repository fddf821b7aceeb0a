/*
 * Holds one supplier-order product read-only; realStockPrice is a double, so a sum such as 0.1 +
 * 0.2 gives 0.30000000000000004 and needs rounding for display.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 供应商订单里的商品：id、名称、图片、数量、进货价
 */
public class OrderItemProductsData implements Serializable {

    private long productId;
    private String productName;
    private String productPic;
    private int productNum;
    private double realStockPrice;

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public int getProductNum() {
        return productNum;
    }

    public double getRealStockPrice() {
        return realStockPrice;
    }
}
