/*
 * Callback contract with two cart edits keyed by cart id: a new count and a remark string.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface ModifyCartListener {

    void changeItemNum(long cartId, int cartNum);

    void editProductRemark(long cartId, String productRemark);

}
