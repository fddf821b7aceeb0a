/*
 * Wraps the key/value map that a payment call returns into three strings, and judges success by
 * resultStatus alone.
 */
package com.ralsatro.bdsdk.alipay;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付宝支付结果，由支付接口返回的 resultStatus/result/memo 组成
 * resultStatus 为 9000 表示支付成功
 */
public class PayResult implements Serializable {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null, so isSuccess then returns false; a key missing from
     * the map also gives a null field.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
