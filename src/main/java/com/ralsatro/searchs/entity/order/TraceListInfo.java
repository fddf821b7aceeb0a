/*
 * Holds one tracking step as four read-only strings; the time is text, so comparing steps by date
 * needs parsing first.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 物流轨迹的一条：时间、网点、状态、描述
 */
public class TraceListInfo implements Serializable {

    private String time;
    private String site;
    private String status;
    private String description;

    public String getTime() {
        return time;
    }

    public String getSite() {
        return site;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }
}
