/*
 * Groups a target id with totalAmount, balance, cash and a valbeDor value, each set independently.
 * Nothing here makes totalAmount equal to balance plus cash or to any other sum.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class MergeTotalPayInfo implements Serializable {
    /**
     * A String, unlike the long ids in the other classes here, so comparisons need equals rather
     * than ==.
     */
    private String targetId;
    private long totalAmount;
    private long balance;
    /**
     * Same name and type as the Member field; neither class reads the other's.
     */
    private int valbeDor;
    private long cash;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getValbeDor() {
        return valbeDor;
    }

    public void setValbeDor(int valbeDor) {
        this.valbeDor = valbeDor;
    }

    public long getCash() {
        return cash;
    }

    public void setCash(long cash) {
        this.cash = cash;
    }
}
