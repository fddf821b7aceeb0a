/*
 * Serializable wrapper whose only field, yakoolCoinOrderDataPage, holds a MyBrandVoucherListData
 * page. The field is package-private, and the accessors add no logic.
 */
package com.ralsatro.searchs.entity.brandVoucher;

import java.io.Serializable;

public class MyBrandVoucherListInfo implements Serializable{

    MyBrandVoucherListData yakoolCoinOrderDataPage;

    public MyBrandVoucherListData getYakoolCoinOrderDataPage() {
        return yakoolCoinOrderDataPage;
    }

    public void setYakoolCoinOrderDataPage(MyBrandVoucherListData yakoolCoinOrderDataPage) {
        this.yakoolCoinOrderDataPage = yakoolCoinOrderDataPage;
    }
}
