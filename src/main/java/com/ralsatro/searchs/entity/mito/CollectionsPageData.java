/*
 * Read-only wrapper for a list of CollectionsPageInfo stored in the field data.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;
import java.util.List;

public class CollectionsPageData implements Serializable {

    private List<CollectionsPageInfo> data;

    public List<CollectionsPageInfo> getData() {
        return data;
    }
}
