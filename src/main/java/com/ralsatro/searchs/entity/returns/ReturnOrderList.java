/*
 * Wraps one page of return orders; getData returns null if the list is unset.
 */
package com.ralsatro.searchs.entity.returns;

import java.io.Serializable;
import java.util.List;

public class ReturnOrderList implements Serializable {

    private List<ReturnOrder> data;

    public List<ReturnOrder> getData() {
        return data;
    }
}
