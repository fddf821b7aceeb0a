/*
 * Callback contract passing a product id and a map group id, with no row position.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface  DeleteCombinationListener{
    void deleteComItem(long productId, long mapGroupId);
}
