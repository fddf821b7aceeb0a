/*
 * Wraps one page of return records; getData returns null if the list is unset.
 */
package com.ralsatro.searchs.entity.returns;

import java.io.Serializable;
import java.util.List;

public class ReturnRecordList implements Serializable {

    private List<ReturnRecord> data;

    public List<ReturnRecord> getData() {
        return data;
    }
}
