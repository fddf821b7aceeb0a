/*
 * Wraps one CollectionsPageData in a public field with accessors; the field is null until set, and
 * the class has no other state.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;

public class MitoCollectionData implements Serializable {

    public CollectionsPageData collectionsDataPage;

    public MitoCollectionData() {

    }

    public CollectionsPageData getCollectionsDataPage() {
        return collectionsDataPage;
    }

    public void setCollectionsDataPage(CollectionsPageData collectionsDataPage) {
        this.collectionsDataPage = collectionsDataPage;
    }
}
