/*
 * Wraps one page of product entries; getData returns null when the list is unset.
 */
package com.ralsatro.searchs.entity.shop;

import java.io.Serializable;
import java.util.List;

public class ProductsData implements Serializable {

    private List<ProductsListData> data;

    public List<ProductsListData> getData() {
        return data;
    }
}
