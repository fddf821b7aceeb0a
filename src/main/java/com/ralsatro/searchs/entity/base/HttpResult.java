/*
 * Generic read-only envelope that pairs an error flag, code and message with a payload of type T,
 * so one class serves every payload shape.
 */
package com.ralsatro.searchs.entity.base;

import java.io.Serializable;

/**
 * 接口返回的统一外层：error/errorCode/errorMessage 加上数据 data；
 * 个别接口在外层另带 companyTypeCode、scanmid、voucherType
 */
public class HttpResult<T> implements Serializable {

    private boolean error;
    private int errorCode;
    private String errorMessage;
    /**
     * T is erased at runtime and never checked here, so a mismatched type argument only shows up
     * where the data is used.
     */
    private T data;
    /**
     * When unset, these three stay null, 0 and 0.
     */
    private String companyTypeCode;
    private long scanmid;
    private int voucherType;

    public boolean isError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getData() {
        return data;
    }

    public String getCompanyTypeCode() {
        return companyTypeCode;
    }

    public long getScanmid() {
        return scanmid;
    }

    public int getVoucherType() {
        return voucherType;
    }
}
