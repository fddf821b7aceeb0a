/*
 * Static fields holding one payment's order data for the whole process; init clears them together
 * with the stored result.
 */
package com.valbedor.mobilepayment.global;

import com.valbedor.mobilepayment.utils.Utils;

/**
 * 云闪付一次支付过程中的全局信息（由 XmlResponseParser 从下单应答中解析）
 */
public class CPGlobalInfo {

    /** 交易流水号 */
    public static String TN;
    public static String merchantId;
    public static String pluginSerialNo;
    public static String configFile;
    public static String configFileHash;
    public static String configVersion;

    /**
     * 清空上一次支付的信息和结果，页面读取完结果后调用
     */
    public static void init() {
        TN = null;
        merchantId = null;
        pluginSerialNo = null;
        configFile = null;
        configFileHash = null;
        configVersion = null;
        // Clearing the stored ResultInfo as well keeps a later screen from reading the previous
        // payment's result.
        Utils.setResultInfo(null);
    }
}
