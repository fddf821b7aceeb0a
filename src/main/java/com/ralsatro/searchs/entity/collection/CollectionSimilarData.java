/*
 * Wraps a list of ProductBean objects; the getter returns exactly the reference last given to the
 * setter, or null before any call.
 */
package com.ralsatro.searchs.entity.collection;

import com.ralsatro.searchs.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;

public class CollectionSimilarData implements Serializable {
    private List<ProductBean> similarProducts;

    public List<ProductBean> getSimilarProducts() {
        return similarProducts;
    }

    public void setSimilarProducts(List<ProductBean> similarProducts) {
        this.similarProducts = similarProducts;
    }
}
