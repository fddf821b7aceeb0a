/*
 * Pairs a product id with its Promotion. The getter returns the stored Promotion itself, so its
 * remaining count and time are worked out when the caller reads them.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

public class PromotionData implements Serializable{

    private long productId;
    private Promotion productInPromotion;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public Promotion getProductInPromotion() {
        return productInPromotion;
    }

    public void setProductInPromotion(Promotion productInPromotion) {
        this.productInPromotion = productInPromotion;
    }

}
