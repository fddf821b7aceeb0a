/*
 * Wraps a single list of ReturnSingle entries; the getter returns the stored reference, which is
 * null until set.
 */
package com.ralsatro.searchs.entity.order;

import java.io.Serializable;
import java.util.List;

public class EvaluateItemData implements Serializable {
	private List<ReturnSingle> data;

	public List<ReturnSingle> getData() {
		return data;
	}

	public void setData(List<ReturnSingle> data) {
		this.data = data;
	}
}
