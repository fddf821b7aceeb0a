/*
 * Declares no setters or constructor, so the error flag, message and refresh int keep their Java
 * defaults until something outside these methods fills them.
 */
package com.ralsatro.searchs.entity.base;

import java.io.Serializable;

/**
 * 不带数据的接口返回：是否出错、错误信息、是否需要刷新（1 刷新）
 */
public class CommResult implements Serializable {

    private boolean error;
    private String errorMessage;
    private int needRefresh;

    public boolean getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getNeedRefresh() {
        return needRefresh;
    }
}
