/*
 * Holds one shipment's carrier name, tracking number and trace data, all read-only; nothing in the
 * class assigns the fields, so each reads null until it is filled from outside.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 物流信息：物流公司、单号和轨迹
 */
public class DepponExpressInfo implements Serializable {

    private String logisticsCompany;
    private String logisticsNo;
    private DepponExpressData depponTracejson;

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public DepponExpressData getDepponTracejson() {
        return depponTracejson;
    }
}
