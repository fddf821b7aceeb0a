/*
 * Wraps one page of goods as a list; getData returns null until the list is filled.
 */
package com.ralsatro.searchs.entity.substation;

import com.ralsatro.searchs.entity.good.GoodItem;

import java.io.Serializable;
import java.util.List;

public class SubstationProductData implements Serializable {

    private List<GoodItem> data;

    public List<GoodItem> getData() {
        return data;
    }
}
