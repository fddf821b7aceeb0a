/*
 * Describes one picture entry for a waterfall grid. It holds an id, a path, a name, a creation
 * timestamp, a style code, a space value, the layout width and height, a collected flag and a
 * related parameter string. Each of the ten private fields has a plain getter and setter with no
 * validation, so numbers default to zero and strings to null.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;

public class MitoInfo implements Serializable {
    private long createdTimestamp;
    private String picPath;
    /**
     * An int code whose values this class does not interpret.
     */
    private int style;
    private long tumallPicId;
    /**
     * Stored and returned unchanged; no method here reads or adjusts it.
     */
    private int usingSpace;
    private int waterfallHeight;
    private int waterfallWidth;
    private String picName;
    /**
     * Stored as an int, as in CollectionsPageInfo, so any integer is accepted rather than only
     * true or false.
     */
    private int hasBeenCollected;
    /**
     * Kept as an opaque string, and nothing in this class splits or parses it.
     */
    private String relatedParam;

    public MitoInfo() {
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public long getTumallPicId() {
        return tumallPicId;
    }

    public void setTumallPicId(long tumallPicId) {
        this.tumallPicId = tumallPicId;
    }

    public int getUsingSpace() {
        return usingSpace;
    }

    public void setUsingSpace(int usingSpace) {
        this.usingSpace = usingSpace;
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

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public int getHasBeenCollected() {
        return hasBeenCollected;
    }

    public void setHasBeenCollected(int hasBeenCollected) {
        this.hasBeenCollected = hasBeenCollected;
    }

    public String getRelatedParam() {
        return relatedParam;
    }

    public void setRelatedParam(String relatedParam) {
        this.relatedParam = relatedParam;
    }
}
