/*
 * Holds one account balance response: the balance as text and a list of CashHistoryListInfo
 * records. Setters store what they are given, with no parsing or checks.
 */
package com.ralsatro.searchs.entity.cash;

import java.io.Serializable;
import java.util.List;

public class CashBalanceData implements Serializable {

    private String balance; //账号余额

    /**
     * Null until set. The same list reference is stored and returned, so a change made through one
     * holder is seen by the other.
     */
    private List<CashHistoryListInfo> orderVoucherUsedRecords;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<CashHistoryListInfo> getOrderVoucherUsedRecords() {
        return orderVoucherUsedRecords;
    }

    public void setOrderVoucherUsedRecords(List<CashHistoryListInfo> orderVoucherUsedRecords) {
        this.orderVoucherUsedRecords = orderVoucherUsedRecords;
    }
}
