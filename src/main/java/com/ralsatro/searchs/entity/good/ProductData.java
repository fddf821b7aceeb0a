/*
 * Read-only wrapper for a list of GoodItem stored in data.
 */
package com.ralsatro.searchs.entity.good;

import java.io.Serializable;
import java.util.List;

public class ProductData implements Serializable {

    private List<GoodItem> data;

    public List<GoodItem> getData() {
        return data;
    }
}
