/*
 * Serializable wrapper for one WXToken of signing parameters, returned by reference and null until
 * setSignParams is called.
 */
package com.ralsatro.searchs.entity.wallet;

import com.ralsatro.bdsdk.wechat.WXToken;

import java.io.Serializable;

public class WalletWeChatBean implements Serializable {
    private WXToken signParams;

    public WXToken getSignParams() {
        return signParams;
    }

    public void setSignParams(WXToken signParams) {
        this.signParams = signParams;
    }
}
