/*
 * Wraps one page of group items; getData returns null when the list is unset.
 */
package com.ralsatro.searchs.entity.space;

import java.io.Serializable;
import java.util.List;

public class SpaceGroupModel implements Serializable {

    private List<SpaceGroupItem> data;

    public List<SpaceGroupItem> getData() {
        return data;
    }
}
