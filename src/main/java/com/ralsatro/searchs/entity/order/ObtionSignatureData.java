/*
 * Wraps one ObtionSignatureInfo in a field named params, which its getter and setter pass through
 * unchanged.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;

public class ObtionSignatureData implements Serializable {
	private ObtionSignatureInfo params;

	public ObtionSignatureInfo getParams() {
		return params;
	}

	public void setParams(ObtionSignatureInfo params) {
		this.params = params;
	}
}
