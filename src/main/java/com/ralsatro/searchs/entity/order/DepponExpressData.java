/*
 * Read-only holder of one ResponseParamInfo, which the explicit empty constructor leaves null.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

/**
 * 德邦物流轨迹
 */
public class DepponExpressData implements Serializable {

    private ResponseParamInfo responseParam;

    public DepponExpressData() {
    }

    public ResponseParamInfo getResponseParam() {
        return responseParam;
    }
}
