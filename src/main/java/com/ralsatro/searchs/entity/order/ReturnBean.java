/*
 * Describes one returned line item as read-only values; there are no setters and no constructor
 * that assigns them, so the fields keep Java defaults (0 or null) until filled from outside.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 退货单的一行：品牌、商品、规格、价格、退货数量和状态
 */
public class ReturnBean implements Serializable {

    private long rejectId;
    private String brandName;
    private String productName;
    private String productPic;
    private String skuBrief;
    /**
     * The price is kept as text, so any arithmetic on it needs parsing first.
     */
    private String productPrice;
    /**
     * Primitive int, so an absent quantity reads as 0, not null.
     */
    private int needRejectNum;
    private String statusString;

    public long getRejectId() {
        return rejectId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getNeedRejectNum() {
        return needRejectNum;
    }

    public String getStatusString() {
        return statusString;
    }
}
