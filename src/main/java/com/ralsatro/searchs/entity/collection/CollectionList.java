/*
 * Read-only wrapper for a list of CollectionBean entries stored in the field data.
 */
package com.ralsatro.searchs.entity.collection;

import java.io.Serializable;
import java.util.List;

public class CollectionList implements Serializable {

    private List<CollectionBean> data;

    public List<CollectionBean> getData() {
        return data;
    }
}
