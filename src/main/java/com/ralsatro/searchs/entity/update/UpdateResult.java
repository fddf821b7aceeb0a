/*
 * Reads an error flag, an error message and a result, which stay false, null and null until filled
 * from outside, so check isError before using the result.
 */
package com.ralsatro.searchs.entity.update;

import java.io.Serializable;

/**
 * 版本检查结果
 */
public class UpdateResult implements Serializable {

    private boolean error;
    private String errorMassage;
    private UpdateBean result;

    public boolean isError() {
        return error;
    }

    public String getErrorMassage() {
        return errorMassage;
    }

    public UpdateBean getResult() {
        return result;
    }
}
