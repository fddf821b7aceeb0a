/*
 * Pairs a category id with an error flag, both set and read through plain accessors; a new
 * instance holds 0 and false.
 */
package com.ralsatro.searchs.entity.good;

import java.io.Serializable;

public class ProductCategory implements Serializable{
    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    private long cid;
    private boolean error;
}
