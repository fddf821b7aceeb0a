/*
 * Read-only product summary with id, name and picture, four separate price figures, a sales count
 * and an int display marker.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;

/**
 * 推荐商品
 */
public class RecommendProductsData implements Serializable {

    private long productId;
    private String productName;
    private String productPic;
    /**
     * These are four distinct doubles; no relation among the product, settlement, promotion and
     * voucher prices is computed or enforced here.
     */
    private double productPrice;
    private double settlementPrice;
    private double promotionPrice;
    private double voucherDiscountPrice;
    private int promoteSales;
    /**
     * Stored as an int rather than a boolean, and nothing here limits its range.
     */
    private int isDisplaySampleNum;

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public double getVoucherDiscountPrice() {
        return voucherDiscountPrice;
    }

    public int getPromoteSales() {
        return promoteSales;
    }

    public int getIsDisplaySampleNum() {
        return isDisplaySampleNum;
    }
}
