/*
 * Wraps one ReturnRecordList under the property returnManagements, with a plain getter and setter.
 */
package com.ralsatro.searchs.entity.returns;

public class ReturnRecordData {
    private ReturnRecordList returnManagements;

    public ReturnRecordList getReturnManagements() {
        return returnManagements;
    }

    public void setReturnManagements(ReturnRecordList returnManagements) {
        this.returnManagements = returnManagements;
    }
}
