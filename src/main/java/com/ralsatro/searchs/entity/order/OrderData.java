/*
 * Wraps a single OrderItem under the name orders, with no checks.
 */
package com.ralsatro.searchs.entity.order;

public class OrderData {
    private OrderItem orders;

    public OrderItem getOrders() {
        return orders;
    }

    public void setOrders(OrderItem orders) {
        this.orders = orders;
    }
}
