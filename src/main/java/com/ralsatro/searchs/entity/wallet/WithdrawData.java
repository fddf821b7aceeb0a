/*
 * Holds a member with totals, read-only; totalUserNum is a long count while the money values are
 * strings, so sums need parsing, and Member must be serializable for Java serialization of an
 * instance to succeed.
 */
package com.ralsatro.searchs.entity.wallet;

import com.ralsatro.searchs.entity.personal.Member;

import java.io.Serializable;

/**
 * 提现信息
 */
public class WithdrawData implements Serializable {

    private Member member;
    private long totalUserNum;
    private String totalUserMoney;
    private String balance;

    public Member getMember() {
        return member;
    }

    public long getTotalUserNum() {
        return totalUserNum;
    }

    public String getTotalUserMoney() {
        return totalUserMoney;
    }

    public String getBalance() {
        return balance;
    }
}
