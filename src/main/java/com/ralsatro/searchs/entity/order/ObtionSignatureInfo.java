/*
 * Holds three strings for risk data, signature and reserved text, whose names match fields of
 * CpPayInfo; no code here links the two classes, so copying values across is up to the caller.
 * Unlike CpPayInfo's empty-string defaults, these fields are null until set.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class ObtionSignatureInfo implements Serializable {
	private String RiskData;
	private String Signature;
	private String TranReserved;

	public String getRiskData() {
		return RiskData;
	}

	public void setRiskData(String riskData) {
		RiskData = riskData;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}

	public String getTranReserved() {
		return TranReserved;
	}

	public void setTranReserved(String tranReserved) {
		TranReserved = tranReserved;
	}
}
