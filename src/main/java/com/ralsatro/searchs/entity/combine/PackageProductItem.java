/*
 * Package line item holding ids for the package, the product and the product detail, along with
 * display text, quantity and price; only the select flag can be written.
 */
package com.ralsatro.searchs.entity.combine;

import java.io.Serializable;

/**
 * 套餐商品
 */
public class PackageProductItem implements Serializable {

    private long packageId;
    private long productId;
    private long productMinutiaId;
    private String productName;
    private String productPic;
    private String skuBrief;
    private int productNum;
    /**
     * Unlike the double prices in other classes here, this price is an int, so it holds whole
     * numbers only; nothing here states its unit.
     */
    private int productPrice;
    /**
     * An int code whose range is not checked in this class.
     */
    private int softAndHard;
    /**
     * Defaults to false, and setSelect is the only mutator in the class.
     */
    private boolean select;

    public long getPackageId() {
        return packageId;
    }

    public long getProductId() {
        return productId;
    }

    public long getProductMinutiaId() {
        return productMinutiaId;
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

    public int getProductNum() {
        return productNum;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public int getSoftAndHard() {
        return softAndHard;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
