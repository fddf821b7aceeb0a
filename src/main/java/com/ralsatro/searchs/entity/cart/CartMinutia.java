/*
 * Ties a MinutiaCombinate to a PurchaseProduct together with a quantity change. All three values
 * are set at once by the constructor and can then be read or replaced one at a time.
 */
package com.ralsatro.searchs.entity.cart;

import com.ralsatro.searchs.entity.product.MinutiaCombinate;

import java.io.Serializable;

public class CartMinutia implements Serializable {

    private static final long serialVersionUID = -2623946437409903515L;

    private MinutiaCombinate minutiaCombinate;

    private PurchaseProduct purchaseProduct;

    /**
     * No range check is made, so zero or a negative value is kept exactly as passed to the
     * constructor or the setter.
     */
    private int changeNum;//改变数量；

    public CartMinutia(MinutiaCombinate minutiaCombinate, PurchaseProduct purchaseProduct, int changeNum) {
        this.minutiaCombinate = minutiaCombinate;
        this.purchaseProduct = purchaseProduct;
        this.changeNum = changeNum;
    }

    public MinutiaCombinate getMinutiaCombinate() {
        return minutiaCombinate;
    }

    public void setMinutiaCombinate(MinutiaCombinate minutiaCombinate) {
        this.minutiaCombinate = minutiaCombinate;
    }

    public PurchaseProduct getPurchaseProduct() {
        return purchaseProduct;
    }

    public void setPurchaseProduct(PurchaseProduct purchaseProduct) {
        this.purchaseProduct = purchaseProduct;
    }

    public int getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(int changeNum) {
        this.changeNum = changeNum;
    }
}
