/*
 * Wraps a list of CollectionLabelsInfo. The field is package-private, so code outside the package
 * reaches it only through the getter and setter, and it stays null until set.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;
import java.util.List;

public class CollectionLabelsData implements Serializable {
    List<CollectionLabelsInfo> collectionLabels;

    public CollectionLabelsData() {
    }

    public List<CollectionLabelsInfo> getCollectionLabels() {
        return collectionLabels;
    }

    public void setCollectionLabels(List<CollectionLabelsInfo> collectionLabels) {
        this.collectionLabels = collectionLabels;
    }
}
