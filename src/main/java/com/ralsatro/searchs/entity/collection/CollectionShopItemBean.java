/*
 * Saved shop entry with read-only ids, a member marker, a name and a picture, plus a select flag
 * that is the only field with a setter.
 */
package com.ralsatro.searchs.entity.collection;

import java.io.Serializable;

/**
 * 收藏的店铺
 */
public class CollectionShopItemBean implements Serializable {

    private long collectionId;
    private long targetObjectId;
    private long supplierId;
    /**
     * A plain int whose range this class does not check.
     */
    private int companyMember;
    private String productName;
    private String productPic;
    /**
     * Starts false and is the only state here that can change after the object is filled, so
     * selection is tracked locally on each entry.
     */
    private boolean select;

    public long getCollectionId() {
        return collectionId;
    }

    public long getTargetObjectId() {
        return targetObjectId;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public int getCompanyMember() {
        return companyMember;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
