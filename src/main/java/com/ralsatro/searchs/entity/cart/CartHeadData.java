/*
 * Describes one brand header in the cart: an int brand id, a String name, and five more values
 * typed as Object, whose concrete type is whatever was stored through their setters.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

public class CartHeadData implements Serializable {

    private int brandId;

    /**
     * Typed as Object, like the style, style string, type and price-star fields, so a caller must
     * check or cast it before use; a wrong cast throws ClassCastException.
     */
    private Object brandLogo;

    private String brandName;

    private Object brandStyle;

    private Object brandStyleStr;

    private Object brandType;

    private Object priceStar;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public Object getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(Object brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Object getBrandStyle() {
        return brandStyle;
    }

    public void setBrandStyle(Object brandStyle) {
        this.brandStyle = brandStyle;
    }

    public Object getBrandStyleStr() {
        return brandStyleStr;
    }

    public void setBrandStyleStr(Object brandStyleStr) {
        this.brandStyleStr = brandStyleStr;
    }

    public Object getBrandType() {
        return brandType;
    }

    public void setBrandType(Object brandType) {
        this.brandType = brandType;
    }

    public Object getPriceStar() {
        return priceStar;
    }

    public void setPriceStar(Object priceStar) {
        this.priceStar = priceStar;
    }
}
