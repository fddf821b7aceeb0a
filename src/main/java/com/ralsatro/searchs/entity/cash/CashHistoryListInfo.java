/*
 * Carries one balance change record as a flat set of properties, each with a getter and setter
 * that pass the value through unchanged. Some facts are held twice: numeric amounts beside their
 * display strings, the raw timestamp beside the formatted time, and the source code beside its
 * text. Nothing here keeps each pair in step, so whoever fills the object must set both halves.
 * The int codes in source and voucherUsedStatus are stored without any range check.
 */
package com.ralsatro.searchs.entity.cash;

import java.io.Serializable;

public class CashHistoryListInfo implements Serializable {

    /**
     * The before, changed and end amounts are three independent longs. No code here computes one
     * from the others, so a caller that changes one must update the rest itself.
     */
    private long beforeChangedAmount; //伯仑币变更前伯仑币数量
    private String changeAmountShow;//变更总数量（伯仑币）
    private long changedAmount;
    private String changedAmountString;//变更数量（伯仑币）
    /**
     * Raw time value. timeString is not derived from it, so setting one leaves the other as it
     * was.
     */
    private long createTimestamp;
    /**
     * creatorId and creatorName, like memberId and memberName, are separate fields. Setting the id
     * never fills in the name.
     */
    private long creatorId;
    private String creatorName;
    private long endChangedAmount;
    private long memberId;
    private String memberName;
    /**
     * A plain long id that defaults to 0 until its setter is called.
     */
    private long orderVoucherUsedRecordId;
    /**
     * The setter accepts any int, so values outside the listed codes are kept as given. An unset
     * record reads back 0.
     */
    private int source; //1:订单2：伯仑币转增3：过期退回
    /**
     * Filled independently of source, so the two can disagree if only one is set.
     */
    private String sourceString;//source 中的中文描述
    private String targetDescribe;//描述
    /**
     * targetId and targetDescribe are stored separately, with no lookup between them.
     */
    private long targetId;
    private String timeString;//如：2015-12-1008:00
    private long voucherBatchId;
    private long voucherId;
    /**
     * Reads 0 until setVoucherUsedStatus is called, and 0 is not one of the listed codes. No range
     * check is made.
     */
    private int voucherUsedStatus;//1：未使用 2：已使用 3：已过期 4：交易关闭退回

    public long getBeforeChangedAmount() {
        return beforeChangedAmount;
    }

    public void setBeforeChangedAmount(long beforeChangedAmount) {
        this.beforeChangedAmount = beforeChangedAmount;
    }

    public String getChangeAmountShow() {
        return changeAmountShow;
    }

    public void setChangeAmountShow(String changeAmountShow) {
        this.changeAmountShow = changeAmountShow;
    }

    public long getChangedAmount() {
        return changedAmount;
    }

    public void setChangedAmount(long changedAmount) {
        this.changedAmount = changedAmount;
    }

    public String getChangedAmountString() {
        return changedAmountString;
    }

    public void setChangedAmountString(String changedAmountString) {
        this.changedAmountString = changedAmountString;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public long getEndChangedAmount() {
        return endChangedAmount;
    }

    public void setEndChangedAmount(long endChangedAmount) {
        this.endChangedAmount = endChangedAmount;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public long getOrderVoucherUsedRecordId() {
        return orderVoucherUsedRecordId;
    }

    public void setOrderVoucherUsedRecordId(long orderVoucherUsedRecordId) {
        this.orderVoucherUsedRecordId = orderVoucherUsedRecordId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSourceString() {
        return sourceString;
    }

    public void setSourceString(String sourceString) {
        this.sourceString = sourceString;
    }

    public String getTargetDescribe() {
        return targetDescribe;
    }

    public void setTargetDescribe(String targetDescribe) {
        this.targetDescribe = targetDescribe;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public long getVoucherBatchId() {
        return voucherBatchId;
    }

    public void setVoucherBatchId(long voucherBatchId) {
        this.voucherBatchId = voucherBatchId;
    }

    public long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public int getVoucherUsedStatus() {
        return voucherUsedStatus;
    }

    public void setVoucherUsedStatus(int voucherUsedStatus) {
        this.voucherUsedStatus = voucherUsedStatus;
    }


}
