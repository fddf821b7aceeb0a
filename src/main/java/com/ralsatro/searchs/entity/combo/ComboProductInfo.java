/*
 * Describes one product in a combo with an id, picture, quantity, unit, name, sku text and a
 * checked flag. The only constructor sets the id and the flag, and every other field keeps its
 * default of 0 or null until a setter or the public field assigns it.
 */
package com.ralsatro.searchs.entity.combo;

import java.io.Serializable;

public class ComboProductInfo implements Serializable {
    public long packageProductId;
    public String productPic;
    /**
     * Any int is accepted, including zero or negative counts, since nothing here validates it.
     */
    public int productNum;
    public String unit;
    public String productName;
    public String skuBrief;
    /**
     * The false initializer is always overwritten by the constructor argument, and the flag has no
     * accessor here, so it is used only through the public field.
     */
    public boolean checked = false;

    public ComboProductInfo(long packageProductId, boolean checked) {
        this.packageProductId = packageProductId;
        this.checked = checked;
    }

    public long getPackageProductId() {
        return packageProductId;
    }

    public void setPackageProductId(long packageProductId) {
        this.packageProductId = packageProductId;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public void setSkuBrief(String skuBrief) {
        this.skuBrief = skuBrief;
    }
}
