/*
 * Holds one order line's product data read-only; the price is a whole-number long, unlike the
 * double price in OrderItemProductsData, so no floating rounding happens here.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 改价商品：订单商品 id、名称、图片、数量、单价
 */
public class AdjustPriceInfo implements Serializable {

    private long orderItemProductId;
    private String productName;
    private String productPic;
    private int productNum;
    /**
     * Primitive long, so a missing price reads as 0.
     */
    private long productPrice;

    public long getOrderItemProductId() {
        return orderItemProductId;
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

    public long getProductPrice() {
        return productPrice;
    }
}
