/*
 * Holds the full set of string fields of a payment message as a Serializable bean, from version
 * and access type through merchant, order, amount, split, callback URL, reserved, risk, card and
 * signature fields. Every field starts as an empty string, so getters return non-null values until
 * a setter is given null. The accessors only copy values in and out; nothing here formats dates,
 * converts amounts or computes the signature, so callers must fill each field in the form the
 * receiving side expects.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class CpPayInfo implements Serializable {
	/**
	 * Field names start with a capital letter, against Java convention; a serializer that maps
	 * fields directly emits these exact names, while bean tools see properties such as version
	 * derived from the getters.
	 */
	private String Version="";
	private String AccessType="";
	private String InstuId="";
	private String AcqCode="";
	
	private String MerId="";
	private String MerOrderNo="";
	private String TranDate="";
	private String TranTime="";
	/**
	 * Kept as a string, so no numeric check or unit conversion happens here; ObtionOrderInfo holds
	 * a field of the same name as a long.
	 */
	private String OrderAmt="";
	
	private String TranType="";
	private String BusiType="";
	private String CurryNo="";
	private String SplitType="";
	private String SplitMethod="";
	private String MerSplitMsg="";
	
	private String BankInstNo="";
	/**
	 * MerPageUrl and MerBgUrl are plain strings; no URL parsing or encoding happens in this class.
	 */
	private String MerPageUrl="";
	private String MerBgUrl="";
	private String CommodityMsg="";
	private String MerResv="";
	private String TranReserved="";
	
	private String CardTranData="";
	private String PayTimeOut="";
	private String TimeStamp="";
	private String RemoteAddr="";
	private String RiskData="";
	/**
	 * The only field here with a lowercase name, so a serializer that uses field names emits it as
	 * cardNo while the fields around it keep their capitals.
	 */
	private String cardNo="";

	/**
	 * Stored as given; this class neither computes it from the other fields nor checks it against
	 * them.
	 */
	private String Signature="";

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		// These setters assign to the capitalised fields without this., which works because the
		// lowercase parameter names do not shadow them.
		Version = version;
	}

	public String getAccessType() {
		return AccessType;
	}

	public void setAccessType(String accessType) {
		AccessType = accessType;
	}

	public String getInstuId() {
		return InstuId;
	}

	public void setInstuId(String instuId) {
		InstuId = instuId;
	}

	public String getAcqCode() {
		return AcqCode;
	}

	public void setAcqCode(String acqCode) {
		AcqCode = acqCode;
	}

	public String getMerId() {
		return MerId;
	}

	public void setMerId(String merId) {
		MerId = merId;
	}

	public String getMerOrderNo() {
		return MerOrderNo;
	}

	public void setMerOrderNo(String merOrderNo) {
		MerOrderNo = merOrderNo;
	}

	public String getTranDate() {
		return TranDate;
	}

	public void setTranDate(String tranDate) {
		TranDate = tranDate;
	}

	public String getTranTime() {
		return TranTime;
	}

	public void setTranTime(String tranTime) {
		TranTime = tranTime;
	}

	public String getOrderAmt() {
		return OrderAmt;
	}

	public void setOrderAmt(String orderAmt) {
		OrderAmt = orderAmt;
	}

	public String getTranType() {
		return TranType;
	}

	public void setTranType(String tranType) {
		TranType = tranType;
	}

	public String getBusiType() {
		return BusiType;
	}

	public void setBusiType(String busiType) {
		BusiType = busiType;
	}

	public String getCurryNo() {
		return CurryNo;
	}

	public void setCurryNo(String curryNo) {
		CurryNo = curryNo;
	}

	public String getSplitType() {
		return SplitType;
	}

	public void setSplitType(String splitType) {
		SplitType = splitType;
	}

	public String getSplitMethod() {
		return SplitMethod;
	}

	public void setSplitMethod(String splitMethod) {
		SplitMethod = splitMethod;
	}

	public String getMerSplitMsg() {
		return MerSplitMsg;
	}

	public void setMerSplitMsg(String merSplitMsg) {
		MerSplitMsg = merSplitMsg;
	}

	public String getBankInstNo() {
		return BankInstNo;
	}

	public void setBankInstNo(String bankInstNo) {
		BankInstNo = bankInstNo;
	}

	public String getMerPageUrl() {
		return MerPageUrl;
	}

	public void setMerPageUrl(String merPageUrl) {
		MerPageUrl = merPageUrl;
	}

	public String getMerBgUrl() {
		return MerBgUrl;
	}

	public void setMerBgUrl(String merBgUrl) {
		MerBgUrl = merBgUrl;
	}

	public String getCommodityMsg() {
		return CommodityMsg;
	}

	public void setCommodityMsg(String commodityMsg) {
		CommodityMsg = commodityMsg;
	}

	public String getMerResv() {
		return MerResv;
	}

	public void setMerResv(String merResv) {
		MerResv = merResv;
	}

	public String getTranReserved() {
		return TranReserved;
	}

	public void setTranReserved(String tranReserved) {
		TranReserved = tranReserved;
	}

	public String getCardTranData() {
		return CardTranData;
	}

	public void setCardTranData(String cardTranData) {
		CardTranData = cardTranData;
	}

	public String getPayTimeOut() {
		return PayTimeOut;
	}

	public void setPayTimeOut(String payTimeOut) {
		PayTimeOut = payTimeOut;
	}

	public String getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		TimeStamp = timeStamp;
	}

	public String getRemoteAddr() {
		return RemoteAddr;
	}

	public void setRemoteAddr(String remoteAddr) {
		RemoteAddr = remoteAddr;
	}

	public String getRiskData() {
		return RiskData;
	}

	public void setRiskData(String riskData) {
		RiskData = riskData;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		// Unlike the other setters, this one needs this., because the parameter has the same name
		// as the field.
		this.cardNo = cardNo;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}
}
