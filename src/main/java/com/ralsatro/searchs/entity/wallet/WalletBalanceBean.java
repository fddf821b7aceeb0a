/*
 * Holds a balance both as a double and as display text, plus a remark, a flag, two lists and two
 * extra amounts, all read-only. Nothing ties balance to balanceString, so a screen should read one
 * of them consistently.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包余额
 */
public class WalletBalanceBean implements Serializable {

    private double balance;
    private String balanceString;
    private String remark;
    /**
     * Primitive int flag, so an unset value reads as 0.
     */
    private int isCanRecharge;
    /**
     * Both lists share one element type and each may be null independently of the other.
     */
    private List<WalletBalanceTypeInfo> vrs;
    private List<WalletBalanceTypeInfo> vps;
    private double walletActiveSuperManAmount;
    private double walletActiveNewSuperManAmount;

    public double getBalance() {
        return balance;
    }

    public String getBalanceString() {
        return balanceString;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsCanRecharge() {
        return isCanRecharge;
    }

    public List<WalletBalanceTypeInfo> getVrs() {
        return vrs;
    }

    public List<WalletBalanceTypeInfo> getVps() {
        return vps;
    }

    public double getWalletActiveSuperManAmount() {
        return walletActiveSuperManAmount;
    }

    public double getWalletActiveNewSuperManAmount() {
        return walletActiveNewSuperManAmount;
    }
}
