/*
 * Wraps a single ProductsData, which is stored and returned by reference as given.
 */
package com.ralsatro.searchs.entity.shop;

import java.io.Serializable;

public class DealarSearchProductsInfo implements Serializable {

  private ProductsData products;

  public ProductsData getProducts() {
    return products;
  }

  public void setProducts(ProductsData products) {
    this.products = products;
  }
}
