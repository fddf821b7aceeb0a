/*
 * Describes one collected item for a waterfall-style grid. It holds a collection id, a creation
 * timestamp, a label id, a product picture and name, a target object id, a style string, an int
 * collected flag, and the layout width and height. Every field is private with one getter and one
 * setter, and no method computes or checks anything. Numeric fields therefore default to zero and
 * strings to null until they are set.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;

public class CollectionsPageInfo implements Serializable {
    private long collectionId;
    private long createTimestamp;
    /**
     * Stored as an int rather than a boolean, so the setter accepts any integer; this class gives
     * no meaning to particular values.
     */
    private int hasBeenCollected;
    private long labelId;
    private String productPic;
    private String productName;
    /**
     * Held separately from waterfallWidth, with no check between the two; either one stays zero if
     * never set.
     */
    private int waterfallHeight;
    private int waterfallWidth;
    private long targetObjectId;
    /**
     * Kept as a plain string, and nothing in this class parses it.
     */
    private String styles;

    public CollectionsPageInfo() {
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getWaterfallHeight() {
        return waterfallHeight;
    }

    public void setWaterfallHeight(int waterfallHeight) {
        this.waterfallHeight = waterfallHeight;
    }

    public int getWaterfallWidth() {
        return waterfallWidth;
    }

    public void setWaterfallWidth(int waterfallWidth) {
        this.waterfallWidth = waterfallWidth;
    }

    public String getStyles() {
        return styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    public int getHasBeenCollected() {
        return hasBeenCollected;
    }

    public void setHasBeenCollected(int hasBeenCollected) {
        this.hasBeenCollected = hasBeenCollected;
    }

    public long getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(long targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
