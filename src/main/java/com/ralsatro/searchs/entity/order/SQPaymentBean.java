/*
 * Bundles an order with three long amounts and an int flag, all read-only; Java serialization of
 * an instance needs Order to be serializable too, or it throws NotSerializableException.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 订单支付信息：订单、应付金额、余额、现金（分），valbeDor 为可用的支付方式
 */
public class SQPaymentBean implements Serializable {

    private Order order;
    private long amount;
    private long balance;
    private long cash;
    private int valbeDor;

    public Order getOrder() {
        return order;
    }

    public long getAmount() {
        return amount;
    }

    public long getBalance() {
        return balance;
    }

    public long getCash() {
        return cash;
    }

    public int getValbeDor() {
        return valbeDor;
    }
}
