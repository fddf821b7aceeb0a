/*
 * Holds one attribute row: the name and display flag are read-only, while the value name and alias
 * can be replaced through setters.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 商品参数：参数名、参数值、别名，isDisplay 控制是否显示
 */
public class ProductAttribute implements Serializable {

    private String productAttributeName;
    private String attributeValueName;
    private String attributeValueAlias;
    /**
     * Primitive int, so an unset flag reads as 0; what each value means is decided by callers.
     */
    private int isDisplay;

    /**
     * Leaves every field at its default: null strings and isDisplay 0.
     */
    public ProductAttribute() {
    }

    public String getProductAttributeName() {
        return productAttributeName;
    }

    public String getAttributeValueName() {
        return attributeValueName;
    }

    public void setAttributeValueName(String attributeValueName) {
        this.attributeValueName = attributeValueName;
    }

    public String getAttributeValueAlias() {
        return attributeValueAlias;
    }

    public void setAttributeValueAlias(String attributeValueAlias) {
        this.attributeValueAlias = attributeValueAlias;
    }

    public int getIsDisplay() {
        return isDisplay;
    }
}
