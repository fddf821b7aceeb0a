/*
 * Pairs two strings that are read through getters only; both stay null unless code outside the
 * class fills them.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 退款金额的一行：名称和金额
 */
public class MoneyData implements Serializable {

    private String value;
    private String value3;

    public String getValue() {
        return value;
    }

    public String getValue3() {
        return value3;
    }
}
