/*
 * Serializable filter group made of a title, an expanded flag, int markers telling which kind of
 * group it is, and the list of Attribute options it shows. setAttributes copies the markers onto
 * every attribute in the list as booleans. The markers must therefore be set before the list,
 * because changing a marker afterwards does not update attributes already stored.
 */
package com.ralsatro.searchs.entity.filter;

import java.io.Serializable;
import java.util.List;

public class PropItem implements Serializable{

    /**
     * Public and true by default, so a new group starts expanded.
     */
    public boolean isExpanded = true;
    private String title;
    /**
     * Compared with 1 in setAttributes; any other value, such as 0 or 2, counts as false.
     */
    private int isBrands;
    private int isPrice;
    private int isAttribute;
    private int isCategory;
    private int isShopType;
    private int isPriceStar;

    private List<Attribute> attributes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
        // Each marker becomes true only when it equals exactly 1.
        boolean isAttribute = this.isAttribute == 1;
        boolean isPrice = this.isPrice == 1;
        boolean isCategory = this.isCategory == 1;
        boolean isBrand = this.isBrands == 1;
        boolean isShopType = this.isShopType == 1;
        boolean isPriceStar = this.isPriceStar == 1;
        // A null or empty list is stored with no loop; the list is kept by reference, so the flags
        // are written onto the caller's own Attribute objects.
        if ((attributes != null) && (attributes.size() > 0)) {
            for (int i = 0; i < attributes.size(); i++) {
                attributes.get(i).setAttribute(isAttribute);
                attributes.get(i).setPrice(isPrice);
                attributes.get(i).setCategory(isCategory);
                // Attribute.isBrand recomputes from brandId, so this flag does not decide what
                // that method returns.
                attributes.get(i).setBrand(isBrand);
                attributes.get(i).setPriceStar(isPriceStar);
                attributes.get(i).setShopType(isShopType);
            }
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public int getIsPrice() {
        return isPrice;
    }

    public void setIsPrice(int isPrice) {
        this.isPrice = isPrice;
    }

    public int getIsBrands() {
        return isBrands;
    }

    public void setIsBrands(int isBrands) {
        this.isBrands = isBrands;
    }

    public int getIsAttribute() {
        return isAttribute;
    }

    public void setIsAttribute(int isAttribute) {
        this.isAttribute = isAttribute;
    }

    public int getIsCategory() {
        return isCategory;
    }

    public void setIsCategory(int isCategory) {
        this.isCategory = isCategory;
    }

    public int getIsShopType() {
        return isShopType;
    }

    public void setIsShopType(int isShopType) {
        this.isShopType = isShopType;
    }

    public int getIsPriceStar() {
        return isPriceStar;
    }

    public void setIsPriceStar(int isPriceStar) {
        this.isPriceStar = isPriceStar;
    }
}
