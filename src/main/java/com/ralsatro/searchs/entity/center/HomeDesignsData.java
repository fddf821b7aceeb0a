/*
 * Read-only wrapper around a list of DesignsInfo stored in the field data.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

public class HomeDesignsData implements Serializable {

    private List<DesignsInfo> data;

    public List<DesignsInfo> getData() {
        return data;
    }
}
