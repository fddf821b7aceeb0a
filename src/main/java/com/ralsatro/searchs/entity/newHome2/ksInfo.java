/*
 * Carries one tag entry as a Serializable bean: a numeric layout tag id, a tag name and a second
 * name string. Each has a getter and setter that store values unchanged, and all three fields are
 * public, so they can be assigned directly too.
 */
package com.ralsatro.searchs.entity.newHome2;

import java.io.Serializable;

public class ksInfo implements Serializable{
    /**
     * Defaults to 0 until set; nothing checks that ids are unique across entries in a list.
     */
    public long layoutTagId;

    public String tagName;

    public String tagNameCheck;

    public long getLayoutTagId() {
        return layoutTagId;
    }

    public void setLayoutTagId(long layoutTagId) {
        this.layoutTagId = layoutTagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagNameCheck() {
        return tagNameCheck;
    }

    public void setTagNameCheck(String tagNameCheck) {
        this.tagNameCheck = tagNameCheck;
    }
}
