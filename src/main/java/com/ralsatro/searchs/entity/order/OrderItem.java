/*
 * Wraps one page of orders as a list; getData returns null when no list was filled in.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的一页
 */
public class OrderItem implements Serializable {

    private List<Order> data;

    public List<Order> getData() {
        return data;
    }
}
