/*
 * Describes the response to deleting or cancelling an order. The error flag, message and refresh
 * indicator are false, null and 0 until their setters run.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * deleted / cancel response entity
 */
public class OrderSingleDeleteData implements Serializable {

    /**
     * error :  true = 里面有错误信息
     * errorMessage : 如果error = true,里面显示报错信息
     * needRefresh : 0是不用刷新，1是需要刷新
     */

    private boolean error;
    private String errorMessage;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are accepted here without any
     * check.
     */
    private int needRefresh;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(int needRefresh) {
        this.needRefresh = needRefresh;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
