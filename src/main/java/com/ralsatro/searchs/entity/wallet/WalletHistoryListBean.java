/*
 * Wraps the wallet history entries; getWalletHistoryList returns null when nothing was filled in.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包明细
 */
public class WalletHistoryListBean implements Serializable {

    private List<WalletHistoryBean> walletHistoryList;

    public List<WalletHistoryBean> getWalletHistoryList() {
        return walletHistoryList;
    }
}
