/*
 * Groups an error flag and message, a CollectionList and five int counters into one object, each
 * field passed through its accessor pair unchanged. Nothing ties the error fields to the rest, so
 * collections can be null while error is false, and a message can be set without the flag.
 */
package com.ralsatro.searchs.entity.collection;

import java.io.Serializable;

public class CollectionData implements Serializable {
    private boolean error;
    private String errorMessage;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Declared after the error accessors; field order has no effect on how any accessor works.
     */
    private CollectionList      collections;
    /**
     * The five counters are independent ints set one by one; no method sums them or checks them
     * against the contents of collections, and each reads 0 until set.
     */
    private int                 apartmentByCollection;
    private int                 hardByCollection;
    private int                 softByCollection;
    private int                 spaceByCollection;
    private int                 packageByCollection;

    public CollectionList getCollections() {
        return collections;
    }

    public void setCollections(CollectionList collections) {
        this.collections = collections;
    }

    public int getApartmentByCollection() {
        return apartmentByCollection;
    }

    public void setApartmentByCollection(int apartmentByCollection) {
        this.apartmentByCollection = apartmentByCollection;
    }

    public int getHardByCollection() {
        return hardByCollection;
    }

    public void setHardByCollection(int hardByCollection) {
        this.hardByCollection = hardByCollection;
    }

    public int getSoftByCollection() {
        return softByCollection;
    }

    public void setSoftByCollection(int softByCollection) {
        this.softByCollection = softByCollection;
    }

    public int getSpaceByCollection() {
        return spaceByCollection;
    }

    public void setSpaceByCollection(int spaceByCollection) {
        this.spaceByCollection = spaceByCollection;
    }

    public int getPackageByCollection() {
        return packageByCollection;
    }

    public void setPackageByCollection(int packageByCollection) {
        this.packageByCollection = packageByCollection;
    }
}
