/*
 * Read-only label record with an id, name, picture, item count and default marker, plus a
 * selection flag that is the only field with a setter.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;

/**
 * 收藏夹
 */
public class CollectionLabelsInfo implements Serializable {

    private long labelId;
    private String labelName;
    private String labelPic;
    private int collectionNum;
    /**
     * An int marker; this class neither limits it to 0 or 1 nor ensures that only one label
     * carries it.
     */
    private int defaultLabel;
    private boolean itemSelected;

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelPic() {
        return labelPic;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public int getDefaultLabel() {
        return defaultLabel;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
