/*
 * Reports an outcome as an error flag plus two ints, collectType and allCN; all three are
 * primitives, so an unset result reads as false and 0.
 */
package com.ralsatro.searchs.entity.collection;

import java.io.Serializable;

public class CollectResult implements Serializable {
    private boolean error;
    private int collectType;
    private int allCN;

    public int getAllCN() {
        return allCN;
    }

    public void setAllCN(int allCN) {
        this.allCN = allCN;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

}
