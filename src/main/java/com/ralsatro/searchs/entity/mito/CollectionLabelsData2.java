/*
 * Wraps a single CollectionLabelsInfo in a public field with accessors, whereas
 * CollectionLabelsData holds a list of them.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;

public class CollectionLabelsData2 implements Serializable {

    public CollectionLabelsInfo collectionLabel;

    public CollectionLabelsInfo getCollectionLabel() {
        return collectionLabel;
    }

    public void setCollectionLabel(CollectionLabelsInfo collectionLabel) {
        this.collectionLabel = collectionLabel;
    }
}
