/*
 * Read-only wrapper exposing one ProductBean, which is null unless something fills the field.
 */
package com.ralsatro.searchs.entity.cart;

import com.ralsatro.searchs.entity.product.ProductBean;

import java.io.Serializable;

public class CartProductInfo implements Serializable {

    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }
}
