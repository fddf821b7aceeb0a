/*
 * Holds a single string result. Unlike the sibling entities it does not implement Serializable.
 */
package com.ralsatro.searchs.entity.personal;

public class UploadResult {

    private String UPDATE;

    public String getUPDATE() {
        return UPDATE;
    }

    public void setUPDATE(String UPDATE) {
        this.UPDATE = UPDATE;
    }
}
