/*
 * Wraps a list of DataBean order records. Each record exposes ids, a timestamp, source and status
 * codes, and an amount that getTotalAmount scales on every read.
 */
package com.ralsatro.searchs.entity.member;

import java.io.Serializable;
import java.util.List;

/**
 * 充值记录
 */
public class CoinOrder2Bean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private long yakoolCoinOrderId;
        private long productId;
        /**
         * A plain long, with no unit or timezone handling in this class.
         */
        private long createTimestamp;
        /**
         * 0 充值，1 开卡赠送，2 满200
         */
        private int source;
        /**
         * 0 失败，1 成功
         */
        private int status;
        /**
         * The raw value is never scaled in storage, and no getter returns it unchanged;
         * getTotalAmount divides on each call, so a stored 1999 reads as 19.99.
         */
        private double totalAmount;

        public long getYakoolCoinOrderId() {
            return yakoolCoinOrderId;
        }

        public long getProductId() {
            return productId;
        }

        public long getCreateTimestamp() {
            return createTimestamp;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        /**
         * 金额以分为单位，和 YakoolCoinOrderInfo 一样除以100
         */
        public double getTotalAmount() {
            return totalAmount / 100;
        }
    }
}
