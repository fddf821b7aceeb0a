/*
 * Wraps a single ReturnOrderList under the property name orderItemProductsReturn, with a fixed
 * serialVersionUID so its serialized form keeps one version.
 */
package com.ralsatro.searchs.entity.returns;

import java.io.Serializable;

public class ReturnOrderData implements Serializable {
    private static final long serialVersionUID = -8289607821430468744L;
    private ReturnOrderList orderItemProductsReturn;

    public ReturnOrderList getOrderItemProductsReturn() {
        return orderItemProductsReturn;
    }

    public void setOrderItemProductsReturn(ReturnOrderList orderItemProductsReturn) {
        this.orderItemProductsReturn = orderItemProductsReturn;
    }
}
