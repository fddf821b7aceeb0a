/*
 * Serializable page of order-item product entries plus a starting order number; both fields are
 * public and also exposed through plain accessors.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrderItemsData implements Serializable{
    
   /**
    * Plain int with no bounds check; it defaults to 0 when never set.
    */
   public int beginOrderNum;
   
   public List<OrderItemProductsData> orderItemProducts;

    public int getBeginOrderNum() {
        return beginOrderNum;
    }

    public void setBeginOrderNum(int beginOrderNum) {
        this.beginOrderNum = beginOrderNum;
    }

    public List<OrderItemProductsData> getOrderItemProducts() {
        return orderItemProducts;
    }

    public void setOrderItemProducts(List<OrderItemProductsData> orderItemProducts) {
        this.orderItemProducts = orderItemProducts;
    }
   
   

}
