/*
 * Holds a tracking number and its list of trace entries, stored and returned exactly as set. The
 * accessor names copy the snake_case field names.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

public class ResponseParamInfo implements Serializable {
    private List<TraceListInfo> trace_list;
    private String tracking_number;

    public List<TraceListInfo> getTrace_list() {
        return trace_list;
    }

    public void setTrace_list(List<TraceListInfo> trace_list) {
        this.trace_list = trace_list;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public void setTracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
    }
}
