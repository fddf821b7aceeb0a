/*
 * Wraps a single ReturnListBean held as returningList. The field is package-private, so classes in
 * this package can read it directly.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class ReturnListData implements Serializable {
    ReturnListBean returningList;

    public ReturnListBean getReturningList() {
        return returningList;
    }

    public void setReturningList(ReturnListBean returningList) {
        this.returningList = returningList;
    }
}
