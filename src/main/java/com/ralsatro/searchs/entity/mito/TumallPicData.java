/*
 * Read-only wrapper for a list of MitoInfo stored in data.
 */
package com.ralsatro.searchs.entity.mito;

import java.io.Serializable;
import java.util.List;

public class TumallPicData implements Serializable {

    private List<MitoInfo> data;

    public List<MitoInfo> getData() {
        return data;
    }
}
