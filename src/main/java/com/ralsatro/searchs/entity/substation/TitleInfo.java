/*
 * Serializable record of one tag, with a numeric id, a name and a checked flag that defaults to
 * false.
 */
package com.ralsatro.searchs.entity.substation;

import java.io.Serializable;

public class TitleInfo implements Serializable {


    private boolean isChecked;
    private long layoutTagId;
    private String tagName;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * JavaBean introspection names this property checked, from isChecked and setChecked, while the
     * field itself is named isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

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
}
