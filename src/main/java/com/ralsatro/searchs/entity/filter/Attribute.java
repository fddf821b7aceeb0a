/*
 * Serializable filter option for search results. It holds an id string, category and brand ids, a
 * display name, value and href, price bounds kept as strings, a boolean selection flag, an int
 * checked state, and flags for which filter group it belongs to. PropItem.setAttributes writes the
 * group flags for every attribute in a group, while isBrand recomputes its own flag from brandId
 * on each call. equals keeps Object's identity test.
 */
package com.ralsatro.searchs.entity.filter;

import java.io.Serializable;

public class Attribute implements Serializable {

    /**
     * Constants for the two checked states, where the selected value is 2, not 1; isChecked
     * accepts any int and is not compared with these here.
     */
    public static final int STATE_FALSE = 0;//未选中
    public static final int STATE_TRUE = 2;//选中

    private String attributeIdAndAttributeValueId;
    private long categoryId;
    private long brandId;
    private String name;
    private String value;
    private String href;
    /**
     * Already false by default, and the constructor sets it false again.
     */
    private boolean isSelect = false;
    private boolean isCategory = false;
    private boolean isBrand = false;
    private boolean isPrice = false;
    private boolean isAttribute = false;
    private boolean isPriceStar = false;
    private boolean isShopType = false;
    /**
     * Price bounds are strings, so no numeric check or ordering of low against high happens here.
     */
    private String lowPrice;
    private String hightPrice;
    /**
     * Int state kept apart from the boolean isSelect; nothing here keeps the two in step.
     */
    private int isChecked;


    public Attribute() {
        isSelect = false;
    }

    public String getAttributeIdAndAttributeValueId() {
        return attributeIdAndAttributeValueId;
    }

    public void setAttributeIdAndAttributeValueId(String attributeIdAndAttributeValueId) {
        this.attributeIdAndAttributeValueId = attributeIdAndAttributeValueId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isBrand() {
        // Overwrites isBrand from brandId on every read: brandId 5 gives true even after
        // setBrand(false), and brandId 0 gives false even after setBrand(true).
        if (this.brandId > 0) {
            this.isBrand = true;
        } else {
            this.isBrand = false;
        }
        return isBrand;
    }

    /**
     * The stored value is replaced at the next isBrand call, so brandId alone decides what isBrand
     * returns.
     */
    public void setBrand(boolean isBrand) {
        this.isBrand = isBrand;
    }

    public boolean isPrice() {
        return isPrice;
    }

    public void setPrice(boolean isPrice) {
        this.isPrice = isPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHightPrice() {
        return hightPrice;
    }

    public void setHightPrice(String hightPrice) {
        this.hightPrice = hightPrice;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isAttribute() {
        return isAttribute;
    }

    public void setAttribute(boolean attribute) {
        isAttribute = attribute;
    }

    public boolean isCategory() {
        return isCategory;
    }

    public void setCategory(boolean category) {
        isCategory = category;
    }

    public boolean isPriceStar() {
        return isPriceStar;
    }

    public void setPriceStar(boolean priceStar) {
        isPriceStar = priceStar;
    }

    public boolean isShopType() {
        return isShopType;
    }

    public void setShopType(boolean shopType) {
        isShopType = shopType;
    }

    /**
     * super.equals here is Object's identity test, so two attributes with equal fields are still
     * unequal; the inherited hashCode stays consistent with that.
     */
    @Override
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }
}
