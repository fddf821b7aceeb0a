/*
 * Bundles the return-detail response for one order item product: the product itself, its money
 * entries, and a list of ReturnSeasonData entries kept in the field vrs. The fields are
 * package-private, and the lists are held by reference without copying.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 退货详情列表响应信息
 */
public class ReturnData implements Serializable {
    OrderItemProduct orderItemProduct;
    List<MoneyData> moneyList;
    List<ReturnSeasonData> vrs;

    public OrderItemProduct getOrderItemProduct() {
        return orderItemProduct;
    }

    public void setOrderItemProduct(OrderItemProduct orderItemProduct) {
        this.orderItemProduct = orderItemProduct;
    }

    public List<MoneyData> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<MoneyData> moneyList) {
        this.moneyList = moneyList;
    }

    public List<ReturnSeasonData> getVrs() {
        return vrs;
    }

    public void setVrs(List<ReturnSeasonData> vrs) {
        this.vrs = vrs;
    }
}
