/*
 * Describes one visited item: its id, name, picture string, price, a shipping flag and a category
 * id. Each value is set and read through a plain accessor, with no checks or conversions.
 * Instances sit in the list held by BrowsingHistoryInfo.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class BrowsingHistoryData implements Serializable {
    /**
     * Primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long visitingTargetObjectId;
    private String visitingTargetObjectName;
    private String productPic;
    /**
     * Primitive long, so a missing price reads as 0 and cannot be told apart from a price set to
     * 0.
     */
    private long productPrice;
    /**
     * An int rather than a boolean, so callers compare it to a number; nothing here limits its
     * range.
     */
    private int freeShipping;
    /**
     * Primitive long, so an unset category reads as 0.
     */
    private long category1Id;

    public long getVisitingTargetObjectId() {
        return visitingTargetObjectId;
    }

    public void setVisitingTargetObjectId(long visitingTargetObjectId) {
        this.visitingTargetObjectId = visitingTargetObjectId;
    }

    public String getVisitingTargetObjectName() {
        return visitingTargetObjectName;
    }

    public void setVisitingTargetObjectName(String visitingTargetObjectName) {
        this.visitingTargetObjectName = visitingTargetObjectName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    /**
     * Returns the stored price in hundredths (fen), the unit the setter receives, so a value set
     * and then read back is the same value; shown through AppUtil.divide100.
     */
    public long getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    public int getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(int freeShipping) {
        this.freeShipping = freeShipping;
    }

    public long getCategory1Id() {
        return category1Id;
    }

    public void setCategory1Id(long category1Id) {
        this.category1Id = category1Id;
    }
}
