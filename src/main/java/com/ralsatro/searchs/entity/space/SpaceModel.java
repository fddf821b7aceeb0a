/*
 * Wraps one page of model items; getData returns null when the list is unset.
 */
package com.ralsatro.searchs.entity.space;

import java.io.Serializable;
import java.util.List;

public class SpaceModel implements Serializable {

    private List<SpaceModelItem> data;

    public List<SpaceModelItem> getData() {
        return data;
    }
}
