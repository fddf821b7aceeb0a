/*
 * Holds a time and a type as plain strings, read-only, so ordering or date math on the time needs
 * parsing first.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 鲁班通知的一条：时间和接口类型
 */
public class RuBanInfo implements Serializable {

    private String createTime;
    private String interfaceType;

    public String getCreateTime() {
        return createTime;
    }

    public String getInterfaceType() {
        return interfaceType;
    }
}
